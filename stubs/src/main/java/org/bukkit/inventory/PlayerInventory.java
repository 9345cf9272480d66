// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.Server;

public class PlayerInventory
{
	private final String owner;
	private final ItemStack[] items = new ItemStack[36];
	private int heldItemSlot;

	public PlayerInventory(String owner) { this.owner = owner; }

	/** Puts the item in the first empty slot. */
	public void addItem(ItemStack item)
	{
		for (int slot = 0; slot < items.length; slot++)
			if (items[slot] == null)
			{
				items[slot] = item;
				Server.print(owner + " got " + item + " in slot " + slot);
				return;
			}
	}

	public void setHeldItemSlot(int slot) { heldItemSlot = slot; }

	public ItemStack getItemInHand() { return items[heldItemSlot] == null ? new ItemStack(Material.AIR) : items[heldItemSlot]; }
}
