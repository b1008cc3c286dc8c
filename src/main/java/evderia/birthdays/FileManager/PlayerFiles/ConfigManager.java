/*
 * Holds one player's YAML file, read once in the constructor and written back only through
 * saveConfig. Because the path joins the player's name with the dashless UUID, a renamed player
 * maps to a new file.
 */
package evderia.birthdays.FileManager.PlayerFiles;

import java.io.File;
import java.io.IOException;

import evderia.birthdays.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * A player's file, Users/NAME (UUID without dashes).yml in the data folder, loaded once.
 */
public class ConfigManager {

	private File file;
	private FileConfiguration config;

	public ConfigManager(Main main, Player player) {
		file = new File(main.getDataFolder() + "/Users", player.getName() + " (" + player.getUniqueId().toString().replace("-", "") + ").yml");
		config = YamlConfiguration.loadConfiguration(file);
	}

	/**
	 * False for a new player until the first saveConfig writes the file.
	 */
	public boolean exists() {
		return file.exists();
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save(file);
		} catch (IOException e) {
			// A failed save is printed and ignored, so the data stays only in memory.
			e.printStackTrace();
		}
	}
}
