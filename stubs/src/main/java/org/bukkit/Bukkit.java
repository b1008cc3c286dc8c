// Stand-in for the Bukkit API type org.bukkit.Bukkit: only the members this plug-in calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.map.MapView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Static facade over the one running server. */
public final class Bukkit {
	private static volatile Server server;

	private Bukkit() {
	}

	public static Server getServer() { return server; }

	/** Set by the server when it starts; a later server replaces an earlier one. */
	public static void setServer(Server s) { server = s; }

	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

	public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }

	public static PluginManager getPluginManager() { return server.getPluginManager(); }

	public static BukkitScheduler getScheduler() { return server.getScheduler(); }

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}

	public static MapView getMap(int id) { return server.getMap(id); }

	public static String getName() { return server.getName(); }

	public static String getVersion() { return server.getVersion(); }

	public static String getBukkitVersion() { return server.getBukkitVersion(); }

	public static boolean getOnlineMode() { return server.getOnlineMode(); }
}
