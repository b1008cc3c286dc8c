// Stand-in for the Bukkit API type org.bukkit.entity.Firework: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.inventory.meta.FireworkMeta;

public interface Firework extends Entity {
	/** A copy of the firework's meta; changes count once given back with setFireworkMeta. */
	FireworkMeta getFireworkMeta();

	void setFireworkMeta(FireworkMeta meta);

	/** Makes the firework explode now instead of flying. */
	void detonate();
}
