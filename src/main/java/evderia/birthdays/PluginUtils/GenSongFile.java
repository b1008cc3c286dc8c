/*
 * Makes sure the song named by the BirthdaySong config key exists as an .nbs file in the plugin's
 * Songs folder, doing all of its work in the constructor. The two bundled names, Birthday and
 * BirthdayInYellow, are matched case-insensitively and copied out of the plugin jar only when the
 * target file is missing, so an existing file there is kept as it is. Any other name is looked up
 * as a bundled resource, and a console notice is sent when none exists. A blank value instead
 * prints one randomly picked joke line to the console.
 */
package evderia.birthdays.PluginUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import evderia.birthdays.Main;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;

public class GenSongFile implements Listener {

	public GenSongFile()
	{
		FileConfiguration Config = Main.getInst().getConfig();
		String SongName = Config.getString("BirthdaySong");
		if (!SongName.isEmpty())
		{
			// Example: with BirthdaySong set to Party, the name becomes Party.nbs and the file
			// checked is Songs/Party.nbs.
			String NbsSong = SongName + ".nbs";
			File BirthdayFolder = new File(Main.getInst().getDataFolder() + "/Songs/");
			File BirthdayFile = new File(Main.getInst().getDataFolder() + "/Songs/", NbsSong);
			File DefaultSong = new File(Main.getInst().getDataFolder() + "/Songs/", "Birthday.nbs");
			File Simpson = new File(Main.getInst().getDataFolder() + "/Songs/", "BirthdayInYellow.nbs");
			if (!BirthdayFolder.exists())
			{
				BirthdayFolder.mkdir();
			}
			if (SongName.equalsIgnoreCase("Birthday"))
			{
				if (!DefaultSong.exists())
				{
					InputStream SongFile = Main.getInst().getResource("Birthday.nbs");
					// The IOException is only printed, so a failed copy leaves the song file
					// missing without stopping the constructor.
					try {
						FileUtils.copyInputStreamToFile(SongFile, DefaultSong);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}		
			} else if (SongName.equalsIgnoreCase("BirthdayInYellow")) {
				if (!Simpson.exists())
				{
					InputStream SongFile = Main.getInst().getResource("BirthdayInYellow.nbs");
					try {
						FileUtils.copyInputStreamToFile(SongFile, Simpson);
					}catch (IOException e) {
						e.printStackTrace();
					}
				}
			} else {
				if (!BirthdayFile.exists())
				{
					InputStream CustomSong = Main.getInst().getResource(NbsSong);
					if (CustomSong != null)
					{
						InputStream SongFile = Main.getInst().getResource("Birthday.nbs");
						try {
							if (SongFile != null)
							{
								FileUtils.copyInputStreamToFile(SongFile, DefaultSong);
							}
						}catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						// The {1} placeholder is replaced after colour translation, using the raw
						// config value.
						Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Birthday &f>> &cSong file called {1}.nbs can't be found, using default instead").replace("{1}", Config.getString("BirthdaySong")));
					}
				}
			}
		} else {
			List<String> messages = new ArrayList<String>();
			String Prefix = "&7Birthday &f>> ";
			messages.add("&aSong file in blank, what a pity that you don't want to play a song to the players, YOU'RE DISGUSTING!");
			messages.add("&aI'm loocking for a song, can you find it?, oh wait, I see that you left song file in blank, DON'T YOU LIKE TO USE SONGS?");
			messages.add("&aBirds sings, People make music, and you, don't use it");
			messages.add("&aAs humman, you can open config.yml and PUT BIRTHDAY SONG NOW!");
			messages.add("&aDuring eons, people have been singing Happy Birthday on other's people birthdays, but now, you are about to break that tradition, what a embarassue, is not?");
			messages.add("&aDon't worry mate, all these messages are joke, but seriously, PUT A SONG. GOD DAMN");
			// nextInt(size) returns 0 to 5 for the six messages, so any of them can be picked and
			// the index always stays in range.
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + messages.get(new Random().nextInt(messages.size()))));
		}
	}
}
