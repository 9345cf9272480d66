// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.entity;

import org.bukkit.Location;

public class ExperienceOrb extends Entity
{
	public ExperienceOrb(Location location) { super(location); }
}
