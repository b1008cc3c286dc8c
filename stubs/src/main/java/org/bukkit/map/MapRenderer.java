// Stand-in for the Bukkit API type org.bukkit.map.MapRenderer: only the members this plug-in calls.
package org.bukkit.map;

import org.bukkit.entity.Player;

/** Draws on a map; the server calls render each tick for each player holding the map. */
public abstract class MapRenderer {
	private final boolean contextual;

	public MapRenderer() { this(false); }

	/** A contextual renderer gets a canvas of its own for each player. */
	public MapRenderer(boolean contextual) { this.contextual = contextual; }

	public final boolean isContextual() { return contextual; }

	/** Called once when the renderer is added to a map. */
	public void initialize(MapView map) {
	}

	public abstract void render(MapView map, MapCanvas canvas, Player player);
}
