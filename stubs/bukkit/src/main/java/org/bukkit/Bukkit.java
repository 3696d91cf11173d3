// Stand-in for the Bukkit API: only what the plug-ins call.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

	static Server server;

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static PluginCommand getPluginCommand(String name) {
		return server.commands.get(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static Player getPlayer(String name) {
		// Exact case-sensitive lookup, unlike Bukkit's partial-name matching getPlayer.
		return server.players.get(name);
	}
}
