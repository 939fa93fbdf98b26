package org.bukkit.event.block;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: what a player's click did.
 */
public enum Action
{
	RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}
