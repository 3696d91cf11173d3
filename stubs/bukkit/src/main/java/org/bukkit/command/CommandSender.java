// Stand-in for the Bukkit API: only what the plug-ins call.
package org.bukkit.command;

/**
 * Only sendMessage here; Bukkit's CommandSender also carries permissions.
 */
public interface CommandSender {

	public void sendMessage(String message);
}
