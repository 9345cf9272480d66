/*
 * Follows one launched falling block on every server tick. Each living entity the block touches is
 * knocked back and damaged once. The block counts as landed when its velocity is the same on two
 * runs in a row. A block that lands more than 5 blocks from its launch point explodes if the
 * owner's settings enable explosions, with the block as the source so the listener can record a
 * Rollback. A block that lands closer is removed as a misfire, and in either case the task then
 * cancels itself.
 */
package com.gmail.nashorsmind.catapultstick;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_6_R2.EntityFallingBlock;
import net.minecraft.server.v1_6_R2.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_6_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftFallingSand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

public class CatapultStickTask extends BukkitRunnable
{
	private final Main plugin;
	private final FallingBlock projectile;
	private final Statistics stats;
	private final Location launchedFrom;
	public CatapultStickTask(Main plugin, FallingBlock projectile, Statistics stats, Location launchedFrom)
	{
		this.plugin = plugin;
		this.projectile = projectile;
		this.stats = stats;
		this.launchedFrom = launchedFrom;
	}
	
	/**
	 * These sentinels make the first run store the velocity rather than match it, so the landing
	 * test needs at least two runs.
	 */
	private double lastX = -999;
	private double lastY = -999;
	private double lastZ = -999;
	private long tix = 0;
	/**
	 * An entity is added after its first hit, so a block that overlaps the same mob for several
	 * ticks damages it only once.
	 */
	private List<LivingEntity> alreadyHit = new ArrayList<>();
	
	public void run() 
	{
		double x = projectile.getVelocity().getX();
		double y = projectile.getVelocity().getY();
		double z = projectile.getVelocity().getZ();
		List<Entity> hitEntities = projectile.getNearbyEntities(0.5, 0.5, 0.5);
		for (Entity hitEntity : hitEntities)
			if (hitEntity instanceof LivingEntity)
			{
				LivingEntity toDamage = (LivingEntity) hitEntity;
				if (!alreadyHit.contains(toDamage))
				{
					// The target takes on the projectile's current velocity, which pushes it along
					// the flight path.
					toDamage.setVelocity(projectile.getVelocity());
					Player player = Bukkit.getPlayer(stats.owner);
					if (player != null)
					{
						// Passing the owner as the damager credits the hit to that player; if the
						// owner is offline, the damage is dealt with no source.
						toDamage.damage(stats.damage, player);
						player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1.0f, 0.1f);
						if (stats.message)
							player.sendMessage(ChatColor.GRAY + "You have hit a target.");
					}
					else
					{
						toDamage.damage(stats.damage);
					}
					alreadyHit.add(toDamage);
				}
			}
	
		// The projectile is treated as landed once its velocity stops changing
		if (lastX == x && lastY == y && lastZ == z)
		{
			Location impact = projectile.getLocation();
			// launchedFrom is the projectile's location when the task was created; a block landing
			// 4 blocks away misfires, while one landing 6 blocks away goes on to the explosion
			// check.
			if (impact.distance(launchedFrom) > 5)
			{
				if (stats.explosion)
				{
					projectile.setMetadata("CatapultStick Projectile", new FixedMetadataValue(plugin, stats.owner));
					// The explosion is created through the server's internal world with the
					// falling block's internal entity as the source, so the resulting
					// EntityExplodeEvent reports this tagged projectile. The fire and destruction
					// settings decide whether it starts flames and breaks blocks.
					WorldServer world = ((CraftWorld) projectile.getWorld()).getHandle();
					EntityFallingBlock falling = ((CraftFallingSand) projectile).getHandle();
					world.createExplosion(falling, impact.getBlockX(), impact.getBlockY(), impact.getBlockZ(), stats.power, stats.fire, stats.destruction);
					if (stats.message)
					{
						Player player = Bukkit.getPlayer(stats.owner);
						if (player != null)
						{
							int landX = projectile.getLocation().getBlockX();
							int landY = projectile.getLocation().getBlockY();
							int landZ = projectile.getLocation().getBlockZ();
							player.sendMessage(ChatColor.GRAY + "The projectile has landed at x=" + landX + ", y=" + landY + ", z=" + landZ + ".");
							// tix counts the runs before this one, at 20 per second; 30 runs
							// reports 1.5 seconds.
							player.sendMessage(ChatColor.GRAY + "Airtime was " + tix/20.0f + " seconds.");
						}
					}
				}
			}
			else
			{
				if (stats.message)
				{
					Player player = Bukkit.getPlayer(stats.owner);
					if (player != null)
						player.sendMessage(ChatColor.GRAY + "The projectile missfired as it landed too close to its launch site.");
				}
				projectile.remove();
			}
			// The task stops after landing on every path; when explosion is off, the block is not
			// removed here.
			cancel();
		}
		else
		{
			lastX = x;
			lastY = y; 
			lastZ = z;
		}
		
		tix++;
	}

}
