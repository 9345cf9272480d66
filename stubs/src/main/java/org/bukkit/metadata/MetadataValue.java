// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.metadata;

public class MetadataValue
{
	private final Object value;

	public MetadataValue(Object value) { this.value = value; }

	public Object value() { return value; }
}
