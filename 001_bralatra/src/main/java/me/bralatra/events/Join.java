/*
 * When a player joins, adds "<displayName>~logged" with "false" if no entry exists, so later
 * setValue calls from the chat command have a line to rewrite.
 */
package me.bralatra.events;

import me.bralatra.config.Database;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
	
	static Database db = new Database();

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player join = e.getPlayer();
		
		if (db.getValue(join.getDisplayName() + "~logged").equals("")) {
			db.addValue(join.getDisplayName() + "~logged", "false");
		}
	}
	
}
