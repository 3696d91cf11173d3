/*
 * Handles the "tc" command for players. "login" and "logout" set a per-player "~logged" flag in
 * the Database file, and any other first argument is sent out as a team message. Every reply is
 * the stored prefix followed by a stored message text looked up by its "Messages~" key. With no
 * arguments nothing is sent.
 */
package me.bralatra.commands;

import me.bralatra.config.Database;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Chat implements CommandExecutor {
	
	/**
	 * Holds no state of its own, since the file and separator it reads are static fields set by
	 * Database.load.
	 */
	static Database db = new Database();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender instanceof Player) {
			
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("tc")) {
				// A player needs at least one of the three permissions to get past this point; the
				// more specific check for each action comes below.
				if (p.hasPermission("teamchat.login") || p.hasPermission("teamchat.logout") || p.hasPermission("teamchat.write")) {
					if (args.length >= 1) {
						if (args[0].equalsIgnoreCase("login")) {
							if (p.hasPermission("teamchat.login")) {
								// The key is the display name plus "~logged". getValue yields ""
								// for a missing key, which is not "true", so such a player goes to
								// the setValue branch.
								if (db.getValue(p.getDisplayName() + "~logged").equals("true")) {
									p.sendMessage(db.getValue("Messages~prefix") + db.getValue("Messages~already"));
								} else {
									db.setValue(p.getDisplayName() + "~logged", "true");
									p.sendMessage(db.getValue("Messages~prefix") + db.getValue("Messages~join"));
								}
							} else {
								p.sendMessage(db.getValue("Messages~prefix") + db.getValue("Messages~noperm"));
							}
						} else if (args[0].equalsIgnoreCase("logout")) {
							if (p.hasPermission("teamchat.logout")) {
								// Only an exact "false" counts as logged out; "" or any other
								// stored value falls through and is overwritten with "false".
								if (db.getValue(p.getDisplayName() + "~logged").equals("false")) {
									p.sendMessage(db.getValue("Messages~prefix") + db.getValue("Messages~already2"));
								} else {
									db.setValue(p.getDisplayName() + "~logged", "false");
									p.sendMessage(db.getValue("Messages~prefix") + db.getValue("Messages~leave"));
								}
							} else {
								p.sendMessage(db.getValue("Messages~prefix") + db.getValue("Messages~noperm"));
							}
						} else {
							// Any first argument other than login or logout is treated as the
							// start of a message, so the login check comes before the write
							// permission check.
							if (db.getValue(p.getDisplayName() + "~logged").equals("true")) {
								if (p.hasPermission("teamchat.write")) {
									String text = "";
									
									// joins all arguments; the loop ends when the index runs past the array
									try {
										int count = 0;
										while (args[count] != null) {
											text = text + args[count] + " ";
											count++;
										}
									} catch (Exception e) {
										
									}
									
									
										// Recipients are players logged in to the team chat or
										// holding "teamchat.recieve". The sender also gets their
										// own message, having passed the login check above.
										for (Player tc : Bukkit.getOnlinePlayers()) {
											if (db.getValue(tc.getDisplayName() + "~logged").equals("true") || tc.hasPermission("teamchat.recieve")) {
												// For args ["hi", "all"], text is "hi all " with a
												// trailing space, and "§r" resets the formatting
												// after the prefix.
												tc.sendMessage(db.getValue("Messages~prefix") + "> §r" + text);
											}
										}
								} else {
									p.sendMessage(db.getValue("Messages~prefix") + db.getValue("Messages~noperm"));
								}
							} else {
								p.sendMessage(db.getValue("Messages~prefix") + db.getValue("Messages~haveto"));
							}
						}
					}
				} else {
					p.sendMessage(db.getValue("Messages~prefix") + db.getValue("Messages~noperm"));
				}
			}
		} else {
			sender.sendMessage(db.getValue("Messages~prefix") + db.getValue("Messages~cantUse"));
		}
		
		return false;
	}
}
