// Stand-in for the Bukkit API type org.bukkit.plugin.InvalidPluginException: only the members this plug-in calls.
package org.bukkit.plugin;

public class InvalidPluginException extends Exception {
	private static final long serialVersionUID = 1L;

	public InvalidPluginException(String message) { super(message); }

	public InvalidPluginException(String message, Throwable cause) { super(message, cause); }
}
