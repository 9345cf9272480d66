// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package net.minecraft.server.v1_6_R2;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.entity.EntityExplodeEvent;

public class WorldServer
{
	private final World world;

	public WorldServer(World world) { this.world = world; }

	/** Breaks the non-air blocks within power of the centre, when breakBlocks is set and no handler cancels it. */
	public void createExplosion(EntityFallingBlock source, double x, double y, double z, float power, boolean fire, boolean breakBlocks)
	{
		List<Block> blocks = new ArrayList<>();
		// Unlike the game, which casts rays, hurts entities and can start fire, this stub just
		// takes non-air blocks within radius power.
		int reach = (int) Math.ceil(power);
		for (int dx = -reach; breakBlocks && dx <= reach; dx++)
			for (int dy = -reach; dy <= reach; dy++)
				for (int dz = -reach; dz <= reach; dz++)
				{
					Block block = world.getBlockAt((int) Math.floor(x) + dx, (int) Math.floor(y) + dy, (int) Math.floor(z) + dz);
					if (block.getType() != Material.AIR && Math.sqrt(dx * dx + dy * dy + dz * dz) <= power)
						blocks.add(block);
				}
		EntityExplodeEvent event = new EntityExplodeEvent(source.getBukkitEntity(), blocks);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (event.isCancelled())
			blocks.clear();
		for (Block block : event.blockList())
			block.setType(Material.AIR);
		Server.print("Explosion at " + x + " " + y + " " + z + ", power " + power + ", fire " + fire + ", breakBlocks " + breakBlocks + ": " + event.blockList().size() + " blocks broken");
	}
}
