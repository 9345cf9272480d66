// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.event;

/** In the order the handlers are called. */
public enum EventPriority
{
	NORMAL, HIGHEST
}
