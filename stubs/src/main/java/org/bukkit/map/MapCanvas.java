// Stand-in for the Bukkit API type org.bukkit.map.MapCanvas: only the members this plug-in calls.
package org.bukkit.map;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

/** A 128x128 drawing surface; remembers the images drawn on it so the server can report them. */
public class MapCanvas {
	private final MapView view;
	private final List<String> newDraws = new ArrayList<String>();
	private Image lastImage;
	private int lastX;
	private int lastY;

	public MapCanvas(MapView view) { this.view = view; }

	public MapView getMapView() { return view; }

	/** Draws the image with its top left corner at x, y. Drawing the same image at the same place again is not news. */
	public void drawImage(int x, int y, Image image) {
		if (image == null) {
			throw new IllegalArgumentException("image is null");
		}
		if (image != lastImage || x != lastX || y != lastY) {
			newDraws.add("image " + image.getWidth(null) + "x" + image.getHeight(null) + " drawn at " + x + "," + y);
		}
		lastImage = image;
		lastX = x;
		lastY = y;
	}

	/** The draws since the last call, as text such as "image 128x128 drawn at 0,0". */
	public List<String> takeNewDraws() {
		List<String> l = new ArrayList<String>(newDraws);
		newDraws.clear();
		return l;
	}
}
