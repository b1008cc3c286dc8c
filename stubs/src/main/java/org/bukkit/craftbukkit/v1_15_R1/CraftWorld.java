// Stand-in for the server's world (the implementation behind the Bukkit API's World, Entity and Firework).
package org.bukkit.craftbukkit.v1_15_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_15_R1.inventory.CraftItemMeta;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

/** The one world; drops and fireworks are printed as "[WORLD] ...". */
public class CraftWorld implements World {
	private final CraftServer server;
	private final String name;
	private final List<CraftFirework> launching = new ArrayList<CraftFirework>();

	public CraftWorld(CraftServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() { return name; }

	/**
	 * Only FIREWORK can be spawned here, and any other type throws, whereas CraftBukkit spawns
	 * most entity types.
	 */
	public Entity spawnEntity(Location location, EntityType type) {
		if (type != EntityType.FIREWORK) {
			throw new IllegalArgumentException("cannot spawn " + type);
		}
		CraftFirework f = new CraftFirework(location);
		server.print(name, "firework spawned at " + location);
		synchronized (launching) {
			launching.add(f);
		}
		return f;
	}

	public Entity dropItem(Location location, ItemStack item) {
		if (item == null) {
			throw new IllegalArgumentException("item is null");
		}
		server.print(name, "item dropped: " + item + " at " + location);
		return new CraftEntity(location.clone());
	}

	/** At each tick, the fireworks spawned since the last one and not detonated fly off. */
	void tick() {
		// A firework here never flies for a time or explodes on its own: it is only printed as
		// launched at the next tick, unless detonate was called first.
		List<CraftFirework> l;
		synchronized (launching) {
			l = new ArrayList<CraftFirework>(launching);
			launching.clear();
		}
		for (CraftFirework f : l) {
			if (!f.detonated) {
				server.print(name, "firework launched: " + describe(f.meta));
			}
		}
	}

	private static String describe(CraftItemMeta m) {
		return "power " + m.getPower() + ", " + m.getEffects().size() + " effect(s) " + m.getEffects();
	}

	class CraftEntity implements Entity {
		final Location location;

		CraftEntity(Location location) {
			this.location = location;
		}

		public Location getLocation() { return location.clone(); }
	}

	class CraftFirework extends CraftEntity implements Firework {
		CraftItemMeta meta = new CraftItemMeta();
		boolean detonated;

		CraftFirework(Location location) {
			super(location.clone());
		}

		public FireworkMeta getFireworkMeta() { return meta.clone(); }

		public void setFireworkMeta(FireworkMeta m) { meta = ((CraftItemMeta) m).clone(); }

		public void detonate() {
			if (!detonated) {
				detonated = true;
				server.print(name, "firework detonated: " + describe(meta));
			}
		}
	}
}
