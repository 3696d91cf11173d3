package me.bralatra.commands;

import me.bralatra.config.Database;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /prefix only for players holding chatprefix.settings. Prefixes are stored under
 * "<display name>~prefix", so a player's entry follows their current display name.
 */
public class Prefix implements CommandExecutor {

	static Database db = new Database();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (cmd.getName().equalsIgnoreCase("prefix") && p.hasPermission("chatprefix.settings")) {

				if (args.length == 0) {
					p.sendMessage(db.getValue("Messages~" + "prefix") + "§7Command-Usage: §e/prefix <set/get/remove> <Player> [Prefix]");
				} else if (args.length == 2) {
					// tp is used only after the online-players check, which decides between acting
					// on it and the notonline message.
					Player tp = Bukkit.getPlayer(args[1]);
					if (args[0].equalsIgnoreCase("get")) {
						if (Bukkit.getOnlinePlayers().contains(tp)) {
							// An empty stored value is treated as "no prefix".
							String prefix = db.getValue(tp.getDisplayName() + "~" + "prefix");

							if (prefix.equals("")) {
								p.sendMessage(db.getValue("Messages~" + "prefix") + db.getValue("Messages~" + "noprefix"));
							} else {
								p.sendMessage(db.getValue("Messages~" + "prefix") + "§7The Prefix from §e" + tp.getDisplayName() + " §7is §e\"" + prefix.replaceAll("&", "§") + "§e\"");
							}

						} else {
							p.sendMessage(db.getValue("Messages~" + "prefix") + db.getValue("Messages~" + "notonline"));
						}
					} else if (args[0].equalsIgnoreCase("remove")) {
						if (Bukkit.getOnlinePlayers().contains(tp)) {
							db.removeValue(tp.getDisplayName() + "~" + "prefix");
							p.sendMessage(db.getValue("Messages~" + "prefix") + db.getValue("Messages~" + "prefixRem").replaceAll("%Player%", tp.getDisplayName()));
						} else {
							p.sendMessage(db.getValue("Messages~" + "prefix") + db.getValue("Messages~" + "notonline"));
						}
					} else {
						p.sendMessage(db.getValue("Messages~" + "prefix") + "§7Command-Usage: §e/prefix <set/get/remove> <Player> [Prefix]");
					}
				} else if (args.length >= 3) {
					Player tp = Bukkit.getPlayer(args[1]);

					if (args[0].equalsIgnoreCase("set")) {
						if (Bukkit.getOnlinePlayers().contains(tp)) {
							String prefix = "";

							// Arguments from index 2 on are joined, each followed by a space. For
							// example, "/prefix set Steve &c[VIP]" stores "§c[VIP] ".
							int count = 2;

							// joins the remaining arguments; the loop ends when the index runs past the array
							try {
								while (args[count] != null) {
									prefix += args[count] + " ";
									count++;
								}
							} catch (Exception e) {
							}

							// An empty stored value means no entry yet, so the value is added;
							// otherwise the existing entry is overwritten.
							if (db.getValue(tp.getDisplayName() + "~" + "prefix").equals("")) {
								db.addValue(tp.getDisplayName() + "~" + "prefix", prefix.replaceAll("&", "§"));
							} else {
								db.setValue(tp.getDisplayName() + "~" + "prefix", prefix.replaceAll("&", "§"));
							}

							p.sendMessage(db.getValue("Messages~" + "prefix") + "§7The Prefix from §e" + tp.getDisplayName() + " §7is now §e\"" + prefix.replaceAll("&", "§") + "§e\"");
						} else {
							p.sendMessage(db.getValue("Messages~" + "prefix") + db.getValue("Messages~" + "notonline"));
						}
					} else {
						p.sendMessage(db.getValue("Messages~" + "prefix") + "§7Command-Usage: §e/prefix <set/get/remove> <Player> [Prefix]");
					}
				} else {
					p.sendMessage(db.getValue("Messages~" + "prefix") + "§7Command-Usage: §e/prefix <set/get/remove> <Player> [Prefix]");
				}
			}
		} else {
			sender.sendMessage(db.getValue("Messages~" + "prefix") + "§cYou have to be a Player to run this command.");
		}
		// Every path returns false, so Bukkit also sends the command's usage text from plugin.yml.
		return false;
	}

}
