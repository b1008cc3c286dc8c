// Stand-in for the server's item meta (the implementation behind the Bukkit API's ItemMeta and FireworkMeta).
package org.bukkit.craftbukkit.v1_15_R1.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkMeta;

/** One meta type for every item: a display name, and power and effects for fireworks. */
public class CraftItemMeta implements FireworkMeta, Cloneable {
	private String displayName;
	private int power;
	private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();

	public boolean hasDisplayName() { return displayName != null && displayName.length() > 0; }

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String name) { displayName = name; }

	public int getPower() { return power; }

	public void setPower(int power) {
		if (power < 0) {
			throw new IllegalArgumentException("firework power below 0: " + power);
		}
		this.power = power;
	}

	public void addEffect(FireworkEffect effect) {
		if (effect == null) {
			throw new IllegalArgumentException("effect is null");
		}
		effects.add(effect);
	}

	public List<FireworkEffect> getEffects() { return new ArrayList<FireworkEffect>(effects); }

	@Override
	public CraftItemMeta clone() {
		try {
			CraftItemMeta c = (CraftItemMeta) super.clone();
			c.effects = new ArrayList<FireworkEffect>(effects);
			return c;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() { return "name=" + displayName + " power=" + power + " effects=" + effects; }
}
