// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit
{
	static Server server;

	public static Server getServer() { return server; }

	public static Player getPlayer(String name) { return server.getPlayer(name); }
}
