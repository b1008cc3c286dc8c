// Stand-in for the Bukkit API type org.bukkit.Material: only the members this plug-in calls.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, DIAMOND, BREAD, CAKE, MAP
}
