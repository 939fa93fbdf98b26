package dk.garnenex.repairbyitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

/**
 * Each test starts the plugin as the server does, through plugin.yml and Main, and fires events.
 */
public class RepairByItemTest
{
	/**
	 * loadPlugin reads plugin.yml as a resource of this folder, so the classes must be built
	 * before the tests run.
	 */
	private static final File PLUGIN = new File("target/classes");
	/**
	 * Every repair material the group test uses; it fills the inventory with all but one of them,
	 * then checks that only that one was taken.
	 */
	private static final Material[] MATERIALS = { Material.IRON_INGOT, Material.STRING, Material.WOOD,
			Material.COBBLESTONE, Material.DIAMOND, Material.GOLD_INGOT, Material.LEATHER };

	private PluginManager manager;
	/**
	 * Not final, because the group test swaps in a new player so each group starts with an empty
	 * inventory and no messages.
	 */
	private Player player = new Player();
	// A mob: an entity that is not a player.
	private final Entity mob = new Entity()
	{
	};

	@Before
	public void start() throws Exception
	{
		manager = new Server().getPluginManager();
		// Without enablePlugin, Main never registers its listener and callEvent reaches no
		// handler, as the first test shows.
		manager.enablePlugin(manager.loadPlugin(PLUGIN));
	}

	private static String say(String text)
	{
		return ChatColor.YELLOW + "[Repair] " + text;
	}

	private ItemStack item(Material type, int damage)
	{
		ItemStack item = new ItemStack(type, 1);
		item.setDurability((short) damage);
		return item;
	}

	private ItemStack hold(Material type, int damage)
	{
		ItemStack item = item(type, damage);
		// Returns the very stack put in the hand, so a test can read the durability the listener
		// changes on it.
		player.setItemInHand(item);
		return item;
	}

	private void click(Action action, Block block) throws Exception
	{
		manager.callEvent(new PlayerInteractEvent(player, action, block));
	}

	private void clickIronBlock() throws Exception
	{
		click(Action.RIGHT_CLICK_BLOCK, new Block(Material.IRON_BLOCK));
	}

	@Test
	public void startLoadsMainThroughPluginYmlAndRegistersPlayerEventOnEnable() throws Exception
	{
		// A separate manager whose plugin is loaded but not yet enabled.
		PluginManager fresh = new Server().getPluginManager();
		JavaPlugin plugin = fresh.loadPlugin(PLUGIN);
		assertTrue(plugin instanceof Main);
		hold(Material.IRON_PICKAXE, 240);
		fresh.callEvent(new BlockBreakEvent(player));
		assertEquals(0, player.getMessages().size());

		fresh.enablePlugin(plugin);
		fresh.callEvent(new BlockBreakEvent(player));
		// The leading space belongs to the expected line.
		assertEquals(Collections.singletonList(say(" Your tools durability: 10")), player.getMessages());
	}

	@Test
	public void repairAtIronBlockRestoresAThirdOfAnIronPickaxeForOneIngot() throws Exception
	{
		ItemStack pickaxe = hold(Material.IRON_PICKAXE, 200);
		ItemStack ingots = new ItemStack(Material.IRON_INGOT, 2);
		// Two ingots, so one stack remains after a single ingot is taken.
		player.getInventory().addItem(ingots);
		clickIronBlock();
		// 200 - 250 / 3 = 116.67, truncated.
		assertEquals(116, pickaxe.getDurability());
		// removeItem lowers the amount on the same stack object and drops a stack only when it
		// reaches zero, so this stack still holds one ingot.
		assertEquals(1, ingots.getAmount());
		assertEquals(Collections.singletonList(say("Your item has been repaired.")), player.getMessages());
	}

	@Test
	public void repairClampsAtZeroWhenDamageIsBelowOneShare() throws Exception
	{
		ItemStack pickaxe = hold(Material.IRON_PICKAXE, 50);
		player.getInventory().addItem(new ItemStack(Material.IRON_INGOT, 1));
		clickIronBlock();
		assertEquals(0, pickaxe.getDurability());
	}

	@Test
	public void eachGroupTakesOneUnitOfItsOwnMaterialOnly() throws Exception
	{
		// Columns: held item, starting damage, expected damage after repair, repair material, and
		// the word in the "You need more" line.
		Object[][] groups = {
				{ Material.SHEARS, 200, 81, Material.IRON_INGOT, "iron" },
				{ Material.BOW, 200, 72, Material.STRING, "string" },
				{ Material.WOOD_PICKAXE, 50, 30, Material.WOOD, "wood" },
				{ Material.STONE_SWORD, 100, 34, Material.COBBLESTONE, "cobblestone" },
				{ Material.DIAMOND_CHESTPLATE, 500, 434, Material.DIAMOND, "diamond" },
				{ Material.GOLD_HELMET, 50, 34, Material.GOLD_INGOT, "gold" },
				{ Material.LEATHER_LEGGINGS, 50, 39, Material.LEATHER, "leather" } };
		for (Object[] group : groups)
		{
			player = new Player();
			ItemStack item = hold((Material) group[0], (Integer) group[1]);
			for (Material other : MATERIALS)
			{
				// Leaving out the group's own material makes the first click fail with the "You
				// need more" line.
				if (other != group[3])
				{
					player.getInventory().addItem(new ItemStack(other, 1));
				}
			}
			clickIronBlock();
			assertEquals(group[0].toString(), (int) (Integer) group[1], item.getDurability());

			player.getInventory().addItem(new ItemStack((Material) group[3], 1));
			clickIronBlock();
			assertEquals(group[0].toString(), (int) (Integer) group[2], item.getDurability());
			assertEquals(Arrays.asList(say("You need more " + group[4] + "."), say("Your item has been repaired.")), player.getMessages());
			for (Material material : MATERIALS)
			{
				// After the repair, only the group's own material should be gone.
				assertEquals(group[0] + " " + material, material != group[3], player.getInventory().contains(material, 1));
			}
		}
	}

