// Stand-in for the Bukkit API type org.bukkit.plugin.Plugin: only the members this plug-in calls.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	String getName();

	PluginDescriptionFile getDescription();

	/** SERVER/plugins/NAME */
	File getDataFolder();

	FileConfiguration getConfig();

	InputStream getResource(String filename);

	void saveResource(String resourcePath, boolean replace);

	Logger getLogger();

	Server getServer();

	boolean isEnabled();

	void onEnable();

	void onDisable();
}
