// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit;

public enum Material
{
	AIR(0), STONE(1), STICK(280);

	private final int id;

	Material(int id) { this.id = id; }

	public int getId() { return id; }

	public static Material getMaterial(int id)
	{
		for (Material material : values())
			if (material.id == id)
				return material;
		return null;
	}
}
