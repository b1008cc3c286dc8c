// Stand-in for the Bukkit API type org.bukkit.inventory.meta.FireworkMeta: only the members this plug-in calls.
package org.bukkit.inventory.meta;

import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
	void setPower(int power);

	void addEffect(FireworkEffect effect);
}
