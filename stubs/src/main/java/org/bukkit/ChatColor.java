// Stand-in for the Bukkit API type org.bukkit.ChatColor: only the members this plug-in calls.
package org.bukkit;

public final class ChatColor {
	/** The character that starts a colour or format code in a message. */
	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRrXx";

	private ChatColor() {
	}

	/** Turns altChar followed by a code character (e.g. "&c") into the section-sign form. */
	public static String translateAlternateColorCodes(char altChar, String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length - 1; i++) {
			if (c[i] == altChar && CODES.indexOf(c[i + 1]) >= 0) {
				c[i] = COLOR_CHAR;
				c[i + 1] = Character.toLowerCase(c[i + 1]);
			}
		}
		return new String(c);
	}

	/** The text without its colour codes, or null for null. */
	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll(COLOR_CHAR + "[0-9A-Fa-fK-Ok-oRrXx]", "");
	}
}
