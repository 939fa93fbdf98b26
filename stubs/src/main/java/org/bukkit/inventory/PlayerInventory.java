package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Material;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: a player's stacks and the
 * four armour slots, null when empty.
 */
public class PlayerInventory
{
	private final List<ItemStack> contents = new ArrayList<ItemStack>();
	private ItemStack[] armor = new ItemStack[4];

	public void addItem(ItemStack... items)
	{
		for (ItemStack item : items)
		{
			contents.add(item);
		}
	}

	// True when the stacks of this type hold at least amount items between them.
	public boolean contains(Material type, int amount)
	{
		int count = 0;
		for (ItemStack stack : contents)
		{
			if (stack.getType() == type)
			{
				count += stack.getAmount();
			}
		}
		return count >= amount;
	}

	// The index of the first stack of this type, or -1.
	public int first(Material type)
	{
		for (int i = 0; i < contents.size(); i++)
		{
			if (contents.get(i).getType() == type)
			{
				return i;
			}
		}
		return -1;
	}

	public ItemStack getItem(int index)
	{
		return contents.get(index);
	}

	// Takes each item's amount from the stacks of its type and durability, dropping the stacks it
	// empties.
	public void removeItem(ItemStack... items)
	{
		for (ItemStack item : items)
		{
			int left = item.getAmount();
			for (Iterator<ItemStack> it = contents.iterator(); it.hasNext() && left > 0;)
			{
				ItemStack stack = it.next();
				if (stack.getType() == item.getType() && stack.getDurability() == item.getDurability())
				{
					int taken = Math.min(left, stack.getAmount());
					stack.setAmount(stack.getAmount() - taken);
					left -= taken;
					if (stack.getAmount() == 0)
					{
						it.remove();
					}
				}
			}
		}
	}

	// The armour slots in the server's order: boots, leggings, chestplate, helmet.
	public void setArmorContents(ItemStack[] items)
	{
		armor = items;
	}

	public ItemStack getBoots()
	{
		return armor[0];
	}

	public ItemStack getLeggings()
	{
		return armor[1];
	}

	public ItemStack getChestplate()
	{
		return armor[2];
	}

	public ItemStack getHelmet()
	{
		return armor[3];
	}
}
