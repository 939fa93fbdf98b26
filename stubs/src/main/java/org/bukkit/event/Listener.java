package org.bukkit.event;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: a class with
 * {@link EventHandler} methods.
 */
public interface Listener
{
}
