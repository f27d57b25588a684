// Stand-in for Bukkit's plugin manager: the enabled plugins by name, and the event handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit, isPluginEnabled only checks the name, and callEvent throws handler exceptions
 * rather than logging them.
 */
public class PluginManager
{
	public Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
	List<Object[]> handlers = new ArrayList<Object[]>();

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		for (Method method : listener.getClass().getMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class))
			{
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	public boolean isPluginEnabled(String name)
	{
		return plugins.containsKey(name);
	}

	public void callEvent(Object event) throws Exception
	{
		for (Object[] handler : handlers)
		{
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event))
			{
				method.invoke(handler[0], event);
			}
		}
	}
}
