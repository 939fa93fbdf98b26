package dk.garnenex.repairbyitem;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class, named in plugin.yml: on enable it registers the listener that repairs
 * and warns.
 */
public class Main extends JavaPlugin
{

	@Override
	public void onEnable()
	{
		getServer().getPluginManager().registerEvents(new PlayerEvent(this), this);
	}
}
