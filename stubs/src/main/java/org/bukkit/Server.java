package org.bukkit;

import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for the Bukkit server, written from this plugin's calls: it holds the plugin manager.
 */
public class Server
{
	private final PluginManager pluginManager = new PluginManager(this);

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
}
