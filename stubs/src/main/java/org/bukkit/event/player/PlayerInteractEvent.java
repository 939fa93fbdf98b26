package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: a player clicks, on a
 * block or in the air (no block).
 */
public class PlayerInteractEvent extends PlayerEvent
{
	private final Action action;
	private final Block clickedBlock;

	public PlayerInteractEvent(Player player, Action action, Block clickedBlock)
	{
		super(player);
		this.action = action;
		this.clickedBlock = clickedBlock;
	}

	public Action getAction()
	{
		return action;
	}

	public Block getClickedBlock()
	{
		return clickedBlock;
	}
}
