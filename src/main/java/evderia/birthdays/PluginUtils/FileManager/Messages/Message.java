package evderia.birthdays.PluginUtils.FileManager.Messages;

import java.io.File;

import evderia.birthdays.Main;

/**
 * Writes messages.yml from the jar when it is missing.
 */
public class Message {

	public Message() {
		if (!new File(Main.getInst().getDataFolder(), "messages.yml").exists()) {
			Main.getInst().saveResource("messages.yml", false);
		}
	}
}
