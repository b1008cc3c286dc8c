/*
 * Backs up and regenerates config.yml when its configVer entry is absent or is not "1.0". The
 * constructor creates the backups folder and loads the current settings into memory. On an
 * outdated config it deletes the file, reports the backup location, has Config run and saves the
 * in-memory settings to a timestamped backup.
 */
package evderia.birthdays.PluginUtils.FileManager.Configs;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import evderia.birthdays.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class CheckConfigVer implements Listener {

	public CheckConfigVer() {

		File BackupsFolder = new File(Main.getInst().getDataFolder() + "/backups");
		File config = new File(Main.getInst().getDataFolder(), "config.yml");
		// Loaded before any file is touched, so cfg still holds the old settings after config.yml
		// is deleted.
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

		if (!BackupsFolder.exists()) {
			BackupsFolder.mkdir();
		}

		// With no config.yml on disk, nothing is backed up or regenerated.
		if (config.exists()) {
			if (cfg.isSet("configVer")) {
				String Version = cfg.getString("configVer");

				Date date = new Date();
				// The pattern contains a slash, so the backup path becomes
				// backups/config_<yyyy-MM-dd>/<HH_mm>.yml: one folder per day and one file per
				// minute, and two runs in the same minute target the same file.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd/HH_mm");

				// The match is exact text, so a value such as "1.00" also counts as outdated.
				if (!Version.equals("1.0")) {
					File backupFile = new File(BackupsFolder, "config_" + format.format(date) + ".yml");
					YamlConfiguration.loadConfiguration(backupFile);
					config.delete();
					config.renameTo(backupFile);

					// Removing the file name from the path leaves the folder part, which is
					// printed in gold, followed by the file name in green.
					Bukkit.getConsoleSender()
							.sendMessage(ChatColor.translateAlternateColorCodes('&',
									"&7Birthday &f>> &cConfig version is old, saving actual on &6"
											+ backupFile.getPath().replace(backupFile.getName(), "") + "&a"
											+ backupFile.getName() + " &cand generating a new one"));

					new evderia.birthdays.PluginUtils.FileManager.Configs.Config();
					// The old settings are still held in memory and written to the backup file
					try {
						cfg.save(backupFile);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} else {
				// A config with no configVer key at all goes through the same backup and
				// regeneration steps.
				Date date = new Date();
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd/HH_mm");

				File backupFile = new File(BackupsFolder, "config_" + format.format(date) + ".yml");
				YamlConfiguration.loadConfiguration(backupFile);
				config.delete();
				config.renameTo(backupFile);

				Bukkit.getConsoleSender()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&7Birthday &f>> &cConfig version is old, saving actual on &6"
										+ backupFile.getPath().replace(backupFile.getName(), "") + "&a"
										+ backupFile.getName() + " &cand generating a new one"));

				new Config();
				try {
					// A failed backup save is only printed, and startup continues.
					cfg.save(backupFile);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

}
