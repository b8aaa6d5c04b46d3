// Bukkit API stand-in
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.PluginManager;

public class JavaPlugin {
	private final PluginManager pluginManager = new PluginManager();

	public Server getServer()
	{
		// Each plugin gets its own PluginManager here.
		return () -> pluginManager;
	}
}
