// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;

public class LivingEntity extends Entity
{
	private double health = 20;

	public LivingEntity(Location location) { super(location); }

	public void damage(double amount)
	{
		health = Math.max(0, health - amount);
		Server.print(this + " took " + amount + " damage, health " + health);
	}

	public void damage(double amount, Entity source) { damage(amount); }
}
