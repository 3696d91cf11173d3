/*
 * Plugin entry point: on enable it hooks up the chat listener and the prefix command, then loads
 * the config file from the plugin folder.
 */
package me.bralatra.main;

import me.bralatra.commands.Prefix;
import me.bralatra.config.Database;
import me.bralatra.events.Chat;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	static Database db = new Database();

	public void onEnable() {
		register();

		db.load(".\\plugins\\ChatPrefix", ".\\plugins\\ChatPrefix\\config.yml", "=");
	}

	void register() {
		Bukkit.getPluginManager().registerEvents(new Chat(), this);
		
		Bukkit.getPluginCommand("prefix").setExecutor(new Prefix());
	}

}
