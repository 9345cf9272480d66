// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Hands each event to the handlers of its type, in priority order. */
public class PluginManager
{
	private final List<Method> handlers = new ArrayList<>();
	private final Map<Method, Listener> listeners = new HashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		for (Method handler : listener.getClass().getMethods())
			if (handler.isAnnotationPresent(EventHandler.class))
			{
				handlers.add(handler);
				listeners.put(handler, listener);
			}
		handlers.sort(Comparator.comparing(handler -> handler.getAnnotation(EventHandler.class).priority()));
	}

	public void callEvent(Object event)
	{
		for (Method handler : handlers)
			if (handler.getParameterTypes()[0].isInstance(event))
				try
				{
					handler.invoke(listeners.get(handler), event);
				}
				catch (ReflectiveOperationException e)
				{
					// A handler's exception is rethrown here, unlike Bukkit, which logs it and
					// goes on to the next handler.
					throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + handler, e);
				}
	}
}
