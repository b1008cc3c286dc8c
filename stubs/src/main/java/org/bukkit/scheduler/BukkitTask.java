// Stand-in for the Bukkit API type org.bukkit.scheduler.BukkitTask: only the members this plug-in calls.
package org.bukkit.scheduler;

public interface BukkitTask {
	int getTaskId();

	void cancel();
}
