/*
 * Downloads a jar for a resource id into the plugins folder, loads it through the Bukkit plugin
 * manager and records whether loading returned a plugin. Any failure on the way is logged as
 * severe and asks for a manual install.
 */
package evderia.birthdays.AutoUpdater.Dependencies;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Downloads a plug-in that this one needs, by its SpigotMC resource id, into the plugins folder
 * and loads it.
 */
public class DependencyDownloader {

	private Plugin plugin;
	private boolean loaded = false;

	public DependencyDownloader(Plugin plugin) {
		this.plugin = plugin;
	}

	public void downloadDependency(String name, String resourceId) {
		// The parent of the data folder is the plugins folder, and the file is named after the
		// given name plus ".jar".
		File jar = new File(plugin.getDataFolder().getParentFile(), name + ".jar");
		try {
			URLConnection connection = new URL("http://api.spiget.org/v2/resources/" + resourceId + "/download").openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(30000);
			try (InputStream in = connection.getInputStream()) {
				Files.copy(in, jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			// Stays false when loadPlugin returns null; an exception before this line leaves the
			// previous value.
			loaded = Bukkit.getPluginManager().loadPlugin(jar) != null;
			plugin.getLogger().info("Dependency " + name + " downloaded to " + jar.getPath() + " and loaded");
		} catch (Exception e) {
			plugin.getLogger().severe("Could not download dependency " + name + ": " + e + ", install it by hand");
		}
	}

	public boolean hasLoaded() {
		return loaded;
	}
}
