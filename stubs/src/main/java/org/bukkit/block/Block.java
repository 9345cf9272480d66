// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block
{
	private final World world;
	private final int x, y, z;
	private Material type;
	private byte data;

	public Block(World world, int x, int y, int z, Material type)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
	}

	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public Material getType() { return type; }
	public byte getData() { return data; }
	public Location getLocation() { return new Location(world, x, y, z); }
	public BlockState getState() { return new BlockState(this); }

	public void setType(Material type) { setTypeIdAndData(type.getId(), (byte) 0, true); }

	/**
	 * applyPhysics is ignored here, while the server updates neighbouring blocks when it is true.
	 */
	public void setTypeIdAndData(int type, byte data, boolean applyPhysics)
	{
		this.type = Material.getMaterial(type);
		this.data = data;
	}
}
