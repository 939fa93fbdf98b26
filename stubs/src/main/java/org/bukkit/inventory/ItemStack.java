package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: a stack of items of one
 * type. Durability is the damage taken, 0 when new, or a block's variant, such as a plank's wood.
 */
public class ItemStack
{
	private final Material type;
	private int amount;
	private short durability;

	public ItemStack(Material type, int amount)
	{
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(Material type, int amount, short damage)
	{
		this(type, amount);
		durability = damage;
	}

	public Material getType()
	{
		return type;
	}

	public int getAmount()
	{
		return amount;
	}

	public void setAmount(int amount)
	{
		this.amount = amount;
	}

	public short getDurability()
	{
		return durability;
	}

	public void setDurability(short durability)
	{
		this.durability = durability;
	}
}
