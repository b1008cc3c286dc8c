/*
 * Acts as the plugin's entry point. The constructor publishes the instance statically so that
 * other classes can reach the plugin through getInst. onEnable loads config and messages, builds
 * the helpers, schedules the update check, reports the bStats choice, prepares MySQL or SQLite
 * according to BirthdayManagedBy, checks the config version, and only then registers the two
 * command executors. onDisable closes an SQLite connection.
 */
package evderia.birthdays;

import java.io.File;
import java.sql.SQLException;

import evderia.birthdays.Commands.PlayerCommands;
import evderia.birthdays.Commands.StaffCommands;
import evderia.birthdays.PluginUtils.FileManager.Commands.CommandList;
import evderia.birthdays.PluginUtils.FileManager.Configs.CheckConfigVer;
import evderia.birthdays.PluginUtils.FileManager.Configs.Config;
import evderia.birthdays.PluginUtils.FileManager.Messages.Message;
import evderia.birthdays.PluginUtils.GenSongFile;
import evderia.birthdays.PluginUtils.GeneralUtils.Utils;
import evderia.birthdays.PluginUtils.Metrics;
import evderia.birthdays.PluginUtils.MySQL.SqlConnection;
import evderia.birthdays.PluginUtils.OnDisable;
import evderia.birthdays.PluginUtils.OnEnable;
import evderia.birthdays.PluginUtils.SQLite.SqLite;
import evderia.birthdays.PluginUtils.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin {
	public static Main inst;
	public Main()
	{
		// The static instance is set in the constructor, before onEnable runs. Field initializers
		// elsewhere, such as those in PlayerCommands, call getInst when their objects are built.
		inst = this;
	}
	public static Main getInst()
	{
		return inst;
	}

	public static File file;

	private SqlConnection MySQL = new SqlConnection();

	@Override
	public void onEnable() {
		// This order matters: Config and Message are created before any later step reads getConfig
		// or messages.
		new OnEnable(this);

		new Config();
		new Message();
		new Utils(this, this);
		new CommandList(this);

		// Run the update checker after a delay
		new BukkitRunnable() {
			@Override
			public void run() {
				new UpdateChecker(inst.getConfig());
			}
		}.runTaskLater(this, 100L);


		FileConfiguration config2 = Main.getInst().getConfig();

		// With Metrics.bStats absent or false, Bukkit's getBoolean gives false, so a warning is
		// printed instead of starting metrics.
		if(config2.getBoolean("Metrics.bStats")) {
			Metrics metrics = new Metrics(this);
			metrics.getPluginData();
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Birthday &f>> &ASync with bStats successfully"));
		} else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Birthday &f>> &cSyncs with bStats are disabled, please note that if you decide to don't share your server info, I will think that you are not using the plugin, causing that the plugin stops getting support, consider to enable stats with metrics"));
		}

		//if you are using SQL database, proceed to setup it!
		if(Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("SQL")) {
			String Host = getInst().getConfig().getString("MySQL.Host");
			// getInt returns 0 when MySQL.Port is missing.
			Integer Port = getInst().getConfig().getInt("MySQL.Port");
			String User = getInst().getConfig().getString("MySQL.User");
			String Pass = getInst().getConfig().getString("MySQL.Password");
			String Data = getInst().getConfig().getString("MySQL.Database");
			// SetupSQL takes its arguments in a different order from the reads above: host,
			// database, user, password, port.
			MySQL.SetupSQL(Host, Data, User, Pass, Port); //Set up the SQL database credentials

			//Set up the table if it doesn't exist
			if(!MySQL.TableExists()) {
				MySQL.SetUpTable();
			}
		}
		else if(Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("Lite")) { //If use SqLite database
			// Three separate SqLite objects are built here. load runs on the second one, and the
			// table check runs on the third.
			new SqLite(this);
			SqLite lite = new SqLite(this);
			lite.load();
			SqLite Lite = new SqLite(this);
			// A missing table is reported as a fresh setup, and an existing table as a successful
			// connection.
			if(!Lite.TableExists()) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Birthday &f>> &aSQLite have been setup successfully"));
			} else {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Birthday &f>> &aConnected with SQLite successfully"));
			}
		} else if(Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("File")) {

		} else {
			// For any other value, "{file}" in the notice is replaced with the configured value
			// after color translation. config.yml is then renamed to config_backup.yml, and Config
			// runs again.
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Birthday &f>> &cUnknown file data type `{file}` back setting to default").replace("{file}", Main.getInst().getConfig().getString("BirthdayManagedBy")));
			File f = new File(Main.getInst().getDataFolder(), "config.yml");
			File cfgbackup = new File(getInst().getDataFolder(), "config_backup.yml");
			f.renameTo(cfgbackup);
			try {
				f.delete();
			} catch (NullPointerException ex) {}
			new Config();
		}
		new CheckConfigVer();
		// The song file is checked once the config is in force.
		new GenSongFile();
		
		//Set up the commands
		this.getCommand("bth").setExecutor(new PlayerCommands());
		this.getCommand("bths").setExecutor(new StaffCommands());
	}

	/**
	 * Each call returns a new SqLite bound to the running plugin, not a shared instance.
	 */
	public static SqLite Data() {
		return new SqLite(Main.getInst());
	}

	@Override
	public void onDisable() {
		new OnDisable(this);
		try {
			// A fresh SqLite object is used for the close, whatever value BirthdayManagedBy holds.
			// Any SQLException is only printed.
			new SqLite(this).getSQLConnection().close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
