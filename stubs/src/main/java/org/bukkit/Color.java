// Stand-in for the Bukkit API type org.bukkit.Color: only the members this plug-in calls.
package org.bukkit;

public final class Color {
	private final int rgb;

	private Color(int red, int green, int blue) {
		if ((red | green | blue) < 0 || (red | green | blue) > 255) {
			throw new IllegalArgumentException("a colour channel is out of 0..255: " + red + "," + green + "," + blue);
		}
		rgb = red << 16 | green << 8 | blue;
	}

	public static Color fromBGR(int blue, int green, int red) { return new Color(red, green, blue); }

	@Override
	public String toString() { return String.format("#%06x", rgb); }
}
