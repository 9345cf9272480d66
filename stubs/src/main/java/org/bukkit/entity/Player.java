// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A player of the console; an operator holds every permission, other players none. */
public class Player extends LivingEntity implements CommandSender
{
	private final String name;
	private final PlayerInventory inventory;
	private boolean op;

	public Player(String name, Location location)
	{
		super(location);
		this.name = name;
		inventory = new PlayerInventory(name);
	}

	public String getName() { return name; }
	public void setOp(boolean op) { this.op = op; }
	public boolean hasPermission(String permission) { return op; }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	public void sendMessage(String message) { Server.print("[" + name + "] " + message); }
	public void playSound(Location location, Sound sound, float volume, float pitch) { Server.print(name + " hears " + sound); }
	public String toString() { return name; }
}
