// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.util;

/**
 * Unlike Bukkit's Vector, equals here compares identity, not coordinates.
 */
public class Vector
{
	private double x, y, z;

	public Vector(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }

	public Vector normalize() { return multiply(1 / Math.sqrt(x * x + y * y + z * z)); }

	public Vector multiply(double factor)
	{
		x *= factor;
		y *= factor;
		z *= factor;
		return this;
	}

	public Vector clone() { return new Vector(x, y, z); }
}
