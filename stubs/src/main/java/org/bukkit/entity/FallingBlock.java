// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.Vector;

public class FallingBlock extends Entity
{
	private final Material material;
	private final byte data;

	public FallingBlock(Location location, Material material, byte data)
	{
		super(location);
		this.material = material;
		this.data = data;
	}

	/** One tick of flight: falls, moves and slows down, or is set down as a block where it runs into one. */
	public void tick()
	{
		velocity = new Vector(velocity.getX(), velocity.getY() - 0.04, velocity.getZ());
		Location next = new Location(getWorld(), location.getX() + velocity.getX(), location.getY() + velocity.getY(), location.getZ() + velocity.getZ());
		if (getWorld().getBlockAt(next).getType() == Material.AIR)
		{
			location = next;
			velocity.multiply(0.98);
		}
		else
		{
			velocity = new Vector(0, 0, 0);
			getWorld().getBlockAt(location).setTypeIdAndData(material.getId(), data, false);
			remove();
		}
	}
}
