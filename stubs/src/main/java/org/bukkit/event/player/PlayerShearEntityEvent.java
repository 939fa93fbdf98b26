package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: a player shears an animal.
 */
public class PlayerShearEntityEvent extends PlayerEvent
{
	public PlayerShearEntityEvent(Player player)
	{
		super(player);
	}
}
