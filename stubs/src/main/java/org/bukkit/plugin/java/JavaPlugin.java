// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class JavaPlugin
{
	public Server getServer() { return Bukkit.getServer(); }

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}
}
