// Stand-in for the Bukkit API: only what the plug-ins call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Lacks the setMessage, format and recipients that Bukkit's event has.
 */
public class PlayerChatEvent extends PlayerEvent {

	String message;
	boolean cancelled;

	public PlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
