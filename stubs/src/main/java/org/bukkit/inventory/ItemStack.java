// Stand-in for the Bukkit API type org.bukkit.inventory.ItemStack: only the members this plug-in calls.
package org.bukkit.inventory;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_15_R1.inventory.CraftItemMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Material type;
	private int amount;
	private short durability;
	private CraftItemMeta meta;

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

	private ItemStack(Material type, int amount, short durability) {
		if (type == null) {
			throw new IllegalArgumentException("material is null");
		}
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() { return type; }

	public int getAmount() { return amount; }

	public void setAmount(int amount) { this.amount = amount; }

	/** The damage value; for a MAP item it is the map id. */
	public short getDurability() { return durability; }

	/** A copy of the item's meta, or null for AIR. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		return meta == null ? new CraftItemMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		if (type == Material.AIR) {
			return false;
		}
		meta = itemMeta == null ? null : ((CraftItemMeta) itemMeta).clone();
		return true;
	}

	/** Same type, durability and meta, whatever the amount. */
	public boolean isSimilar(ItemStack o) {
		if (o == null) {
			return false;
		}
		return type == o.type && durability == o.durability && String.valueOf(getItemMeta()).equals(String.valueOf(o.getItemMeta()));
	}

	@Override
	public ItemStack clone() {
		ItemStack c = new ItemStack(type, amount, durability);
		c.meta = meta == null ? null : meta.clone();
		return c;
	}

	/** E.g. CAKE x1 "Happy birthday" (colour codes removed), MAP#3 x1 for a map with id 3. */
	@Override
	public String toString() {
		String s = type + (durability != 0 ? "#" + durability : "") + " x" + amount;
		if (meta != null && meta.hasDisplayName()) {
			s += " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"";
		}
		return s;
	}
}
