/*
 * Tests the TeamChat plug-in, and the Database class on its own. Each test deletes the config,
 * captures standard output and loads the plug-in into a fresh Server. type sends console or player
 * lines and returns what was printed, with each reply prefixed by its receiver's name.
 */
package me.bralatra;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import me.bralatra.config.Database;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class TeamChatTest {

	static final String P = "§7[§cTeamChat§7] ";
	static final String NOPERM = P + "§cDazu hast du keine Rechte\n";
	File config = new File(".\\plugins\\TeamChat\\config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@Before
	public void start() throws Exception {
		config.delete();
		// Replies to players and to the console both print to System.out.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		enable();
	}

	void enable() throws Exception {
		// A new Server also becomes the one the static Bukkit methods use, so a second enable
		// starts with no players.
		server = new Server();
		server.load(new File("classes"));
	}

	String type(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.line(line);
		}
		return out.toString("UTF-8");
	}

	String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void firstStartWritesDefaultsAndLaterStartKeepsThem() throws Exception {
		assertEquals(P + "§cDu kannst den TeamChat nur als Spieler gebrauchen\n", type("/tc"));
		String kept = "Messages~prefix=[TC] \r\nMessages~cantUse=players only\r\n";
		Files.write(config.toPath(), kept.getBytes("UTF-8"));
		enable();
		// Both keys come from the edited file: the reply is prefix followed by cantUse.
		assertEquals("[TC] players only\n", type("/tc"));
		assertEquals(kept, read(config));
	}

	@Test
	public void joiningPlayerIsRecordedOnce() throws Exception {
		type("join Alice", "join Alice");
		// Splitting with limit -1 keeps empty ends, so two parts mean the entry appears exactly
		// once after two joins.
		assertEquals(2, read(config).split("Alice~logged=false\r\n", -1).length);
	}

	@Test
	public void login() throws Exception {
		type("join Alice teamchat.login", "join Bob teamchat.logout", "join Carl");
		assertEquals("[Alice] " + P + "§7Du hast den TeamChat §abetreten\n[Alice] " + P + "§7Du bist bereits im TeamChat angemeldet\n[Bob] " + NOPERM + "[Carl] " + NOPERM,
				type("Alice: /tc login", "Alice: /tc login", "Bob: /tc login", "Carl: /tc login"));
	}

	@Test
	public void logout() throws Exception {
		type("join Alice teamchat.login teamchat.logout", "join Bob teamchat.login", "Alice: /tc login");
		assertEquals("[Alice] " + P + "§7Du hast den TeamChat §cverlassen\n[Alice] " + P + "§7Du bist bereits im TeamChat abgemeldet\n[Bob] " + NOPERM,
				type("Alice: /tc logout", "Alice: /tc logout", "Bob: /tc logout"));
	}

	@Test
	public void messageReachesLoggedInPlayersAndReceivers() throws Exception {
		// Alice may log in and write, Bob only receives, Carl only logs in and Dave only writes;
		// Alice and Carl then log in.
		type("join Alice teamchat.login teamchat.write", "join Bob teamchat.recieve", "join Carl teamchat.login", "join Dave teamchat.write", "Alice: /tc login", "Carl: /tc login");
		String message = P + "> §rhello team \n";
		assertEquals("[Alice] " + message + "[Bob] " + message + "[Carl] " + message, type("Alice: /tc hello team"));
		// Carl is logged in but lacks write, while Dave can write but is not logged in.
		assertEquals("[Carl] " + NOPERM + "[Dave] " + P + "§7Du musst im TeamChat angemeldet sein\n", type("Carl: /tc hi", "Dave: /tc hi"));
	}

	@Test
	public void databaseRules() throws Exception {
		File file = new File("database.txt");
		Files.write(file.toPath(), "a=1\r\nb=2\r\n".getBytes("UTF-8"));
		Database db = new Database();
		db.load(".", "database.txt", "=");
		// A missing key yields an empty string, not null.
		assertEquals("", db.getValue("c"));
		db.setValue("a", "3");
		db.addValue("c", "4");
		db.removeValue("b");
		assertEquals("a=3\r\nc=4\r\n", read(file));
		assertEquals("4", db.getValue("c"));
		db.backup("backup.txt");
		// readAllLines drops line endings, so only the entries are compared.
		assertEquals(Files.readAllLines(file.toPath()), Files.readAllLines(new File("backup.txt").toPath()));
	}
}
