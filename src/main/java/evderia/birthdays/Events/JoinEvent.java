/*
 * Reacts to each player join. Players with the playerbth.receiveupdate permission get a notice
 * when the updater reports a newer release, plus a message from the class matching the detected
 * server version. A player with no stored file gets one with default birthday fields. Otherwise
 * birthday state is read from that file, or from MySQL or SQLite when the main config's
 * BirthdayManagedBy says so. On the birthday, a public or private celebration then runs once,
 * guarded by the Celebrated flag kept in the player file.
 */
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
import evderia.birthdays.PluginUtils.MySQL.SqlConnection;
import evderia.birthdays.PluginUtils.PrivateBirthdayStuff;
import evderia.birthdays.PluginUtils.PublicBirthdayStuff;
import evderia.birthdays.PluginUtils.SQLite.SqLite;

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
	
	/**
	 * Each flag tests whether the server implementation's package name contains a version tag, so
	 * a package ending in v1_12_R1 sets only minecraft12; the else-if chains act on the first true
	 * flag.
	 */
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
		// Wraps this player's own file; exists, getConfig and saveConfig below all act on it.
		ConfigManager cm = new ConfigManager(Main.getInst(), player);
		
		if (player.hasPermission("playerbth.receiveupdate")) {
			if (spu.isOutdated()) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bThere's a new version available of PlayerBTH"));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cNew: &f{new} &cActual: &f{actual}").replace("{new}", spu.GetLatest()).replace("{actual}", Main.getInst().getDescription().getVersion()));
				// If no flag matched, the player gets only the two text lines above.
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
		// On a first join the defaults are written and saved, and no birthday check runs until a
		// later join.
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
			// Both formats render today for string comparison: for day 24 of month 12, format
			// gives 24-12, and DateOn gives 12 followed by a hyphen and the four-digit year.
			SimpleDateFormat format =  new SimpleDateFormat("dd-MM");
			SimpleDateFormat DateOn = new SimpleDateFormat("MM-yyyy");
			// The file keeps the date as typed, "24/12"; SQL and Lite keep the birthday in the database, as "24-12".
			boolean BirthdaySet = f.getBoolean("Birthday.Set");
			// String.valueOf turns a missing date into the text null, which never equals a dd-MM
			// string, so an absent entry cannot trigger a celebration.
			String BirthdayDate = String.valueOf(f.getString("Birthday.Date")).replace("/", "-");
			String BirthdaySetOn = f.getString("Birthday.SetOn");
			boolean BirthdayPublic = f.getBoolean("Birthday.Public");
			// A value of SQL or Lite, in any letter case, replaces the four file values with the
			// database's, and any other value keeps the file's; Celebrated is always read from the
			// file.
			if (Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("SQL")) {
				SqlConnection MySQL = new SqlConnection();
				BirthdaySet = MySQL.BirthdayIsSet(PlayerUUID);
				BirthdayDate = MySQL.getBirthday(PlayerUUID);
				BirthdaySetOn = MySQL.getSetOn(PlayerUUID);
				BirthdayPublic = MySQL.BirthdayIsPublic(PlayerUUID);
			} else if (Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("Lite")) {
				SqLite SQLite = Main.Data();
				BirthdaySet = SQLite.BirthdayIsSet(PlayerUUID);
				BirthdayDate = SQLite.getBirthday(PlayerUUID);
				BirthdaySetOn = SQLite.getSetOn(PlayerUUID);
				BirthdayPublic = SQLite.BirthdayIsPublic(PlayerUUID);
			}
			// If Celebrated is set and today is the birthday, the celebration already ran, so the
			// join ends here; on any other day the flag is cleared and saved so the next birthday
			// can fire.
			if (!f.getBoolean("Birthday.Celebrated")) {
			}
			else {
				if (!format.format(now).equals(BirthdayDate)) {
					f.set("Birthday.Celebrated", false);
					cm.saveConfig();
				}
				else {
					return;
				}
			}
			if (!BirthdaySet) {
				
			}
			else {
				if (!format.format(now).equals(BirthdayDate)) {
					return;
				}
				else {
					// A birthday registered during the current month and year is skipped, so
					// setting it to today does not celebrate at once; SetOn must be in MM-yyyy
					// form to match.
					if (DateOn.format(now).equals(BirthdaySetOn)) {
						return;
					} else {
						if (BirthdayPublic) {
							// Constructed only for the effects of its constructor.
							new PublicBirthdayStuff(player);
							// The celebration saved the raised age in the player file; keep it.
							f.set("Birthday.Age", new ConfigManager(Main.getInst(), player).getConfig().get("Birthday.Age"));
							f.set("Birthday.Celebrated", true);
						} 
						else if (!BirthdayPublic) {
							new PrivateBirthdayStuff(player);
							f.set("Birthday.Age", new ConfigManager(Main.getInst(), player).getConfig().get("Birthday.Age"));
							f.set("Birthday.Celebrated", true);
						}
					}
				}
			}
			// Runs for every existing player who did not return early, persisting any Celebrated
			// or Age change.
			cm.saveConfig();
		}
	}

}
