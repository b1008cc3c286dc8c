// Stand-in for the Bukkit API type org.bukkit.map.MapPalette: only the members this plug-in calls.
package org.bukkit.map;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public final class MapPalette {
	private MapPalette() {
	}

	/** The image scaled to the 128x128 size of a map. */
	public static BufferedImage resizeImage(Image image) {
		BufferedImage out = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = out.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(image, 0, 0, 128, 128, null);
		g.dispose();
		return out;
	}
}
