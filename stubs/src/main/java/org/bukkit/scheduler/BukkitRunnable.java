// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable
{
	private long wait, period;

	/** Runs the task after delay ticks, then every period ticks until it is cancelled. */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period)
	{
		wait = delay;
		this.period = period;
		plugin.getServer().tasks.add(this);
	}

	public void cancel() { Bukkit.getServer().tasks.remove(this); }

	/** Called by the server once a tick. */
	public void tick()
	{
		if (wait-- > 0)
			return;
		wait = period - 1;
		run();
	}
}
