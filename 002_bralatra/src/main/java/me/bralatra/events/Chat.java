/*
 * Replaces normal chat delivery: each chat message is cancelled and then re-sent to every online
 * player, formatted with the sender's stored prefix and optional & colour codes.
 */
package me.bralatra.events;

import me.bralatra.config.Database;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class Chat implements Listener {

	static Database db = new Database();

	@EventHandler
	public void onChat(PlayerChatEvent e) {
		e.setCancelled(true);

		// A prefix stored as an empty string under "displayName~prefix" counts as no prefix, so
		// the plain format is used.
		if (db.getValue(e.getPlayer().getDisplayName() + "~" + "prefix").equals("")) {

			for (Player pa : Bukkit.getOnlinePlayers()) {
				if (db.getValue("Settings~" + "colouredChat").equals("true")) {
					pa.sendMessage("§7" + e.getPlayer().getDisplayName() + "§7 > " + e.getMessage().replaceAll("&", "§"));
				} else {
					pa.sendMessage(e.getPlayer().getDisplayName() + "§7 > " + e.getMessage());
				}
			}

		} else {

			for (Player pa : Bukkit.getOnlinePlayers()) {
				if (db.getValue("Settings~" + "colouredChat").equals("true")) {
					pa.sendMessage(db.getValue(e.getPlayer().getDisplayName() + "~" + "prefix") + e.getPlayer().getDisplayName() + "§7 > " + e.getMessage().replaceAll("&", "§"));
				} else {
					// With colouredChat off, the stored prefix is not added and & stays literal.
					pa.sendMessage(e.getPlayer().getDisplayName() + "§7 > " + e.getMessage());
				}
			}
		}
	}
}
