// Stand-in for the Bukkit API type org.bukkit.inventory.meta.ItemMeta: only the members this plug-in calls.
package org.bukkit.inventory.meta;

public interface ItemMeta {
	boolean hasDisplayName();

	String getDisplayName();

	void setDisplayName(String name);
}
