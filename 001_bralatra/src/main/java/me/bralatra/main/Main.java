/*
 * On enable, registers the join listener and the "tc" command executor, then loads the database
 * file in plugins/TeamChat with "=" as separator.
 */
package me.bralatra.main;

import me.bralatra.commands.Chat;
import me.bralatra.config.Database;
import me.bralatra.events.Join;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	static Database db = new Database();
	
	@Override
	public void onEnable() {
		register();
		db.load(".\\plugins\\TeamChat", ".\\plugins\\TeamChat\\config.yml", "=");
	}

	void register() {
		Bukkit.getPluginManager().registerEvents(new Join(), this);
		
		Bukkit.getPluginCommand("tc").setExecutor(new Chat());
	}

}
