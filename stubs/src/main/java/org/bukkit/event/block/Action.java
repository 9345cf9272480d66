// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.event.block;

public enum Action
{
	LEFT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
