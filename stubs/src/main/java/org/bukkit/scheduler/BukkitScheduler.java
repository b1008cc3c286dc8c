// Stand-in for the Bukkit API type org.bukkit.scheduler.BukkitScheduler: only the members this plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** Runs tasks on the server thread once their tick comes, or at once on a thread of their own. */
public class BukkitScheduler {
	private final List<Task> queue = new ArrayList<Task>();
	private long currentTick;
	private int nextId = 1;

	private final class Task implements BukkitTask {
		final int id = nextId++;
		final Plugin owner;
		final Runnable body;
		final long due;
		volatile boolean cancelled;

		Task(Plugin owner, Runnable body, long due) {
			this.owner = owner;
			this.body = body;
			this.due = due;
		}

		public int getTaskId() { return id; }

		public void cancel() {
			cancelled = true;
			synchronized (BukkitScheduler.this) {
				queue.remove(this);
			}
		}

		void run() {
			if (!cancelled) {
				try {
					body.run();
				} catch (Throwable t) {
					Bukkit.getServer().getLogger().log(Level.WARNING, "Task #" + id + " of " + owner.getName() + " failed", t);
				}
			}
		}
	}

	/** Runs the task on the server thread at the next tick. */
	public BukkitTask runTask(Plugin plugin, Runnable task) { return runTaskLater(plugin, task, 0); }

	/** Runs the task on the server thread once delay ticks have passed (at the next tick for 1 or less). */
	public synchronized BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		check(plugin, task);
		Task t = new Task(plugin, task, currentTick + Math.max(1, delay));
		queue.add(t);
		return t;
	}

	/** Runs the task at once on a new thread. */
	public synchronized BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
		check(plugin, task);
		Task t = new Task(plugin, task, currentTick);
		Thread th = new Thread(t::run, "async task #" + t.id + " of " + plugin.getName());
		th.setDaemon(true);
		th.start();
		return t;
	}

	public synchronized void cancelTasks(Plugin plugin) {
		queue.removeIf(t -> t.owner == plugin && (t.cancelled = true));
	}

	/** For the server: advances one tick and runs the tasks now due, in the order they were scheduled, on this thread. */
	public void heartbeat() {
		List<Task> due = new ArrayList<Task>();
		synchronized (this) {
			currentTick++;
			for (Task t : queue) {
				if (t.due <= currentTick) {
					due.add(t);
				}
			}
			queue.removeAll(due);
		}
		for (Task t : due) {
			t.run();
		}
	}

	private static void check(Plugin plugin, Runnable task) {
		if (plugin == null || task == null) {
			throw new IllegalArgumentException("plug-in or task is null");
		}
		if (!plugin.isEnabled()) {
			throw new IllegalStateException("plug-in " + plugin.getName() + " schedules a task while disabled");
		}
	}
}
