package evderia.birthdays.PluginUtils.FileManager.Configs;

import evderia.birthdays.Main;

/**
 * Writes config.yml from the jar when it is missing and puts what is on disk in force.
 */
public class Config {

	public Config() {
		Main.getInst().saveDefaultConfig();
		Main.getInst().reloadConfig();
	}
}
