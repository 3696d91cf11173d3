// Stand-in for the Bukkit API: only what the plug-ins call.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	String name;
	List<String> permissions;

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getDisplayName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Listed names only; Bukkit also grants defaults and operators.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
