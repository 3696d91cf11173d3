// Stand-in for the Bukkit API: only what the plug-ins call.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {

	public void onEnable() {
	}
}
