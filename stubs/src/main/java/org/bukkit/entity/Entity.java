// Stand-in for the Bukkit API type org.bukkit.entity.Entity: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
	/** A copy of where the entity is. */
	Location getLocation();
}
