// Stand-in for the Bukkit API type org.bukkit.map.MapView: only the members this plug-in calls.
package org.bukkit.map;

import java.util.*;

import org.bukkit.entity.Player;

/** One map: an id and the renderers that draw it. */
public class MapView {
	private final int id;
	private final List<MapRenderer> renderers = new ArrayList<MapRenderer>();
	private final Map<MapRenderer, Map<Object, MapCanvas>> canvases = new IdentityHashMap<MapRenderer, Map<Object, MapCanvas>>();

	public MapView(int id) { this.id = id; }

	public int getId() { return id; }

	/** A copy of the renderer list, so removing while walking it is safe. */
	public List<MapRenderer> getRenderers() { return new ArrayList<MapRenderer>(renderers); }

	public void addRenderer(MapRenderer renderer) {
		if (!renderers.contains(renderer)) {
			renderers.add(renderer);
			renderer.initialize(this);
		}
	}

	public boolean removeRenderer(MapRenderer renderer) {
		canvases.remove(renderer);
		return renderers.remove(renderer);
	}

	/**
	 * Runs every renderer for the player and returns what they newly drew, as text.
	 * Each renderer has its own canvas; a contextual one has one per player.
	 */
	public List<String> render(Player player) {
		List<String> drawn = new ArrayList<String>();
		for (MapRenderer r : getRenderers()) {
			Map<Object, MapCanvas> perPlayer = canvases.get(r);
			if (perPlayer == null) {
				perPlayer = new HashMap<Object, MapCanvas>();
				canvases.put(r, perPlayer);
			}
			Object key = r.isContextual() ? player.getUniqueId() : "";
			MapCanvas canvas = perPlayer.get(key);
			if (canvas == null) {
				canvas = new MapCanvas(this);
				perPlayer.put(key, canvas);
			}
			r.render(this, canvas, player);
			drawn.addAll(canvas.takeNewDraws());
		}
		return drawn;
	}
}
