// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package net.minecraft.server.v1_6_R2;

import org.bukkit.entity.FallingBlock;

public class EntityFallingBlock
{
	private final FallingBlock bukkitEntity;

	public EntityFallingBlock(FallingBlock bukkitEntity) { this.bukkitEntity = bukkitEntity; }

	public FallingBlock getBukkitEntity() { return bukkitEntity; }
}
