/*
 * Plugin entry point that, on enable, registers the stick listener and the /catapult executor,
 * both of which check usagePerm.
 */
package com.gmail.nashorsmind.catapultstick;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	public static String usagePerm = "CatapultStick.Usage";
	
	public void onEnable()
	{
		// Register Events
		getServer().getPluginManager().registerEvents(new CatapultStickListener(this), this);
		// Register Commands
		getServer().getPluginCommand("catapult").setExecutor(new CatapultStickCommandExecutor());
	}
	
	public void onDisable()
	{
		
	}
}
