// Stand-in for the Bukkit API type org.bukkit.event.Listener: only the members this plug-in calls.
package org.bukkit.event;

public interface Listener {
}
