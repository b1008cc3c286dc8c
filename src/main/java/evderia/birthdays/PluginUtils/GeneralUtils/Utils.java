/*
 * Constructing it registers the join and leave listeners with Bukkit under the given plugin; only
 * the join listener receives main.
 */
package evderia.birthdays.PluginUtils.GeneralUtils;

import evderia.birthdays.Events.JoinEvent;
import evderia.birthdays.Events.LeaveEvent;
import evderia.birthdays.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class Utils implements Listener {

	public Utils(Main main, Plugin plugin) {
		Bukkit.getPluginManager().registerEvents(new JoinEvent(main), plugin);
		Bukkit.getPluginManager().registerEvents(new LeaveEvent(), plugin);
	}

}
