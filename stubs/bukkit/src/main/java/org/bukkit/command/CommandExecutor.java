// Stand-in for the Bukkit API: only what the plug-ins call.
package org.bukkit.command;

public interface CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
