package org.bukkit.event;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: what the server hands to
 * listeners.
 */
public abstract class Event
{
}
