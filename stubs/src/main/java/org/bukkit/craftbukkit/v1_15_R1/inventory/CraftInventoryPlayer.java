// Stand-in for the server's player inventory (the implementation behind the Bukkit API's PlayerInventory).
package org.bukkit.craftbukkit.v1_15_R1.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** 36 slots (0-8 the hot-bar); every change is printed as what the player gets or loses. */
public class CraftInventoryPlayer implements PlayerInventory {
	/**
	 * Only the 36 storage slots exist here, while the Bukkit player inventory also holds armour
	 * and off-hand slots.
	 */
	private static final int SIZE = 36;
	/**
	 * Every item stacks to 64 here, while the server limits each stack to its material's maximum,
	 * so tools or cakes pile up past their real limit.
	 */
	private static final int MAX_STACK = 64;
	private final CraftPlayer owner;
	private final ItemStack[] slots = new ItemStack[SIZE];
	private int held;

	public CraftInventoryPlayer(CraftPlayer owner) { this.owner = owner; }

	public ItemStack[] getContents() { return slots.clone(); }

	public ItemStack getItem(int slot) { return slots[slot]; }

	public void setItem(int slot, ItemStack item) {
		if (item == null || item.getType() == Material.AIR || item.getAmount() <= 0) {
			slots[slot] = null;
			owner.show("slot " + slot + " emptied");
		} else {
			slots[slot] = item;
			owner.show("item set in slot " + slot + ": " + item);
		}
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			ItemStack it = items[i];
			int todo = it.getAmount();
			for (int s = 0; s < SIZE && todo > 0; s++) {
				if (slots[s] != null && slots[s].isSimilar(it) && slots[s].getAmount() < MAX_STACK) {
					int n = Math.min(todo, MAX_STACK - slots[s].getAmount());
					slots[s].setAmount(slots[s].getAmount() + n);
					todo -= n;
					owner.show("item given: " + amount(it, n) + " (slot " + s + ")");
				}
			}
			for (int s = 0; s < SIZE && todo > 0; s++) {
				if (slots[s] == null) {
					int n = Math.min(todo, MAX_STACK);
					slots[s] = amount(it, n);
					todo -= n;
					owner.show("item given: " + slots[s] + " (slot " + s + ")");
				}
			}
			if (todo > 0) {
				left.put(i, amount(it, todo));
				owner.show("item not given, inventory full: " + amount(it, todo));
			}
		}
		return left;
	}

	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			ItemStack it = items[i];
			int todo = it.getAmount();
			for (int s = 0; s < SIZE && todo > 0; s++) {
				if (slots[s] != null && slots[s].isSimilar(it)) {
					int n = Math.min(todo, slots[s].getAmount());
					owner.show("item removed: " + amount(it, n) + " (slot " + s + ")");
					slots[s].setAmount(slots[s].getAmount() - n);
					if (slots[s].getAmount() == 0) {
						slots[s] = null;
					}
					todo -= n;
				}
			}
			if (todo > 0) {
				left.put(i, amount(it, todo));
			}
		}
		return left;
	}

	public int getHeldItemSlot() { return held; }

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("held slot must be a hot-bar slot 0-8, not " + slot);
		}
		held = slot;
		owner.show("holds slot " + slot);
	}

	public ItemStack getItemInHand() {
		return slots[held] == null ? new ItemStack(Material.AIR, 0) : slots[held];
	}

	private static ItemStack amount(ItemStack it, int n) {
		ItemStack c = it.clone();
		c.setAmount(n);
		return c;
	}
}
