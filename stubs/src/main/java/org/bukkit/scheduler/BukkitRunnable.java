// Stand-in for the Bukkit API type org.bukkit.scheduler.BukkitRunnable: only the members this plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** A task that schedules itself. */
public abstract class BukkitRunnable implements Runnable {
	private BukkitTask task;

	public synchronized BukkitTask runTask(Plugin plugin) {
		check();
		return task = Bukkit.getScheduler().runTask(plugin, this);
	}

	/** Runs this on the server thread after delay ticks. */
	public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
		check();
		return task = Bukkit.getScheduler().runTaskLater(plugin, this, delay);
	}

	public synchronized void cancel() {
		if (task == null) {
			throw new IllegalStateException("not scheduled yet");
		}
		task.cancel();
	}

	private void check() {
		if (task != null) {
			throw new IllegalStateException("already scheduled as task " + task.getTaskId());
		}
	}
}
