// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftFallingSand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;

/** One flat world: STONE below y 64, AIR from there up, until a block is set. */
public class World
{
	public final List<Entity> entities = new ArrayList<>();
	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	public Block getBlockAt(int x, int y, int z)
	{
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z, y < 64 ? Material.STONE : Material.AIR));
	}

	public Block getBlockAt(Location location) { return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ()); }

	public <T extends Entity> T spawn(Location location, Class<T> type)
	{
		try
		{
			return type.getConstructor(Location.class).newInstance(location);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("Cannot spawn " + type, e);
		}
	}

	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) { return new CraftFallingSand(location, material, data); }

	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		// Prints one line here, while the server sends the sound to the players near the location.
		Server.print("Sound " + sound + " at " + location.getX() + " " + location.getY() + " " + location.getZ());
	}
}
