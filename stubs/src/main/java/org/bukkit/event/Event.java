// Stand-in for the Bukkit API type org.bukkit.event.Event: only the members this plug-in calls.
package org.bukkit.event;

/** Something that happened on the server, handed to the @EventHandler methods of listeners. */
public abstract class Event {
	public String getEventName() { return getClass().getSimpleName(); }
}
