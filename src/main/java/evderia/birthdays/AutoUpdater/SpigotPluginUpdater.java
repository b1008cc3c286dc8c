package evderia.birthdays.AutoUpdater;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.bukkit.plugin.Plugin;

/**
 * Reads the latest version from the update page, whose whole text is a version such as 1.1.
 */
public class SpigotPluginUpdater {

	private Plugin plugin;
	private String url;

	public SpigotPluginUpdater(Plugin plugin, String url) {
		this.plugin = plugin;
		this.url = url;
	}

	/**
	 * The version the page names, or the running version when the page can't be read.
	 */
	public String GetLatest() {
		try {
			URLConnection connection = new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
				String latest = reader.readLine();
				if (latest != null && latest.trim().matches("\\d+(\\.\\d+)*")) {
					return latest.trim();
				}
			}
		} catch (IOException e) {
			plugin.getLogger().warning("Could not read the latest version from " + url + ": " + e);
		}
		return plugin.getDescription().getVersion();
	}

	/**
	 * Whether the latest version is higher than the running one, comparing each part as a number.
	 */
	public boolean isOutdated() {
		String[] latest = GetLatest().split("\\.");
		String[] current = plugin.getDescription().getVersion().split("\\.");
		for (int i = 0; i < Math.max(latest.length, current.length); i++) {
			int l = i < latest.length ? Integer.parseInt(latest[i]) : 0;
			int c = i < current.length ? Integer.parseInt(current[i]) : 0;
			if (l != c) {
				return l > c;
			}
		}
		return false;
	}
}
