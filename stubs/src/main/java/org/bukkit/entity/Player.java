package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: a player, who keeps the
 * chat lines sent to them for the host to read.
 */
public class Player implements Entity
{
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> messages = new ArrayList<String>();
	private ItemStack itemInHand;

	public ItemStack getItemInHand()
	{
		return itemInHand;
	}

	public void setItemInHand(ItemStack item)
	{
		itemInHand = item;
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	public void sendMessage(String message)
	{
		messages.add(message);
	}

	public List<String> getMessages()
	{
		return messages;
	}

	// There is no client here to send the inventory to.
	public void updateInventory()
	{
	}
}
