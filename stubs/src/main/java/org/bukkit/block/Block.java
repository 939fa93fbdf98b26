package org.bukkit.block;

import org.bukkit.Material;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: a block of the world.
 */
public class Block
{
	private final Material type;

	public Block(Material type)
	{
		this.type = type;
	}

	public Material getType()
	{
		return type;
	}
}
