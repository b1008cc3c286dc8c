/*
 * Reads the shared bStats settings, then hands a MetricsBase two data callbacks, a hook that runs
 * its tasks on the server's main thread, the plugin's enabled check and logging to the plugin
 * logger. If the settings can't be read, no MetricsBase is made.
 */
package evderia.birthdays.PluginUtils;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bstats.MetricsBase;
import org.bstats.config.MetricsConfig;
import org.bstats.json.JsonObjectBuilder;
import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Reports the plug-in's and the server's data to bStats, unless the server owner turned bStats
 * off in plugins/bStats/config.txt.
 */
public class Metrics {

	/**
	 * This plug-in's id at bStats.
	 */
	private static final int SERVICE_ID = 0;

	private Plugin plugin;

	public Metrics(Plugin plugin) {
		this.plugin = plugin;
		MetricsConfig config;
		try {
			// The bStats folder sits in the plugins folder, so every plugin that uses bStats
			// shares this file.
			config = new MetricsConfig(new File(new File(plugin.getDataFolder().getParentFile(), "bStats"), "config.txt"), true);
		} catch (IOException e) {
			plugin.getLogger().log(Level.WARNING, "Could not read the bStats settings", e);
			// Returning here means no data is ever sent for this run.
			return;
		}
		// The settings file decides whether reporting is on and which log lines are written.
		new MetricsBase("bukkit", config.getServerUUID(), SERVICE_ID, config.isEnabled(), this::appendPlatformData, this::appendServiceData,
				task -> Bukkit.getScheduler().runTask(plugin, task), plugin::isEnabled,
				(message, error) -> plugin.getLogger().log(Level.WARNING, message, error), message -> plugin.getLogger().info(message),
				config.isLogErrorsEnabled(), config.isLogSentDataEnabled(), config.isLogResponseStatusTextEnabled(), true);
	}

	/**
	 * The plug-in's part of the data that is sent.
	 */
	public JsonObjectBuilder.JsonObject getPluginData() {
		// Holds only the plugin name and version, not the server fields from appendPlatformData.
		JsonObjectBuilder builder = new JsonObjectBuilder();
		appendServiceData(builder);
		return builder.build();
	}

	private void appendServiceData(JsonObjectBuilder builder) {
		builder.appendField("pluginName", plugin.getDescription().getName());
		builder.appendField("pluginVersion", plugin.getDescription().getVersion());
	}

	private void appendPlatformData(JsonObjectBuilder builder) {
		builder.appendField("playerAmount", Bukkit.getOnlinePlayers().size());
		// Online mode is sent as 1 or 0, not as a boolean.
		builder.appendField("onlineMode", Bukkit.getOnlineMode() ? 1 : 0);
		builder.appendField("bukkitVersion", Bukkit.getVersion());
		builder.appendField("bukkitName", Bukkit.getName());
		// The Java and operating system fields come from the standard JVM system properties.
		builder.appendField("javaVersion", System.getProperty("java.version"));
		builder.appendField("osName", System.getProperty("os.name"));
		builder.appendField("osArch", System.getProperty("os.arch"));
		builder.appendField("osVersion", System.getProperty("os.version"));
		builder.appendField("coreCount", Runtime.getRuntime().availableProcessors());
	}
}
