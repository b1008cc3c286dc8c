/*
 * Checks for a newer plugin build through the updater obtained from Utils and acts on the result.
 * When needsUpdate reports one, every online player is kicked with the colour-translated
 * ServerStopMessage from messages.yml before update is called. Otherwise the console is told the
 * running version is current, with wording chosen by the update channel.
 */
package evderia.birthdays.AutoUpdater;

import java.io.File;

import evderia.birthdays.Main;
import evderia.birthdays.PluginUtils.GeneralUtils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Updater {

	Utils utils = new Utils();
	SpigotPluginUpdater spu = utils.getUpdater();
	
	private File Message = new File(Main.getInst().getDataFolder(), "messages.yml");
	/**
	 * Field initializers run when an Updater is constructed, so messages.yml is read once per
	 * instance and later edits to the file are not picked up.
	 */
	private FileConfiguration GetMessages = YamlConfiguration.loadConfiguration(Message);

	public void StartUpdater()
	{
		String CurrVersion = Main.getInst().getDescription().getVersion();
		if (spu.needsUpdate())
		{
			// Kick everyone before the update is applied
			for (Player online : Bukkit.getOnlinePlayers())
			{
				online.kickPlayer(ChatColor.translateAlternateColorCodes('&', GetMessages.getString("ServerStopMessage")));
			}
			spu.update();
		} else {
			if (utils.isBetaChannel())
			{
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Birthday &f>> &aUpdate channel beta >> &cYou're using latest beta version of Birthday"));
			} else {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Birthday &f>> &aYou're running latest version of &4Birthday &d( &5" + CurrVersion + " &d)"));
			}
		}

	}

}
