// Stand-in for the Bukkit API type org.bukkit.entity.EntityType: only the members this plug-in calls.
package org.bukkit.entity;

public enum EntityType {
	FIREWORK
}
