// Stand-in for the Bukkit API type org.bukkit.inventory.PlayerInventory: only the members this plug-in calls.
package org.bukkit.inventory;

/** 36 storage slots; 0 to 8 are the hot-bar, one of which is held. */
public interface PlayerInventory extends Inventory {
	int getHeldItemSlot();

	/** Selects a hot-bar slot, 0 to 8. */
	void setHeldItemSlot(int slot);

	/** The held stack; an AIR stack when the held slot is empty. */
	ItemStack getItemInHand();
}
