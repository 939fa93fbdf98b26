package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: a player breaks a block.
 */
public class BlockBreakEvent extends Event
{
	private final Player player;

	public BlockBreakEvent(Player player)
	{
		this.player = player;
	}

	public Player getPlayer()
	{
		return player;
	}
}
