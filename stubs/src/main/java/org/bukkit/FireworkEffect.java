// Stand-in for the Bukkit API type org.bukkit.FireworkEffect: only the members this plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
	private final String text;

	private FireworkEffect(String text) { this.text = text; }

	public static Builder builder() { return new Builder(); }

	/** E.g. "effect[#12ab34] flicker". */
	@Override
	public String toString() { return text; }

	public static final class Builder {
		private final List<Color> colors = new ArrayList<Color>();
		private boolean flicker;

		public Builder withColor(Color color) {
			if (color == null) {
				throw new IllegalArgumentException("colour is null");
			}
			colors.add(color);
			return this;
		}

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		/** Needs a colour. */
		public FireworkEffect build() {
			// An effect with no colour throws IllegalStateException here; Bukkit's FireworkEffect
			// throws IllegalArgumentException.
			if (colors.isEmpty()) {
				throw new IllegalStateException("a firework effect needs a colour");
			}
			return new FireworkEffect("effect" + colors + (flicker ? " flicker" : ""));
		}
	}
}
