/*
 * Repairs a held tool, weapon or armor piece when a player right-clicks an iron block with it, and
 * warns players when an item has exactly ten uses left. The interact handler picks a repair
 * material from the held item's type and checks that the item is damaged and that the player
 * carries that material. It then lowers the item's damage value by a fraction of the type's
 * maximum, takes one unit of material and messages the player. The remaining handlers each read
 * the relevant item during a use or damage event and compare its damage value with a fixed
 * threshold.
 */
package dk.garnenex.repairbyitem;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class PlayerEvent implements Listener
{

	private Main plugin;

	/**
	 * Keeps the plugin instance passed in at construction.
	 */
	public PlayerEvent(Main plugin)
	{
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e)
	{
		// The && short-circuit means the clicked block is read only for block right-clicks, the
		// one action where a block is present; any other block type or action leaves the event
		// untouched.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getType() == Material.IRON_BLOCK)
		{

			Player player = e.getPlayer();
			// Durability here is Bukkit's damage value: 0 means undamaged and it rises toward the
			// type's maximum as the item wears.
			ItemStack hand = player.getItemInHand();
			PlayerInventory inv = player.getInventory();

			// The outer switch groups items by repair material, and every group repeats the same
			// steps: reject undamaged items, require one unit of material, compute the new damage,
			// remove the unit and report. Any type not listed reaches default and nothing happens.
			switch (hand.getType())
			{
			// Iron
			case IRON_SPADE:
			case IRON_PICKAXE:
			case IRON_AXE:
			case IRON_SWORD:
			case IRON_HOE:
			case IRON_HELMET:
			case IRON_CHESTPLATE:
			case IRON_LEGGINGS:
			case IRON_BOOTS:
			case SHEARS:

				// Check if it needs repair
				if (hand.getDurability() != 0)
				{

					// Check if the player has iron_ingot
					if (inv.contains(Material.IRON_INGOT, 1))
					{

						// itemAmount is how many units of material a full repair takes; each unit
						// restores 1/itemAmount of the maximum, and the starting 1 applies if no
						// inner case matches.
						double itemAmount = 1;
						switch (hand.getType())
						{
						case IRON_SPADE:
							itemAmount = 1;
							break;
						case IRON_PICKAXE:
						case IRON_AXE:
							itemAmount = 3;
							break;
						case IRON_SWORD:
						case IRON_HOE:
						case SHEARS:
							itemAmount = 2;
							break;
						case IRON_HELMET:
							itemAmount = 5;
							break;
						case IRON_BOOTS:
							itemAmount = 4;
							break;
						case IRON_LEGGINGS:
							itemAmount = 7;
							break;
						case IRON_CHESTPLATE:
							// Reaching default from here only breaks, so 8 is kept.
							itemAmount = 8;
						default:
							break;
						}

						// The damage value is read only after the inventory check, so a player
						// without material gets a message and no change.
						int durability = hand.getDurability();
						int max = hand.getType().getMaxDurability();

						// itemAmount is a double, so 1 / itemAmount divides in floating point;
						// integer division would give 0 for every amount above 1 and repair
						// nothing.
						double persentage = (1 / itemAmount) * 100;

						// Example: maximum 250, damage 200, itemAmount 3 gives persentage 33.33, a
						// restore of 83.33 and a new damage of (int) 116.67 = 116. The cast
						// truncates, and the result can go below zero when the restore exceeds the
						// current damage, which the next step clamps to 0.
						int newDurability = (int) (durability - ((max * persentage) / 100));

						// Save the data, make sure it's not negative
						hand.setDurability((short) (newDurability > 0 ? newDurability : 0));

						// Remove the item that has been used.
						inv.removeItem(new ItemStack(Material.IRON_INGOT, 1));

						// Update the inv to avoid dupes (Or similar)
						player.updateInventory();

						// Reached only after the damage was lowered and one ingot removed.
						player.sendMessage(ChatColor.YELLOW + "[Repair] " + "Your item has been repaired.");
					}
					else
					{
						player.sendMessage(ChatColor.YELLOW + "[Repair] " + "You need more iron.");
					}
				}
				else
				{
					player.sendMessage(ChatColor.YELLOW + "[Repair] " + "The item is fully repaired.");
				}

				break;

			// String
			case BOW:
			// Bows and fishing rods share string as their material, with their own unit counts in
			// the inner switch.
			case FISHING_ROD:

				// Check if it needs repair
				if (hand.getDurability() != 0)
				{

					// Checker if the player has string
					if (inv.contains(Material.STRING, 1))
					{

						double itemAmount = 1;
						switch (hand.getType())
						{
						case BOW:
							itemAmount = 3;
							break;
						case FISHING_ROD:
							itemAmount = 2;
							break;
						default:
							break;
						}

						int durability = hand.getDurability();
						int max = hand.getType().getMaxDurability();

						// For a bow, itemAmount 3 restores a third of the maximum per string; for
						// a rod, 2 restores half.
						double persentage = (1 / itemAmount) * 100;

						int newDurability = (int) (durability - ((max * persentage) / 100));

						// Save the data, make sure it's not negative
						hand.setDurability((short) (newDurability > 0 ? newDurability : 0));

						// Remove the item that has been used.
						inv.removeItem(new ItemStack(Material.STRING, 1));

						// Update the inv to avoid dupes (Or similar)
						player.updateInventory();

						player.sendMessage(ChatColor.YELLOW + "[Repair] " + "Your item has been repaired.");
					}
					else
					{
						player.sendMessage(ChatColor.YELLOW + "[Repair] " + "You need more string.");
					}
				}
				else
				{
					player.sendMessage(ChatColor.YELLOW + "[Repair] " + "The item is fully repaired.");
				}

				break;

			// Wood
			case WOOD_SWORD:
			// Wooden tools use planks as their material.
			case WOOD_SPADE:
			case WOOD_PICKAXE:
			case WOOD_AXE:
			case WOOD_HOE:

				// Check if it needs repair
				if (hand.getDurability() != 0)
				{

					// Checker if the player has wood
					if (inv.contains(Material.WOOD, 1))
					{

						double itemAmount = 1;
						switch (hand.getType())
						{
						case WOOD_SWORD:
						case WOOD_HOE:
							itemAmount = 2;
							break;
						case WOOD_SPADE:
							itemAmount = 1;
							break;
						case WOOD_PICKAXE:
						case WOOD_AXE:
							itemAmount = 3;
							break;
						default:
							break;
						}

						int durability = hand.getDurability();
						int max = hand.getType().getMaxDurability();

						double persentage = (1 / itemAmount) * 100;

						int newDurability = (int) (durability - ((max * persentage) / 100));

						// Save the data, make sure it's not negative
						hand.setDurability((short) (newDurability > 0 ? newDurability : 0));

						// Remove the item that has been used.
						inv.removeItem(new ItemStack(Material.WOOD, 1, inv.getItem(inv.first(Material.WOOD)).getDurability()));

						// Update the inv to avoid dupes (Or similar)
						player.updateInventory();

						// The wood removed just before this message is built with the data value
						// of the first wood slot, so removeItem matches the variant in that slot;
						// first() finds a slot because contains() succeeded.
						player.sendMessage(ChatColor.YELLOW + "[Repair] " + "Your item has been repaired.");
					}
					else
					{
						player.sendMessage(ChatColor.YELLOW + "[Repair] " + "You need more wood.");
					}
				}
				else
				{
					player.sendMessage(ChatColor.YELLOW + "[Repair] " + "The item is fully repaired.");
				}

				break;

			// Cobblestone
			case STONE_SWORD:
			// Stone tools are repaired with cobblestone and use the same unit counts as the wooden
			// ones.
			case STONE_SPADE:
			case STONE_PICKAXE:
			case STONE_AXE:
			case STONE_HOE:

				// Check if it needs repair
				if (hand.getDurability() != 0)
				{

					// Checker if the player has cobblestone
					if (inv.contains(Material.COBBLESTONE, 1))
					{

						double itemAmount = 1;
						switch (hand.getType())
						{
						case STONE_SWORD:
						case STONE_HOE:
							itemAmount = 2;
							break;
						case STONE_SPADE:
							itemAmount = 1;
							break;
						case STONE_PICKAXE:
						case STONE_AXE:
							itemAmount = 3;
							break;
						default:
							break;
						}

						int durability = hand.getDurability();
						int max = hand.getType().getMaxDurability();

						double persentage = (1 / itemAmount) * 100;

						int newDurability = (int) (durability - ((max * persentage) / 100));

						// Save the data, make sure it's not negative
						hand.setDurability((short) (newDurability > 0 ? newDurability : 0));

						// Remove the item that has been used.
						inv.removeItem(new ItemStack(Material.COBBLESTONE, 1));

						// Update the inv to avoid dupes (Or similar)
						player.updateInventory();

						player.sendMessage(ChatColor.YELLOW + "[Repair] " + "Your item has been repaired.");
					}
					else
					{
						player.sendMessage(ChatColor.YELLOW + "[Repair] " + "You need more cobblestone.");
					}
				}
				else
				{
					player.sendMessage(ChatColor.YELLOW + "[Repair] " + "The item is fully repaired.");
				}

				break;

			// Diamond
			case DIAMOND_SWORD:
			// Diamond tools and armor use the same unit counts as the iron group, one diamond per
			// step.
			case DIAMOND_SPADE:
			case DIAMOND_PICKAXE:
			case DIAMOND_AXE:
			case DIAMOND_HOE:
			case DIAMOND_HELMET:
			case DIAMOND_CHESTPLATE:
			case DIAMOND_LEGGINGS:
			case DIAMOND_BOOTS:

				// Check if it needs repair
				if (hand.getDurability() != 0)
				{

					// Checker if the player has diamonds
					if (inv.contains(Material.DIAMOND, 1))
					{

						double itemAmount = 1;
						switch (hand.getType())
						{
						case DIAMOND_SWORD:
						case DIAMOND_HOE:
							itemAmount = 2;
							break;
						case DIAMOND_SPADE:
							itemAmount = 1;
							break;
						case DIAMOND_PICKAXE:
						case DIAMOND_AXE:
							itemAmount = 3;
							break;

						case DIAMOND_HELMET:
							itemAmount = 5;
							break;

						case DIAMOND_BOOTS:
							itemAmount = 4;
							break;

						case DIAMOND_LEGGINGS:
							itemAmount = 7;
							break;

						// Falling into default only breaks, so the chestplate keeps 8.
						case DIAMOND_CHESTPLATE:
							itemAmount = 8;

						default:
							break;
						}

						int durability = hand.getDurability();
						int max = hand.getType().getMaxDurability();

						double persentage = (1 / itemAmount) * 100;

						int newDurability = (int) (durability - ((max * persentage) / 100));

						// Save the data, make sure it's not negative
						hand.setDurability((short) (newDurability > 0 ? newDurability : 0));

						// Remove the item that has been used.
						inv.removeItem(new ItemStack(Material.DIAMOND, 1));

						// Update the inv to avoid dupes (Or similar)
						player.updateInventory();

						player.sendMessage(ChatColor.YELLOW + "[Repair] " + "Your item has been repaired.");
					}
					else
					{
						player.sendMessage(ChatColor.YELLOW + "[Repair] " + "You need more diamond.");
					}
				}
				else
				{
					player.sendMessage(ChatColor.YELLOW + "[Repair] " + "The item is fully repaired.");
				}

				break;

			// Gold
			case GOLD_SWORD:
			// Gold tools and armor are repaired with gold ingots and use the iron group's unit
			// counts.
			case GOLD_SPADE:
			case GOLD_PICKAXE:
			case GOLD_AXE:
			case GOLD_HOE:
			case GOLD_HELMET:
			case GOLD_CHESTPLATE:
			case GOLD_LEGGINGS:
			case GOLD_BOOTS:

				// Check if it needs repair
				if (hand.getDurability() != 0)
				{

					// Checker if the player has gold
					if (inv.contains(Material.GOLD_INGOT, 1))
					{

						double itemAmount = 1;
						switch (hand.getType())
						{
						case GOLD_SWORD:
						case GOLD_HOE:
							itemAmount = 2;
							break;
						case GOLD_SPADE:
							itemAmount = 1;
							break;
						case GOLD_PICKAXE:
						case GOLD_AXE:
							itemAmount = 3;
							break;

						case GOLD_HELMET:
							itemAmount = 5;
							break;

						case GOLD_BOOTS:
							itemAmount = 4;
							break;

						case GOLD_LEGGINGS:
							itemAmount = 7;
							break;

						// The fall-through into default leaves 8 in place.
						case GOLD_CHESTPLATE:
							itemAmount = 8;
						default:
							break;
						}

						int durability = hand.getDurability();
						int max = hand.getType().getMaxDurability();

						double persentage = (1 / itemAmount) * 100;

						int newDurability = (int) (durability - ((max * persentage) / 100));

						// Save the data, make sure it's not negative
						hand.setDurability((short) (newDurability > 0 ? newDurability : 0));

						// Remove the item that has been used.
						inv.removeItem(new ItemStack(Material.GOLD_INGOT, 1));

						// Update the inv to avoid dupes (Or similar)
						player.updateInventory();

						player.sendMessage(ChatColor.YELLOW + "[Repair] " + "Your item has been repaired.");
					}
					else
					{
						player.sendMessage(ChatColor.YELLOW + "[Repair] " + "You need more gold.");
					}
				}
				else
				{
					player.sendMessage(ChatColor.YELLOW + "[Repair] " + "The item is fully repaired.");
				}

				break;

			// Leather
			case LEATHER_HELMET:
			case LEATHER_CHESTPLATE:
			case LEATHER_LEGGINGS:
			// Only armor exists for leather, so the inner switch lists just the four pieces.
			case LEATHER_BOOTS:

				// Check if it needs repair
				if (hand.getDurability() != 0)
				{

					// Checker if the player has leather
					if (inv.contains(Material.LEATHER, 1))
					{

						double itemAmount = 1;
						switch (hand.getType())
						{

						case LEATHER_HELMET:
							itemAmount = 5;
							break;

						case LEATHER_BOOTS:
							itemAmount = 4;
							break;

						case LEATHER_LEGGINGS:
							itemAmount = 7;
							break;

						// Falling into default only breaks, so 8 stays.
						case LEATHER_CHESTPLATE:
							itemAmount = 8;
						default:
							break;
						}

						int durability = hand.getDurability();
						int max = hand.getType().getMaxDurability();

						double persentage = (1 / itemAmount) * 100;

						int newDurability = (int) (durability - ((max * persentage) / 100));

						// Save the data, make sure it's not negative
						hand.setDurability((short) (newDurability > 0 ? newDurability : 0));

						// Remove the item that has been used.
						inv.removeItem(new ItemStack(Material.LEATHER, 1));

						// Update the inv to avoid dupes (Or similar)
						player.updateInventory();

						player.sendMessage(ChatColor.YELLOW + "[Repair] " + "Your item has been repaired.");
					}
					else
					{
						player.sendMessage(ChatColor.YELLOW + "[Repair] " + "You need more leather.");
					}
				}
				else
				{
					player.sendMessage(ChatColor.YELLOW + "[Repair] " + "The item is fully repaired.");
				}

			// The leather group has no break of its own and drops into this default, which ends
			// the switch with no further effect.
			default:
				break;
			}
		}
	}

	@EventHandler
	public void onBlockBreakEvent(BlockBreakEvent e)
	{
		// This and the next four handlers share one check: the warning fires only when damage
		// equals maximum minus 10, so the number printed is always 10.
		Player p = e.getPlayer();

		// Equality, not a range, means a use that skips past that exact value gives no warning;
		// for a type whose maximum is 0 the target is -10, which a damage value of 0 never equals.
		if (p.getItemInHand().getDurability() == p.getItemInHand().getType().getMaxDurability() - 10)
		{
			p.sendMessage(ChatColor.YELLOW + "[Repair] " + " Your tools durability: " + (p.getItemInHand().getType().getMaxDurability() - p.getItemInHand().getDurability()));
		}
	}

	@EventHandler
	public void onPlayerShearEntityEvent(PlayerShearEntityEvent e)
	{
		Player p = e.getPlayer();

		// Shearing reads the same held item, so a warning can concern any damageable item held at
		// the time.
		if (p.getItemInHand().getDurability() == p.getItemInHand().getType().getMaxDurability() - 10)
		{
			p.sendMessage(ChatColor.YELLOW + "[Repair] " + " Your tools durability: " + (p.getItemInHand().getType().getMaxDurability() - p.getItemInHand().getDurability()));
		}
	}

	@EventHandler
	public void onPlayerFishEvent(PlayerFishEvent e)
	{
		Player p = e.getPlayer();

		// Every fishing state change raises this event, so the same held-rod damage value can be
		// checked more than once per cast.
		if (p.getItemInHand().getDurability() == p.getItemInHand().getType().getMaxDurability() - 10)
		{
			p.sendMessage(ChatColor.YELLOW + "[Repair] " + " Your tools durability: " + (p.getItemInHand().getType().getMaxDurability() - p.getItemInHand().getDurability()));
		}
	}

	@EventHandler
	public void onBowShot(EntityShootBowEvent e)
	{

		// Only player shooters are handled; the cast is guarded by the instanceof check.
		if (e.getEntity() instanceof Player)
		{
			Player p = (Player) e.getEntity();

			if (p.getItemInHand().getDurability() == p.getItemInHand().getType().getMaxDurability() - 10)
			{
				p.sendMessage(ChatColor.YELLOW + "[Repair] " + " Your bows durability: " + (p.getItemInHand().getType().getMaxDurability() - p.getItemInHand().getDurability()));
			}
		}
	}

	@EventHandler
	public void onEntityDamageEvent(EntityDamageEvent e)
	{
		// Armor is checked whenever a player takes any kind of damage, not only damage from
		// another entity.
		if (e.getEntity() instanceof Player)
		{
			Player p = (Player) e.getEntity();

			// Empty armor slots can give null, so each piece is null-checked before its damage
			// value is read.
			ItemStack chestplate = p.getInventory().getChestplate();
			ItemStack boots = p.getInventory().getBoots();
			ItemStack leggings = p.getInventory().getLeggings();
			ItemStack helmet = p.getInventory().getHelmet();

			if (chestplate != null)
			{
				// Each piece is tested and reported on its own, so several warnings can arrive
				// from one hit.
				if (chestplate.getDurability() == chestplate.getType().getMaxDurability() - 10)
				{
					p.sendMessage(ChatColor.YELLOW + "[Repair] " + " Your chestplates durability: " + (chestplate.getType().getMaxDurability() - chestplate.getDurability()));
				}
			}

			if (boots != null)
			{
				if (boots.getDurability() == boots.getType().getMaxDurability() - 10)
				{
					p.sendMessage(ChatColor.YELLOW + "[Repair] " + " Your boots durability: " + (boots.getType().getMaxDurability() - boots.getDurability()));
				}
			}

			if (leggings != null)
			{
				if (leggings.getDurability() == leggings.getType().getMaxDurability() - 10)
				{
					p.sendMessage(ChatColor.YELLOW + "[Repair] " + " Your leggings durability: " + (leggings.getType().getMaxDurability() - leggings.getDurability()));
				}
			}

			if (helmet != null)
			{
				if (helmet.getDurability() == helmet.getType().getMaxDurability() - 10)
				{
					p.sendMessage(ChatColor.YELLOW + "[Repair] " + " Your helmets durability: " + (helmet.getType().getMaxDurability() - helmet.getDurability()));
				}
			}
		}
	}

	@EventHandler
	public void onEntityDamageByEntityEvent(EntityDamageByEntityEvent e)
	{
		// Only a player attacker is checked, using the item in their hand; the victim's armor is
		// handled by the general damage handler, which Bukkit also calls for this subclass event.
		if (e.getDamager() instanceof Player)
		{
			Player p = (Player) e.getDamager();
			// Same exact-match rule as the other handlers, so the printed remainder is 10.
			if (p.getItemInHand().getDurability() == p.getItemInHand().getType().getMaxDurability() - 10)
			{
				p.sendMessage(ChatColor.YELLOW + "[Repair] " + " Your tools durability: " + (p.getItemInHand().getType().getMaxDurability() - p.getItemInHand().getDurability()));
			}
		}
	}
}
