// Stand-in for the Bukkit API type org.bukkit.inventory.Inventory: only the members this plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	/** A copy of all slots; null marks an empty slot. */
	ItemStack[] getContents();

	/** The stack in the slot, or null when empty. */
	ItemStack getItem(int slot);

	/** Puts the stack in the slot; null or AIR empties it. */
	void setItem(int slot, ItemStack item);

	/** Adds the stacks, filling similar stacks then empty slots; returns what did not fit by argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/** Takes away similar items up to each stack's amount; returns what was not found by argument index. */
	HashMap<Integer, ItemStack> removeItem(ItemStack... items);
}