	@Test
	public void woodenToolTakesThePlankOfTheWoodHeld() throws Exception
	{
		ItemStack axe = hold(Material.WOOD_AXE, 50);
		// Spruce planks: Material.WOOD with data 1.
		player.getInventory().addItem(new ItemStack(Material.WOOD, 1, (short) 1));
		clickIronBlock();
		assertEquals(30, axe.getDurability());
		assertTrue(!player.getInventory().contains(Material.WOOD, 1));
	}

	@Test
	public void undamagedItemIsFullyRepairedAndTakesNothing() throws Exception
	{
		hold(Material.IRON_SWORD, 0);
		player.getInventory().addItem(new ItemStack(Material.IRON_INGOT, 1));
		clickIronBlock();
		assertEquals(Collections.singletonList(say("The item is fully repaired.")), player.getMessages());
		assertTrue(player.getInventory().contains(Material.IRON_INGOT, 1));
	}

	@Test
	public void otherItemBlockOrActionDoesNothing() throws Exception
	{
		player.getInventory().addItem(new ItemStack(Material.IRON_INGOT, 1));
		// Three clicks that should change nothing: holding a non-tool, clicking a cobblestone
		// block, and clicking air with no block.
		hold(Material.IRON_INGOT, 0);
		clickIronBlock();
		ItemStack pickaxe = hold(Material.IRON_PICKAXE, 200);
		click(Action.RIGHT_CLICK_BLOCK, new Block(Material.COBBLESTONE));
		click(Action.RIGHT_CLICK_AIR, null);
		assertEquals(200, pickaxe.getDurability());
		assertTrue(player.getInventory().contains(Material.IRON_INGOT, 1));
		assertEquals(0, player.getMessages().size());
	}

	@Test
	public void heldToolAndBowWarnAtTenUsesLeft() throws Exception
	{
		hold(Material.IRON_SWORD, 240);
		manager.callEvent(new BlockBreakEvent(player));
		manager.callEvent(new PlayerShearEntityEvent(player));
		manager.callEvent(new PlayerFishEvent(player));
		// The player is the damager here and the mob the damagee.
		manager.callEvent(new EntityDamageByEntityEvent(player, mob));
		hold(Material.BOW, 374);
		manager.callEvent(new EntityShootBowEvent(player));
		String tools = say(" Your tools durability: 10");
		assertEquals(Arrays.asList(tools, tools, tools, tools, say(" Your bows durability: 10")), player.getMessages());
	}

	@Test
	public void warningIsOnlyAtExactlyTenUsesLeft() throws Exception
	{
		hold(Material.IRON_PICKAXE, 239);
		manager.callEvent(new BlockBreakEvent(player));
		hold(Material.IRON_PICKAXE, 241);
		manager.callEvent(new BlockBreakEvent(player));
		assertEquals(0, player.getMessages().size());
	}

	@Test
	public void nonPlayerShooterDamageeOrDamagerGivesNothing() throws Exception
	{
		hold(Material.IRON_SWORD, 240);
		// The mob shoots, the mob is damaged, then the mob damages a player who wears no armour,
		// since the four slots start empty.
		manager.callEvent(new EntityShootBowEvent(mob));
		manager.callEvent(new EntityDamageEvent(mob));
		manager.callEvent(new EntityDamageByEntityEvent(mob, player));
		assertEquals(0, player.getMessages().size());
	}

	@Test
	public void eachWornPieceAtTenUsesLeftWarnsWhenThePlayerIsDamaged() throws Exception
	{
		// Slot order is boots, leggings, chestplate, helmet, yet the expected lines come
		// chestplate first, then boots, leggings and helmet.
		player.getInventory().setArmorContents(new ItemStack[] { item(Material.LEATHER_BOOTS, 55),
				item(Material.GOLD_LEGGINGS, 95), item(Material.IRON_CHESTPLATE, 230), item(Material.DIAMOND_HELMET, 353) });
		manager.callEvent(new EntityDamageEvent(player));
		assertEquals(Arrays.asList(say(" Your chestplates durability: 10"), say(" Your boots durability: 10"),
				say(" Your leggings durability: 10"), say(" Your helmets durability: 10")), player.getMessages());
	}

	@Test
	public void emptySlotsAreSkippedAndOnlyPiecesAtTenUsesLeftWarn() throws Exception
	{
		// A damage of 229 on the chestplate leaves one use more than ten, so only the helmet is
		// expected to warn.
		player.getInventory().setArmorContents(new ItemStack[] { null, null, item(Material.IRON_CHESTPLATE, 229),
				item(Material.IRON_HELMET, 155) });
		manager.callEvent(new EntityDamageEvent(player));
		assertEquals(Collections.singletonList(say(" Your helmets durability: 10")), player.getMessages());
	}
}
