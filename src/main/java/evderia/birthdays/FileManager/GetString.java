package evderia.birthdays.FileManager;

import java.io.File;

import evderia.birthdays.Main;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Looks up texts: messages.yml is read on each call, so edits to it show without a restart.
 */
public class GetString {

	public String getMessage(String key) {
		return YamlConfiguration.loadConfiguration(new File(Main.getInst().getDataFolder(), "messages.yml")).getString(key);
	}

	public String getConfig(String key) {
		return Main.getInst().getConfig().getString(key);
	}
}
