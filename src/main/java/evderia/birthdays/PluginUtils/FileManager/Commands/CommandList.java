/*
 * Makes sure commands.yml exists in the plugin data folder and defines the player, console and
 * message keys. The constructor copies the bundled default when the file is missing, then
 * CheckConfigs reads it again from disk.
 */
package evderia.birthdays.PluginUtils.FileManager.Commands;

import java.io.File;

import evderia.birthdays.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class CommandList implements Listener{
	
	public CommandList(Main main) {
		
		File CmdFile = new File(Main.getInst().getDataFolder(),"commands.yml");
		YamlConfiguration.loadConfiguration(CmdFile);
		
		if (!CmdFile.exists()) {
			// The true flag lets the bundled copy overwrite any file already at that path.
			main.saveResource("commands.yml", true);
		}
		
		
		
		CheckConfigs(main);
		
	}
	
	void CheckConfigs(Main main) {
		
		File CmdFile = new File(Main.getInst().getDataFolder(),"commands.yml");
		FileConfiguration CMD = YamlConfiguration.loadConfiguration(CmdFile);

		// Any one missing top-level key replaces the whole file with the bundled default, so edits
		// to the other keys are lost.
		if (!CMD.isSet("player")) {
			main.saveResource("commands.yml", true);
		}
		
		if (!CMD.isSet("console")) {
			main.saveResource("commands.yml", true);
		}
		
		if (!CMD.isSet("message")) {
			main.saveResource("commands.yml", true);
		}
		
	}

}
