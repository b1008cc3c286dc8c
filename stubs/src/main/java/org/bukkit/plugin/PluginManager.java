// Stand-in for the Bukkit API type org.bukkit.plugin.PluginManager: only the members this plug-in calls.
package org.bukkit.plugin;

import java.io.*;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.zip.ZipEntry;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Loads, enables and disables plug-ins and hands events to their listeners. */
public class PluginManager {
	private final Server server;
	private final File pluginsFolder;
	private final List<Plugin> plugins = new CopyOnWriteArrayList<Plugin>();
	private final List<URLClassLoader> loaders = new CopyOnWriteArrayList<URLClassLoader>();
	private final List<Object[]> handlers = new CopyOnWriteArrayList<Object[]>(); // plugin, listener, method

	public PluginManager(Server server, File pluginsFolder) {
		this.server = server;
		this.pluginsFolder = pluginsFolder;
	}

	public Plugin getPlugin(String name) {
		for (Plugin p : plugins) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		return null;
	}

	public Plugin[] getPlugins() { return plugins.toArray(new Plugin[0]); }

	/**
	 * Loads a plug-in jar, or a folder holding plugin.yml and classes, by its plugin.yml: its own
	 * class loader (asking the server's class path first) creates its main class.
	 */
	public synchronized Plugin loadPlugin(File file) throws InvalidPluginException, InvalidDescriptionException {
		if (file == null || !file.exists()) {
			throw new InvalidPluginException("no such plug-in file: " + file);
		}
		PluginDescriptionFile desc;
		try {
			desc = readDescription(file);
		} catch (IOException e) {
			throw new InvalidPluginException("cannot read plugin.yml of " + file, e);
		}
		if (getPlugin(desc.getName()) != null) {
			throw new InvalidPluginException("a plug-in named " + desc.getName() + " is already loaded");
		}
		Class<?> main;
		try {
			URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, PluginManager.class.getClassLoader());
			loaders.add(loader);
			main = Class.forName(desc.getMain(), true, loader);
			return create(desc, main.asSubclass(JavaPlugin.class), loader);
		} catch (ClassNotFoundException | LinkageError | ClassCastException | IOException e) {
			throw new InvalidPluginException("cannot load the main class " + desc.getMain() + " of " + file, e);
		}
	}

	/** Registers a plug-in whose main class is on the server's class path (it has no files of its own). */
	public synchronized Plugin addBuiltIn(PluginDescriptionFile desc, Class<? extends JavaPlugin> main) throws InvalidPluginException {
		return create(desc, main, null);
	}

	private Plugin create(PluginDescriptionFile desc, Class<? extends JavaPlugin> main, ClassLoader resources) throws InvalidPluginException {
		JavaPlugin.prepare(server, desc, new File(pluginsFolder, desc.getName()), resources);
		try {
			Plugin plugin = main.getDeclaredConstructor().newInstance();
			plugins.add(plugin);
			return plugin;
		} catch (InvocationTargetException e) {
			throw new InvalidPluginException("the constructor of " + desc.getMain() + " failed", e.getCause());
		} catch (ReflectiveOperationException | RuntimeException e) {
			throw new InvalidPluginException("cannot create " + desc.getMain(), e);
		}
	}

	private static PluginDescriptionFile readDescription(File file) throws IOException, InvalidPluginException, InvalidDescriptionException {
		JarFile jar = file.isDirectory() ? null : new JarFile(file);
		try {
			ZipEntry entry = jar == null ? null : jar.getEntry("plugin.yml");
			File yml = new File(file, "plugin.yml");
			if (jar == null ? !yml.isFile() : entry == null) {
				throw new InvalidPluginException(file + " holds no plugin.yml");
			}
			try (InputStream in = jar == null ? new FileInputStream(yml) : jar.getInputStream(entry)) {
				return new PluginDescriptionFile(in);
			}
		} finally {
			if (jar != null) {
				jar.close();
			}
		}
	}

	/** Marks the plug-in enabled and calls its onEnable; one that fails is disabled again. */
	public void enablePlugin(Plugin plugin) {
		if (plugin != null && !plugin.isEnabled()) {
			plugin.getLogger().info("Enabling " + plugin.getDescription().getFullName());
			try {
				((JavaPlugin) plugin).setEnabled(true);
			} catch (Throwable t) {
				plugin.getLogger().log(Level.SEVERE, "Error while enabling " + plugin.getName(), t);
				disablePlugin(plugin);
			}
		}
	}

	/** Calls onDisable, drops the plug-in's tasks and listeners. */
	public void disablePlugin(Plugin plugin) {
		if (plugin != null && plugin.isEnabled()) {
			plugin.getLogger().info("Disabling " + plugin.getDescription().getFullName());
			try {
				((JavaPlugin) plugin).setEnabled(false);
			} catch (Throwable t) {
				plugin.getLogger().log(Level.SEVERE, "Error while disabling " + plugin.getName(), t);
			}
			server.getScheduler().cancelTasks(plugin);
			handlers.removeIf(h -> h[0] == plugin);
		}
	}

	/** For the server: disables every plug-in (last loaded first) and closes their class loaders. */
	public void disablePlugins() {
		List<Plugin> l = new ArrayList<Plugin>(plugins);
		for (int i = l.size() - 1; i >= 0; i--) {
			disablePlugin(l.get(i));
		}
		for (URLClassLoader c : loaders) {
			try {
				c.close();
			} catch (IOException e) {
				// nothing more to do with it
			}
		}
		loaders.clear();
	}

	/** Registers the listener's methods marked @EventHandler that take one event. */
	public void registerEvents(Listener listener, Plugin plugin) {
		if (plugin == null || !plugin.isEnabled()) {
			throw new IllegalStateException("plug-in " + plugin + " registers a listener while not enabled");
		}
		Set<Method> methods = new LinkedHashSet<Method>(Arrays.asList(listener.getClass().getMethods()));
		for (Class<?> c = listener.getClass(); c != Object.class; c = c.getSuperclass()) {
			methods.addAll(Arrays.asList(c.getDeclaredMethods()));
		}
		for (Method m : methods) {
			if (m.getAnnotation(EventHandler.class) == null || m.isBridge()) {
				continue;
			}
			if (m.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				plugin.getLogger().severe("@EventHandler method " + m + " does not take one event");
				continue;
			}
			m.setAccessible(true);
			handlers.add(new Object[] {plugin, listener, m});
		}
	}

	/** Hands the event to each registered method that takes it; a failure is logged. */
	public void callEvent(Event event) {
		for (Object[] h : handlers) {
			Plugin plugin = (Plugin) h[0];
			Method m = (Method) h[2];
			if (m.getParameterTypes()[0].isInstance(event) && plugin.isEnabled()) {
				try {
					m.invoke(h[1], event);
				} catch (InvocationTargetException e) {
					server.getLogger().log(Level.SEVERE, "Could not pass " + event.getEventName() + " to "
							+ plugin.getDescription().getFullName(), e.getCause());
				} catch (IllegalAccessException e) {
					server.getLogger().log(Level.SEVERE, "Cannot call " + m, e);
				}
			}
		}
	}
}
