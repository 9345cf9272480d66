// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class EntityExplodeEvent
{
	private final Entity entity;
	private final List<Block> blocks;
	private boolean cancelled;

	/**
	 * Bukkit's constructor also takes the location and a yield.
	 */
	public EntityExplodeEvent(Entity entity, List<Block> blocks)
	{
		this.entity = entity;
		this.blocks = blocks;
	}

	public Entity getEntity() { return entity; }
	public List<Block> blockList() { return blocks; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
