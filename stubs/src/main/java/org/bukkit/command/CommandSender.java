// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);
}
