// Stand-in for the Bukkit API type org.bukkit.Server: only the members this plug-in calls.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.map.MapView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	String getName();

	String getVersion();

	String getBukkitVersion();

	boolean getOnlineMode();

	Collection<? extends Player> getOnlinePlayers();

	ConsoleCommandSender getConsoleSender();

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	boolean dispatchCommand(CommandSender sender, String commandLine);

	/** The map with this id, made (with one default renderer) when new. */
	MapView getMap(int id);

	/** The server's log; each record is printed to the server output. */
	Logger getLogger();
}
