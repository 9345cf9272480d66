/*
 * Drives the stick in the world. A right click on a block while holding a catapult stick records
 * that block as the player's selected projectile. A later left click into the air turns it into a
 * falling block thrown along the player's view, which CatapultStickTask then tracks. The
 * projectile is tagged with the owner's name as metadata, so the explosion handler can recognise
 * blasts it causes and store the destroyed blocks as a Rollback for the undo command.
 */
package com.gmail.nashorsmind.catapultstick;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;

public class CatapultStickListener implements Listener 
{
	private final Main plugin;
	public CatapultStickListener(Main plugin) { this.plugin = plugin; }
	
	/**
	 * HIGHEST priority runs after the lower priorities, so un-cancelling here overrides their
	 * cancellations and lets the catapult explosion go ahead. Only explosions whose entity carries
	 * the projectile tag are touched.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onEntityExplode(EntityExplodeEvent e)
	{
		Entity cause = e.getEntity();
		if (cause.hasMetadata("CatapultStick Projectile"))
		{
			if (e.isCancelled())
				e.setCancelled(false);
			List<MetadataValue> data = cause.getMetadata("CatapultStick Projectile");
			// The first value under this key is read as the owner name stored at launch.
			// Bukkit.getPlayer returns null when that player is offline.
			String owner = (String) data.get(0).value();
			Statistics stats = Statistics.getStatistics(Bukkit.getPlayer(owner));
			// The event fires before the blocks are removed, so the Rollback snapshots them as
			// they stood. An explosion that breaks nothing adds no entry.
			Rollback rollback = new Rollback(e.blockList());
			if (rollback.damaged.size() > 0)
				stats.rollbacks.add(rollback);
		}
	}
	
	@EventHandler
	public void onCatapultStickLeftClicked(PlayerInteractEvent e)
	{
		Player player = e.getPlayer();
		if (player.hasPermission(Main.usagePerm))
			if(Statistics.isCatapultStick(player.getItemInHand()))
				if (e.getAction() == Action.LEFT_CLICK_AIR)
				{
					Statistics stats = Statistics.retrieveStatistics(player);
					if (stats.selectedProjectile != null)
						if (stats.selectedProjectile.getType() != Material.AIR)
						{
							Block block = stats.selectedProjectile;
							// Temporary marker entity to check whether the player is within range of the block
							Entity marker = block.getWorld().spawn(block.getLocation(), ExperienceOrb.class);
							List<Entity> nearby = marker.getNearbyEntities(10, 10, 10);
							marker.remove();
							if (nearby.contains(player))
							{
								FallingBlock projectile = block.getWorld().spawnFallingBlock(block.getLocation(), block.getType(), block.getData());
								// The original block becomes air and the selection is cleared, so
								// each selection can be launched only once.
								block.setType(Material.AIR);
								stats.selectedProjectile = null;
								// The direction is normalized before scaling, so a velocity of 3
								// gives a speed of 3 whatever the player's pitch.
								projectile.setVelocity(player.getLocation().getDirection().normalize().multiply(stats.velocity));
								projectile.setMetadata("CatapultStick Projectile", new FixedMetadataValue(plugin, stats.owner));
								// A delay of 0 and a period of 1 run the task on every tick from
								// now on.
								new CatapultStickTask(plugin, projectile, stats, projectile.getLocation()).runTaskTimer(plugin, 0, 1);
								projectile.getWorld().playSound(projectile.getLocation(), Sound.GHAST_FIREBALL, 2.0f, 0.1f);
								if (stats.message)
									player.sendMessage(ChatColor.GRAY + "You have launched a projectile.");
							}
							else if (stats.message)
								player.sendMessage(ChatColor.GRAY + "You are too far from the selected block to fire it.");
					}
				}
	}
	
	@EventHandler
	public void onBlockRightClicked(PlayerInteractEvent e)
	{
		Player player = e.getPlayer();
		if (player.hasPermission(Main.usagePerm))
			if(Statistics.isCatapultStick(player.getItemInHand()))
				if (e.getAction() == Action.RIGHT_CLICK_BLOCK)
				{
					Block block = e.getClickedBlock();
					Statistics stats = Statistics.getStatistics(player);
					stats.selectedProjectile = block;
					if (stats.message)
						player.sendMessage(ChatColor.GRAY + "You have selected a block to launch at x=" + block.getX() + ", y=" + block.getY() + ", z=" + block.getZ());
				}
	}
	
}
