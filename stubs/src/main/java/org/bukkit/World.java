// Stand-in for the Bukkit API type org.bukkit.World: only the members this plug-in calls.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public interface World {
	String getName();

	Entity spawnEntity(Location location, EntityType type);

	Entity dropItem(Location location, ItemStack item);
}
