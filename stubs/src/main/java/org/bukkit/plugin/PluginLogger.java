// Stand-in for the Bukkit API type org.bukkit.plugin.PluginLogger: only the members this plug-in calls.
package org.bukkit.plugin;

import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** A logger whose records read "[NAME] LEVEL message" and go to the handlers of its parent. */
public class PluginLogger extends Logger {
	public PluginLogger(String name, Logger parent) {
		super(name, null);
		if (parent != null) {
			setParent(parent);
		}
	}

	@Override
	public void log(LogRecord record) {
		record.setMessage("[" + getName() + "] " + record.getLevel() + " " + record.getMessage());
		super.log(record);
	}
}
