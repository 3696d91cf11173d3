// Stand-in for the Minecraft server that hosts the plug-ins: it loads every plugins/*.jar,
// enables it, and reads lines from standard input as players and as the server console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	PluginManager pluginManager = new PluginManager();
	Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	Map<String, Player> players = new LinkedHashMap<String, Player>();
	CommandSender console = message -> System.out.println(message);

	public Server() {
		// Each new Server replaces the static one, whereas Bukkit.setServer refuses once a server
		// is set.
		Bukkit.server = this;
	}

	public void load(File plugin) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { plugin.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
			commands.put(name, new PluginCommand(name));
		}
		((JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance()).onEnable();
	}

	public void line(String line) throws Exception {
		String[] words = line.split(" ");
		if (words[0].equals("join")) {
			Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length));
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (line.startsWith("/")) {
			run(console, line.substring(1));
		} else {
			Player player = players.get(line.substring(0, line.indexOf(": ")));
			String text = line.substring(line.indexOf(": ") + 2);
			if (text.startsWith("/")) {
				run(player, text.substring(1));
			} else {
				PlayerChatEvent event = new PlayerChatEvent(player, text);
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					for (Player online : players.values()) {
						online.sendMessage("<" + player.getDisplayName() + "> " + text);
					}
				}
			}
		}
	}

	void run(CommandSender sender, String text) {
		String[] words = text.split(" ");
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else {
			// A false return is ignored here; in Bukkit, PluginCommand.execute then sends the
			// usage text from plugin.yml.
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (File jar : new File("plugins").listFiles()) {
			if (jar.getName().endsWith(".jar")) {
				server.load(jar);
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line = in.readLine();
		while (line != null) {
			try {
				server.line(line);
			} catch (Exception e) {
				System.out.println(e);
			}
			line = in.readLine();
		}
	}
}
