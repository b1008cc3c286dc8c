package evderia.birthdays.Events;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import evderia.birthdays.AutoUpdater.SpigotPluginUpdater;
import evderia.birthdays.FileManager.PlayerFiles.ConfigManager;
import evderia.birthdays.Main;
import evderia.birthdays.PluginUtils.GeneralUtils.v_1_10_UpdateMsg;
import evderia.birthdays.PluginUtils.GeneralUtils.v_1_11_UpdateMsg;
import evderia.birthdays.PluginUtils.GeneralUtils.v_1_12_UpdateMsg;
import evderia.birthdays.PluginUtils.GeneralUtils.v_1_13_UpdateMsg;
import evderia.birthdays.PluginUtils.GeneralUtils.v_1_14_UpdateMsg;
import evderia.birthdays.PluginUtils.GeneralUtils.v_1_15_UpdateMsg;
import evderia.birthdays.PluginUtils.GeneralUtils.v_1_8_UpdateMsg;
import evderia.birthdays.PluginUtils.GeneralUtils.v_1_9_UpdateMsg;
import evderia.birthdays.PluginUtils.PrivateBirthdayStuff;
import evderia.birthdays.PluginUtils.PublicBirthdayStuff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
	private Main plugin;
	public JoinEvent(final Main plugin) {
        this.plugin = plugin;
    }
	SpigotPluginUpdater spu = new SpigotPluginUpdater(Main.getInst(), "http://files.plugin-author.example/Plugins/Updater/Birthday/plugin.html");
	
	private boolean minecraft8 = Bukkit.getServer().getClass().getPackage().getName().contains("1_8");
	private boolean minecraft9 = Bukkit.getServer().getClass().getPackage().getName().contains("1_9");
	private boolean minecraft10 = Bukkit.getServer().getClass().getPackage().getName().contains("1_10");
	private boolean minecraft11 = Bukkit.getServer().getClass().getPackage().getName().contains("1_11");
	private boolean minecraft12 = Bukkit.getServer().getClass().getPackage().getName().contains("1_12");
	private boolean minecraft13 = Bukkit.getServer().getClass().getPackage().getName().contains("1_13");
	private boolean minecraft14 = Bukkit.getServer().getClass().getPackage().getName().contains("1_14");
	private boolean minecraft15 = Bukkit.getServer().getClass().getPackage().getName().contains("1_15");

	
	@EventHandler
	public void OnPlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		String PlayerName = player.getName();
		UUID PlayerUUID = player.getUniqueId();
		ConfigManager cm = new ConfigManager(Main.getInst(), player);
		
		if (player.hasPermission("playerbth.receiveupdate")) {
			if (spu.isOutdated()) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bThere's a new version available of PlayerBTH"));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cNew: &f{new} &cActual: &f{actual}").replace("{new}", spu.GetLatest()).replace("{actual}", Main.getInst().getDescription().getVersion()));
				if (minecraft8) {
					new v_1_8_UpdateMsg(player);
				} else if (minecraft9) {
					new v_1_9_UpdateMsg(player);
				} else if (minecraft10) {
					new v_1_10_UpdateMsg(player);
				} else if (minecraft11) {
					new v_1_11_UpdateMsg(player);
				} else if (minecraft12)  {
					new v_1_12_UpdateMsg(player);
				} else if (minecraft13) {
					new v_1_13_UpdateMsg(player);
				} else if (minecraft14) {
					new v_1_14_UpdateMsg(player);
				} else if (minecraft15) {
					new v_1_15_UpdateMsg(player);
				}
			}
		}
		if (!cm.exists()) {
			FileConfiguration f = cm.getConfig();
			f.set("Name", PlayerName);
			f.set("UUID", PlayerUUID.toString());
			f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
			f.set("Birthday.Set", false);
			f.set("Birthday.Date", "");
			f.set("Birthday.SetOn", "");
			f.set("Birthday.Public", true);
			f.set("Birthday.Celebrated", false);
			f.set("Birthday.Age", "");
			cm.saveConfig();
		} else {
			FileConfiguration f = cm.getConfig();
			
			Date now = new Date();
			SimpleDateFormat format =  new SimpleDateFormat("dd-MM");
			SimpleDateFormat DateOn = new SimpleDateFormat("MM-yyyy");
			if (!f.getBoolean("Birthday.Celebrated")) {
			}
			else {
				if (!format.format(now).equals(f.getString("Birthday.Date"))) {
					f.set("Birthday.Celebrated", false);
					cm.saveConfig();
				}
				else {
					return;
				}
			}
			if (!f.getBoolean("Birthday.Set")) {
				
			}
			else {
				if (!format.format(now).equals(f.getString("Birthday.Date"))) {
					return;
				}
				else {
					if (DateOn.format(now).equals(f.getString("Birthday.SetOn"))) {
						return;
					} else {
						if (f.getBoolean("Birthday.Public")) {
							new PublicBirthdayStuff(player);
							f.set("Birthday.Celebrated", true);
						} 
						else if (!f.getBoolean("Birthday.Public")) {
							new PrivateBirthdayStuff(player);
							f.set("Birthday.Celebrated", true);
						}
					}
				}
			}
			cm.saveConfig();
		}
	}

}
