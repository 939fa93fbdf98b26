package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: a player fishes.
 */
public class PlayerFishEvent extends PlayerEvent
{
	public PlayerFishEvent(Player player)
	{
		super(player);
	}
}
