package org.bukkit.plugin.java;

import org.bukkit.Server;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: the class that a plugin's
 * main class extends.
 */
public abstract class JavaPlugin
{
	private Server server;

	// The plugin manager calls this when it has created the plugin.
	public final void init(Server server)
	{
		this.server = server;
	}

	public Server getServer()
	{
		return server;
	}

	public void onEnable()
	{
	}
}
