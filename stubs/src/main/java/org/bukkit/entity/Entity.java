// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

/** An entity of the world it is created in, until it is removed. */
public class Entity
{
	protected Location location;
	protected Vector velocity = new Vector(0, 0, 0);
	private final Map<String, List<MetadataValue>> metadata = new HashMap<>();

	public Entity(Location location)
	{
		this.location = location.clone();
		location.getWorld().entities.add(this);
	}

	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location.clone(); }
	public void teleport(Location location) { this.location = location.clone(); }
	public Vector getVelocity() { return velocity.clone(); }
	public void setVelocity(Vector velocity) { this.velocity = velocity.clone(); }
	public void remove() { getWorld().entities.remove(this); }

	/** The other entities of the world within x, y and z of this one. */
	public List<Entity> getNearbyEntities(double x, double y, double z)
	{
		List<Entity> nearby = new ArrayList<>();
		for (Entity other : getWorld().entities)
			if (other != this && Math.abs(other.location.getX() - location.getX()) <= x && Math.abs(other.location.getY() - location.getY()) <= y && Math.abs(other.location.getZ() - location.getZ()) <= z)
				nearby.add(other);
		return nearby;
	}

	public void setMetadata(String key, MetadataValue value) { metadata.put(key, Collections.singletonList(value)); }
	public boolean hasMetadata(String key) { return metadata.containsKey(key); }
	public List<MetadataValue> getMetadata(String key) { return metadata.getOrDefault(key, Collections.<MetadataValue>emptyList()); }
}
