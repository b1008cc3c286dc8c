// Stand-in for Minecraft's server type net.minecraft.server.v1_15_R1.IChatBaseComponent: only what the plug-in's title code reaches.
package net.minecraft.server.v1_15_R1;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A piece of chat text. Has exactly one nested class, the JSON reader. */
public interface IChatBaseComponent {
	String getText();

	final class ChatSerializer {
		private static final Pattern TEXT = Pattern.compile("\\{\\s*\"text\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"\\s*}");
		private static final Pattern ESCAPE = Pattern.compile("\\\\(u[0-9a-fA-F]{4}|.)");

		private ChatSerializer() {
		}

		/** Reads {"text": "..."} (with JSON string escapes) into a component. */
		public static IChatBaseComponent a(String json) {
			Matcher m = TEXT.matcher(json.trim());
			if (!m.matches()) {
				throw new IllegalArgumentException("not {\"text\": \"...\"}: " + json);
			}
			StringBuffer b = new StringBuffer();
			Matcher e = ESCAPE.matcher(m.group(1));
			while (e.find()) {
				String c = e.group(1);
				char r = c.length() > 1 ? (char) Integer.parseInt(c.substring(1), 16)
						: c.equals("n") ? '\n' : c.equals("t") ? '\t' : c.charAt(0);
				e.appendReplacement(b, Matcher.quoteReplacement(String.valueOf(r)));
			}
			String text = e.appendTail(b).toString();
			return new ChatComponentText(text);
		}
	}
}
