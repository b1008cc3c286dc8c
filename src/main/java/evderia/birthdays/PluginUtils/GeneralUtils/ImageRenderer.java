/*
 * Loads a picture once, scales it to map size with MapPalette.resizeImage, and paints it on the
 * first render call.
 */
package evderia.birthdays.PluginUtils.GeneralUtils;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapPalette;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

/**
 * Draws the picture at a URL (ImgMap.img.url) on a map, fitted to the map, once.
 */
public class ImageRenderer extends MapRenderer {

	private BufferedImage image;
	private boolean drawn = false;

	public ImageRenderer(String url) throws IOException {
		BufferedImage picture = ImageIO.read(new URL(url));
		// ImageIO.read returns null when no reader understands the data.
		if (picture == null) {
			throw new IOException("No picture could be read from " + url);
		}
		image = MapPalette.resizeImage(picture);
	}

	@Override
	public void render(MapView view, MapCanvas canvas, Player player) {
		// The flag makes later render calls do nothing.
		if (!drawn) {
			canvas.drawImage(0, 0, image);
			drawn = true;
		}
	}
}
