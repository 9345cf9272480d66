// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.craftbukkit.v1_6_R2.entity;

import net.minecraft.server.v1_6_R2.EntityFallingBlock;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.FallingBlock;

public class CraftFallingSand extends FallingBlock
{
	/**
	 * This handle holds only a link back to this entity.
	 */
	private final EntityFallingBlock handle = new EntityFallingBlock(this);

	public CraftFallingSand(Location location, Material material, byte data) { super(location, material, data); }

	public EntityFallingBlock getHandle() { return handle; }
}
