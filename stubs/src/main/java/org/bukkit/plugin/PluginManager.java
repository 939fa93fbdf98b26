package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit server, written from this plugin's calls: it loads and enables plugins
 * and hands events to the listeners they register.
 */
public class PluginManager
{
	private final Server server;
	private final List<Listener> listeners = new ArrayList<Listener>();

	public PluginManager(Server server)
	{
		this.server = server;
	}

	// Loads a plugin from its jar or classes folder: reads its plugin.yml and creates the class that
	// main names. The file's lines are flat "key: value" pairs, which Properties reads as they are.
	public JavaPlugin loadPlugin(File file) throws IOException, ReflectiveOperationException
	{
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Properties description = new Properties();
		try (InputStream in = loader.findResource("plugin.yml").openStream())
		{
			description.load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.init(server);
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin)
	{
		plugin.onEnable();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		listeners.add(listener);
	}

	// Hands the event to each @EventHandler method whose parameter type accepts it, so a subclass
	// of an event also reaches the handlers of that event.
	public void callEvent(Event event) throws ReflectiveOperationException
	{
		for (Listener listener : listeners)
		{
			for (Method method : listener.getClass().getMethods())
			{
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
				{
					method.invoke(listener, event);
				}
			}
		}
	}
}
