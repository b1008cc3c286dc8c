/*
 * Runs its whole startup routine in the constructor. It prints a console banner naming the
 * detected server version, and schedules the plugin's own disabling when no known version matches.
 * It then warns when the running version is numerically above the latest published one, and
 * downloads and enables NoteBlockAPI if that plugin is not loaded. These steps run in that order
 * within one call, and the scheduled disable does not stop the later steps.
 */
package evderia.birthdays.PluginUtils;

import evderia.birthdays.AutoUpdater.Dependencies.DependencyDownloader;
import evderia.birthdays.AutoUpdater.SpigotPluginUpdater;
import evderia.birthdays.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class OnEnable implements Listener {
	private SpigotPluginUpdater spu = new SpigotPluginUpdater(Main.getInst(), "http://files.plugin-author.example/Plugins/Updater/Birthday/plugin.html"); 
	
	/**
	 * Each flag tests the server implementation's package name for a version tag; the chain below
	 * reports only the first match.
	 */
	private boolean minecraft8 = Bukkit.getServer().getClass().getPackage().getName().contains("1_8");
	private boolean minecraft9 = Bukkit.getServer().getClass().getPackage().getName().contains("1_9");
	private boolean minecraft10 = Bukkit.getServer().getClass().getPackage().getName().contains("1_10");
	private boolean minecraft11 = Bukkit.getServer().getClass().getPackage().getName().contains("1_11");
	private boolean minecraft12 = Bukkit.getServer().getClass().getPackage().getName().contains("1_12");
	private boolean minecraft13 = Bukkit.getServer().getClass().getPackage().getName().contains("1_13");
	private boolean minecraft14 = Bukkit.getServer().getClass().getPackage().getName().contains("1_14");
	private boolean minecraft15 = Bukkit.getServer().getClass().getPackage().getName().contains("1_15");
	
	public OnEnable(final Plugin plugin) {
		final String PlName = Main.getInst().getDescription().getName();
		final String PlVer = plugin.getDescription().getVersion();
        final String Space = "";
        final String Line = ChatColor.translateAlternateColorCodes('&', "&8&m------------------");
        final ConsoleCommandSender ConsoleSender = Bukkit.getConsoleSender();
        ConsoleSender.sendMessage(Line);
        ConsoleSender.sendMessage(Space);
        if (minecraft8) {
        	ConsoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cStarting support for version: &d1.8"));
        } else if (minecraft9) {
        	ConsoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cStarting support for version: &d1.9"));
        } else if (minecraft10) {
        	ConsoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cStarting support for version: &d1.10"));
        } else if (minecraft11) {
        	ConsoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cStarting support for version: &d1.11"));
        } else if (minecraft12) {
        	ConsoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cStarting support for version: &d1.12"));
        } else if (minecraft13) {
        	ConsoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cStarting support for version: &d1.13"));
        } else if (minecraft14) {
        	ConsoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cStarting support for version: &d1.14"));
        } else if (minecraft15) {
        	ConsoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cStarting support for version: &d1.15"));
        	ConsoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4PLEASE NOTE: 1.15 IS THE NEWER VERSION OF MINECRAFT, SO IT MAY CONTENT SOME ERRORS/BUGS"));
        } else {
        	// Reached when no flag is true; the plugin keeps running and finishes this constructor
        	// before the delayed task fires.
        	ConsoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4Unsupported/Unknown minecraft version, plugin will be disabled in 10 seconds to avoid errors"));
        	// 200 ticks is 10 seconds at the standard 20 ticks per second, matching the message
        	// above.
        	new BukkitRunnable() {
				
				@Override
				public void run() {
					// The plugin is looked up by its own descriptor name and disabled through the
					// plugin manager.
					Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin(Main.getInst().getDescription().getName()));
					
				}
			}.runTaskLater(Main.getInst(), 200);
        }
        ConsoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b{name} &3{version}").replace("{name}", PlName).replace("{version}", PlVer));
        ConsoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aActivated"));
        ConsoleSender.sendMessage(Space);
        ConsoleSender.sendMessage(Line);
        
        // Versions become integers by dropping the dots, so 1.2.3 becomes 123, 1.10 becomes 110
        // and 1.9 becomes 19. Any non-digit left over makes parseInt throw, which ends the
        // constructor before the dependency step.
        int Latest = Integer.parseInt(spu.GetLatest().replace(".", ""));
        int Current = Integer.parseInt(Main.getInst().getDescription().getVersion().replace(".", ""));
        // An equal or newer published version prints nothing.
        if (Latest == Current) {
        	
        }
        else if (Latest > Current)
        {

        }
        else
        {
        	// Only a local version numerically above the latest published one reaches this
        	// warning.
        	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&7Birthday &f>> &cPlugin version is higher than latest version, if you downloaded this from another web wich is not &dhttps://www.spigotmc.org/resources/playerbirthday.73424/ &cor &dhttps://plugin-author.example/plugins/playerbirthday/ &cor &dhttp://files.plugin-author.example/Plugins/&c, then maybe someone is triying to infect your PC with a fake plugin with a virus or a bitcoin miner, or if you paid for this plugin, then, someone scammed you because this plugin is free"));
        }
        
        //Dependencies
        DependencyDownloader downloader = new DependencyDownloader(Main.getInst());
        // NoteBlockAPI is fetched only when the plugin manager has no plugin by that name.
        if (Bukkit.getPluginManager().getPlugin("NoteBlockAPI") == null) {
        	Main.getInst().getLogger().severe("Dependency NoteBlockAPI not found, downloading it for you ;)");
        	// Passes the dependency's name and the identifier string the downloader uses to fetch
        	// it.
        	downloader.downloadDependency("NoteBlockAPI", "19287");
        	// Enabling happens only if the downloader reports the download loaded; getPlugin must
        	// then find NoteBlockAPI, since its result goes straight to enablePlugin.
        	if (downloader.hasLoaded()) {
        		Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().getPlugin("NoteBlockAPI"));
        	}
        }
    }
	
}
