// Stand-in for the Bukkit API type org.bukkit.plugin.java.JavaPlugin: only the members this plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.*;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLogger;

/**
 * Base class of a plug-in's main class. The plugin manager calls prepare(...) right before it
 * creates the main class, and the no-argument constructor takes those settings, so they are
 * in place while the subclass's constructor runs.
 */
public abstract class JavaPlugin implements Plugin {
	private static final ThreadLocal<Object[]> PENDING = new ThreadLocal<Object[]>();

	private final Server server;
	private final PluginDescriptionFile description;
	private final File dataFolder;
	private final ClassLoader resources;
	private final Logger logger;
	private final List<PluginCommand> commands = new ArrayList<PluginCommand>();
	private FileConfiguration config;
	private boolean enabled;

	/**
	 * For the plugin manager: the settings the next JavaPlugin created on this thread takes.
	 * resources is the class loader of the plug-in's own jar or folder (only its own files are read), or null.
	 */
	public static void prepare(Server server, PluginDescriptionFile description, File dataFolder, ClassLoader resources) {
		PENDING.set(new Object[] {server, description, dataFolder, resources});
	}

	public JavaPlugin() {
		Object[] p = PENDING.get();
		PENDING.remove();
		if (p == null) {
			throw new IllegalStateException(getClass().getName() + " must be created by the plugin manager");
		}
		server = (Server) p[0];
		description = (PluginDescriptionFile) p[1];
		dataFolder = (File) p[2];
		resources = (ClassLoader) p[3];
		logger = new PluginLogger(description.getName(), server == null ? null : server.getLogger());
		for (Map.Entry<String, Map<String, Object>> e : description.getCommands().entrySet()) {
			PluginCommand c = new PluginCommand(e.getKey(), this);
			Object usage = e.getValue().get("usage");
			Object aliases = e.getValue().get("aliases");
			c.setUsage(usage == null ? "" : String.valueOf(usage));
			List<String> al = new ArrayList<String>();
			for (Object a : aliases instanceof List ? (List<?>) aliases : aliases == null ? Collections.emptyList() : Arrays.asList(aliases)) {
				al.add(String.valueOf(a));
			}
			c.setAliases(al);
			commands.add(c);
		}
	}

	public final String getName() { return description.getName(); }

	public final PluginDescriptionFile getDescription() { return description; }

	public final File getDataFolder() { return dataFolder; }

	public final Server getServer() { return server; }

	public final Logger getLogger() { return logger; }

	public final boolean isEnabled() { return enabled; }

	/** For the plugin manager: marks the plug-in enabled, then calls onEnable, or onDisable then marks it disabled. */
	public final void setEnabled(boolean enable) {
		if (enable == enabled) {
			return;
		}
		if (enable) {
			enabled = true;
			onEnable();
		} else {
			try {
				onDisable();
			} finally {
				enabled = false;
			}
		}
	}

	/** The command of this plug-in with that name or alias (declared in plugin.yml), or null. */
	public PluginCommand getCommand(String name) {
		for (PluginCommand c : commands) {
			if (c.matches(name)) {
				return c;
			}
		}
		return null;
	}

	/** config.yml in the data folder, read on first use. */
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	/** Writes config.yml from the jar unless it is already in the data folder. */
	public void saveDefaultConfig() {
		if (!new File(dataFolder, "config.yml").exists()) {
			saveResource("config.yml", false);
		}
	}

	/** A file of the plug-in's own jar or folder (never one of another class path entry), or null. */
	public InputStream getResource(String filename) {
		if (filename == null) {
			throw new IllegalArgumentException("filename is null");
		}
		if (!(resources instanceof URLClassLoader)) {
			return null;
		}
		URL url = ((URLClassLoader) resources).findResource(filename);
		if (url == null) {
			return null;
		}
		try {
			URLConnection c = url.openConnection();
			c.setUseCaches(false);
			return c.getInputStream();
		} catch (IOException e) {
			return null;
		}
	}

	/** Copies a file of the jar into the data folder (same relative path); keeps an existing one unless replace. */
	public void saveResource(String resourcePath, boolean replace) {
		if (resourcePath == null || resourcePath.isEmpty()) {
			throw new IllegalArgumentException("resource path is empty");
		}
		File out = new File(dataFolder, resourcePath);
		try (InputStream in = getResource(resourcePath.replace('\\', '/'))) {
			if (in == null) {
				throw new IllegalArgumentException("The plug-in's jar has no file " + resourcePath);
			}
			if (out.exists() && !replace) {
				logger.warning("Not saving " + resourcePath + ": " + out + " already exists");
				return;
			}
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save " + resourcePath + " to " + out, e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public String toString() { return description.getFullName(); }
}
