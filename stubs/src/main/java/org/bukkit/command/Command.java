// Stand-in for the Bukkit API type org.bukkit.command.Command: only the members this plug-in calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
	private final String name;
	private String usage = "";
	private List<String> aliases = new ArrayList<String>();

	protected Command(String name) { this.name = name; }

	public String getName() { return name; }

	public String getUsage() { return usage; }

	public Command setUsage(String usage) {
		this.usage = usage == null ? "" : usage;
		return this;
	}

	public List<String> getAliases() { return aliases; }

	public Command setAliases(List<String> aliases) {
		this.aliases = new ArrayList<String>(aliases);
		return this;
	}

	/** True when label is this command's name or one of its aliases, in any case. */
	public boolean matches(String label) {
		if (name.equalsIgnoreCase(label)) {
			return true;
		}
		for (String a : aliases) {
			if (a.equalsIgnoreCase(label)) {
				return true;
			}
		}
		return false;
	}

	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
