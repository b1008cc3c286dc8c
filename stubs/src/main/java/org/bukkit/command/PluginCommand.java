// Stand-in for the Bukkit API type org.bukkit.command.PluginCommand: only the members this plug-in calls.
package org.bukkit.command;

import java.util.logging.Level;

import org.bukkit.plugin.Plugin;

/** A command declared in a plug-in's plugin.yml; runs the executor set for it. */
public class PluginCommand extends Command {
	private final Plugin owner;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner) {
		super(name);
		this.owner = owner;
	}

	public Plugin getPlugin() { return owner; }

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public CommandExecutor getExecutor() { return executor; }

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Bukkit throws CommandException for a disabled plug-in or a failing executor. This stub
		// instead messages the sender and returns false.
		if (!owner.isEnabled()) {
			sender.sendMessage("Command /" + label + " cannot run: plug-in " + owner.getName() + " is disabled.");
			return false;
		}
		if (executor == null) {
			sender.sendMessage("Command /" + label + " has no executor.");
			return false;
		}
		boolean ok;
		try {
			ok = executor.onCommand(sender, this, label, args);
		} catch (Throwable t) {
			owner.getServer().getLogger().log(Level.SEVERE,
					"Command /" + label + " of " + owner.getName() + " failed", t);
			sender.sendMessage("An internal error occurred while running /" + label + ".");
			return false;
		}
		if (!ok && getUsage().length() > 0) {
			for (String line : getUsage().replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return ok;
	}
}
