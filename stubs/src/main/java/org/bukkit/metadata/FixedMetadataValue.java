// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue extends MetadataValue
{
	public FixedMetadataValue(JavaPlugin owningPlugin, Object value) { super(value); }
}
