// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location
{
	private final World world;
	/**
	 * Final here; Bukkit's Location can be changed in place.
	 */
	private final double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z) { this(world, x, y, z, 0, 0); }

	public Location(World world, double x, double y, double z, float yaw, float pitch)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }

	/** The unit vector the yaw and pitch look along: yaw 0 faces +z, pitch -90 straight up. */
	public Vector getDirection()
	{
		double yawRadians = Math.toRadians(yaw), pitchRadians = Math.toRadians(pitch);
		return new Vector(-Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
	}

	/**
	 * No world check here; Bukkit's distance throws IllegalArgumentException for locations in
	 * different worlds.
	 */
	public double distance(Location other) { return Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2)); }

	public Location clone() { return new Location(world, x, y, z, yaw, pitch); }
}
