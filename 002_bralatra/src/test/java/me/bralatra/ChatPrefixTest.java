/*
 * Tests the ChatPrefix plug-in. Each test deletes the config, captures standard output and loads
 * the plug-in into a fresh Server, then joins Alice with chatprefix.settings and Bob with none.
 * Command replies therefore go to Alice, while chat lines print once per online player.
 */
package me.bralatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class ChatPrefixTest {

	static final String P = "[Alice] §7[§bChatPrefix§7] ";
	static final String NOTONLINE = P + "§7Dieser Spieler ist nicht online\n";
	static final String NOPREFIX = P + "§7Dieser Spieler hat keinen Prefix\n";
	File config = new File(".\\plugins\\ChatPrefix\\config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@Before
	public void start() throws Exception {
		config.delete();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		enable();
		type("join Alice chatprefix.settings", "join Bob");
	}

	void enable() throws Exception {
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

	String config() throws Exception {
		return new String(Files.readAllBytes(config.toPath()), "UTF-8");
	}

	@Test
	public void firstStartWritesDefaultsAndLaterStartKeepsThem() throws Exception {
		assertTrue(config().contains("Settings~colouredChat=true\r\n"));
		assertEquals("§7[§bChatPrefix§7] §cYou have to be a Player to run this command.\n", type("/prefix"));
		String kept = "Messages~prefix=[CP] \r\nSettings~colouredChat=false\r\n";
		Files.write(config.toPath(), kept.getBytes("UTF-8"));
		// The new server holds no players, so Alice rejoins below without permissions and is the
		// only receiver.
		enable();
		assertEquals("[CP] §cYou have to be a Player to run this command.\n", type("/prefix"));
		// With colouredChat false the &a stays literal. No default <Alice> line appears, so the
		// plug-in cancels the chat event and sends its own line.
		assertEquals("[Alice] Alice§7 > hi &a\n", type("join Alice", "Alice: hi &a"));
		assertEquals(kept, config());
	}

	@Test
	public void usageOnlyWithPermission() throws Exception {
		String usage = P + "§7Command-Usage: §e/prefix <set/get/remove> <Player> [Prefix]\n";
		// Usage shows for no arguments, for get without a player, and for the unknown add with or
		// without a prefix.
		assertEquals(usage + usage + usage + usage, type("Alice: /prefix", "Alice: /prefix get", "Alice: /prefix add Bob", "Alice: /prefix add Bob x"));
		// Without chatprefix.settings nothing is printed at all.
		assertEquals("", type("Bob: /prefix"));
	}

	@Test
	public void setAndGet() throws Exception {
		// set turns &c into §c, and the reply shows the trailing space; Zed never joined, so set
		// and get both say not online.
		assertEquals(NOPREFIX + P + "§7The Prefix from §eBob §7is now §e\"§cVIP Boss §e\"\n" + P + "§7The Prefix from §eBob §7is §e\"§cVIP Boss §e\"\n" + NOTONLINE + NOTONLINE,
				type("Alice: /prefix get Bob", "Alice: /prefix set Bob &cVIP Boss", "Alice: /prefix get Bob", "Alice: /prefix set Zed x", "Alice: /prefix get Zed"));
		assertTrue(config().contains("Bob~prefix=§cVIP Boss \r\n"));
	}

	@Test
	public void setAfterRemove() throws Exception {
		type("Alice: /prefix set Bob &cVIP");
		// After remove, get finds no prefix, and remove for the offline Zed reports not online.
		assertEquals(P + "§7Der Prefix vom Spieler §eBob §7wurde entfernt\n" + NOPREFIX + NOTONLINE, type("Alice: /prefix remove Bob", "Alice: /prefix get Bob", "Alice: /prefix remove Zed"));
		type("Alice: /prefix set Bob &aNew");
		assertEquals(P + "§7The Prefix from §eBob §7is §e\"§aNew §e\"\n", type("Alice: /prefix get Bob"));
	}

	@Test
	public void chatShowsPrefix() throws Exception {
		type("Alice: /prefix set Alice &cVIP");
		assertEquals("[Alice] §cVIP Alice§7 > hi §a!\n[Bob] §cVIP Alice§7 > hi §a!\n[Alice] §7Bob§7 > yo\n[Bob] §7Bob§7 > yo\n", type("Alice: hi &a!", "Bob: yo"));
	}
}
