// Stand-in for the Bukkit API type org.bukkit.Location: only the members this plug-in calls.
package org.bukkit;

public class Location {
	private final World world;
	private double x;
	private double y;
	private double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }

	public double getX() { return x; }

	public double getY() { return y; }

	public double getZ() { return z; }

	/** Moves this location and returns it (not a copy). */
	public Location add(double dx, double dy, double dz) {
		x += dx;
		y += dy;
		z += dz;
		return this;
	}

	public Location clone() { return new Location(world, x, y, z); }

	@Override
	public String toString() { return x + ", " + y + ", " + z; }
}
