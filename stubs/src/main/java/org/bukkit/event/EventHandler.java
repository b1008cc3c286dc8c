// Stand-in for the Bukkit API type org.bukkit.event.EventHandler: only the members this plug-in calls.
package org.bukkit.event;

import java.lang.annotation.*;

/** Marks a listener method taking one event; the plugin manager calls it for each such event. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
}
