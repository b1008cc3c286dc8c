// Stand-in for the Bukkit API type org.bukkit.plugin.InvalidDescriptionException: only the members this plug-in calls.
package org.bukkit.plugin;

public class InvalidDescriptionException extends Exception {
	private static final long serialVersionUID = 1L;

	public InvalidDescriptionException(String message) { super(message); }

	public InvalidDescriptionException(String message, Throwable cause) { super(message, cause); }
}
