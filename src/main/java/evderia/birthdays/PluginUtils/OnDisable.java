/*
 * Prints a framed console banner announcing that the plugin, with its name and version, has been
 * deactivated; all the work happens in the constructor, so creating an instance is what prints it.
 */
package evderia.birthdays.PluginUtils;

import evderia.birthdays.AutoUpdater.SpigotPluginUpdater;
import evderia.birthdays.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class OnDisable implements Listener {
	
	private SpigotPluginUpdater spu = new SpigotPluginUpdater(Main.getInst(), "http://files.plugin-author.example/Plugins/Updater/Birthday/plugin.html"); 

	
	public OnDisable(final Plugin plugin) {
		// The name comes from the shared Main instance, the version from the plugin passed in.
		final String PlName = Main.getInst().getDescription().getName();
		final String PlVer = plugin.getDescription().getVersion();
        final String Space = "";
        // &8 gives dark gray and &m strikethrough, drawing the divider printed above and below.
        final String Line = ChatColor.translateAlternateColorCodes('&', "&8&m------------------");
        final ConsoleCommandSender ConsoleSender = Bukkit.getConsoleSender();
        ConsoleSender.sendMessage(Line);
        ConsoleSender.sendMessage(Space);
        ConsoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b{name} &3{version}").replace("{name}", PlName).replace("{version}", PlVer));
        ConsoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDeactivated"));
        ConsoleSender.sendMessage(Space);
        ConsoleSender.sendMessage(Line);
    }
	
}
