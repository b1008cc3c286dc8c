/*
 * Compares the running version with the one on the update page and prints one console line, either
 * the newer and running versions or a notice that this is the latest.
 */
package evderia.birthdays.PluginUtils;

import evderia.birthdays.AutoUpdater.SpigotPluginUpdater;
import evderia.birthdays.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Tells the console whether a newer version exists.
 */
public class UpdateChecker {

	public UpdateChecker(FileConfiguration config) {
		SpigotPluginUpdater spu = new SpigotPluginUpdater(Main.getInst(), "http://files.plugin-author.example/Plugins/Updater/Birthday/plugin.html");
		String CurrVersion = Main.getInst().getDescription().getVersion();
		// Parts compare as numbers, so latest 1.10 against running 1.9 gives 10 > 9 and counts as
		// newer. An unreadable page yields the running version and leads to the else branch.
		if (spu.isOutdated()) {
			// GetLatest is called again here, so the page is read a second time.
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Birthday &f>> &bThere's a new version available &cNew: &f{new} &cActual: &f{actual}").replace("{new}", spu.GetLatest()).replace("{actual}", CurrVersion));
		} else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Birthday &f>> &aYou're running latest version of &4Birthday &d( &5" + CurrVersion + " &d)"));
		}
	}
}
