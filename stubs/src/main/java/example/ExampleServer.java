package example;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Example host for the stand-in server: loads the plugin jar named by its argument through its
 * plugin.yml, enables it, and fires one event for the repair, the tool warning and the armour
 * warning, printing what the player was sent.
 */
public class ExampleServer
{
	public static void main(String[] args) throws Exception
	{
		PluginManager manager = new Server().getPluginManager();
		JavaPlugin plugin = manager.loadPlugin(new File(args[0]));
		manager.enablePlugin(plugin);
		System.out.println("Enabled " + plugin.getClass().getName());

		Player player = new Player();
		ItemStack pickaxe = new ItemStack(Material.IRON_PICKAXE, 1);
		pickaxe.setDurability((short) 200);
		ItemStack ingots = new ItemStack(Material.IRON_INGOT, 2);
		player.setItemInHand(pickaxe);
		player.getInventory().addItem(ingots);
		manager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new Block(Material.IRON_BLOCK)));
		System.out.println("Iron pickaxe damage 200 -> " + pickaxe.getDurability() + ", iron ingots 2 -> " + ingots.getAmount());

		// A tool and a helmet with 10 uses left.
		pickaxe.setDurability((short) 240);
		manager.callEvent(new BlockBreakEvent(player));
		ItemStack helmet = new ItemStack(Material.IRON_HELMET, 1);
		helmet.setDurability((short) 155);
		player.getInventory().setArmorContents(new ItemStack[] { null, null, null, helmet });
		manager.callEvent(new EntityDamageEvent(player));

		for (String line : player.getMessages())
		{
			System.out.println("Chat: " + line);
		}
	}
}
