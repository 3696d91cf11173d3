/*
 * Keeps key/value pairs as lines of the form "key<symbol>value" in one text file. load sets the
 * static file and separator that every instance shares, so it must run before any other method.
 * Each write reads the whole file into a string, then rewrites it. getValue returns the value of
 * the first matching line. Errors are caught and ignored, and getValue then returns "".
 */
package me.bralatra.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class Database {
	
	/**
	 * Static, so the Database objects created in other classes all use the file set by the one
	 * load call.
	 */
	public static File db;
	public static String splitSymbol;
	
	public void load(String folderpath, String path, String symbol) {
		File fold = new File(folderpath);
		db = new File(path);
		splitSymbol = symbol;
		// Only a missing file is created and filled with the default messages; an existing file is
		// kept unchanged.
		if (!db.exists()) {
			try {
				fold.mkdir();
				db.createNewFile();
				Prepare.db();
			} catch (Exception e) {
				
			}
		}
	}
	
	public void backup(String backupPath) {
		try {
			File back = new File(backupPath);
			BufferedReader reader = new BufferedReader(new FileReader(db));
			BufferedWriter writer = new BufferedWriter(new FileWriter(back));
			String content = "";
			String line = reader.readLine();
			
			while (line != null) {
				content = content + line + "\r\n";
				line = reader.readLine();
			}
			// Drops the last "\r\n" so the copy does not end with a line break.
			content = content.substring(0, content.length() - 2);
			writer.write(content);
			reader.close();
			writer.close();
		} catch (Exception e) {
			
		}
	}
	
	public void addValue(String key, String value) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(db));
			String content = "";
			String line = reader.readLine();
			while (line != null) {
				content = content + line + "\r\n";
				line = reader.readLine();
			}
			reader.close();
			BufferedWriter writer = new BufferedWriter(new FileWriter(db));
			// Appends without checking for the key, so a repeated key gives a second line;
			// getValue and the checks in Chat only ever see the first.
			writer.append(content + key + splitSymbol + value + "\r\n");
			writer.close();
		} catch (Exception e) {
			
		}
	}
	
	public void removeValue(String key) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(db));
			String content = "";
			String line = reader.readLine();
			
			while (line != null) {
				// The key is the text before the first separator. A line without one makes indexOf
				// return -1, and substring then throws, so the write is skipped.
				String getKey = line.substring(0, line.indexOf(splitSymbol));
				if (!getKey.equals(key)) {
					content = content + line + "\r\n";
				}
				line = reader.readLine();
			}
			reader.close();
			BufferedWriter writer = new BufferedWriter(new FileWriter(db));
			writer.write(content);
			writer.close();
		} catch (Exception e) {
			
		}
	}
	
	public void setValue(String key, String value) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(db));
			String content = "";
			String line = reader.readLine();
			
			while (line != null) {
				String getKey = line.substring(0, line.indexOf(splitSymbol));
				
				// Every line with this key is rewritten. If no line has the key, nothing is added.
				if (getKey.equals(key)) {
					content = content + getKey + splitSymbol + value + "\r\n";
				} else {
					content = content + line + "\r\n";
				}
				line = reader.readLine();
			}
			reader.close();
			BufferedWriter writer = new BufferedWriter(new FileWriter(db));
			writer.write(content);
			writer.close();
		} catch (Exception e) {
			
		}
	}
	
	public String getValue(String key) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(db));
			String line = reader.readLine();
			
			while (line != null) {
				String getKey = line.substring(0, line.indexOf(splitSymbol));
				if (getKey.equals(key)) {
					reader.close();
					// The value is everything after the first separator, so with "=" the line
					// "a=b=c" gives "b=c" for key "a".
					return line.substring(line.indexOf(splitSymbol) + 1, line.length()).replaceAll("\r\n", "");
				} 
				line = reader.readLine();
			}
			reader.close();
			return "";
		} catch (Exception e) {
			
		}
		return "";
	}
}
