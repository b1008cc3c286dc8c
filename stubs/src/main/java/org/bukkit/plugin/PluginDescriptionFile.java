// Stand-in for the Bukkit API type org.bukkit.plugin.PluginDescriptionFile: only the members this plug-in calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/** What a plugin.yml says: name, version, main class and commands. */
public final class PluginDescriptionFile {
	private final String name;
	private final String version;
	private final String main;
	private final Map<String, Map<String, Object>> commands = new LinkedHashMap<String, Map<String, Object>>();

	public PluginDescriptionFile(String name, String version, String main) {
		this.name = name;
		this.version = version;
		this.main = main;
	}

	/** Reads a plugin.yml; name, version and main are required. */
	public PluginDescriptionFile(InputStream in) throws InvalidDescriptionException {
		Object data;
		try {
			data = new Yaml(new SafeConstructor(new LoaderOptions())).load(in);
		} catch (RuntimeException e) {
			throw new InvalidDescriptionException("plugin.yml is not valid YAML", e);
		}
		if (!(data instanceof Map)) {
			throw new InvalidDescriptionException("plugin.yml is not a map");
		}
		Map<?, ?> map = (Map<?, ?>) data;
		// This stub takes the name exactly as written. Bukkit rejects a name that has characters
		// other than letters, digits, spaces, underscores, dots and hyphens, and turns its spaces
		// into underscores.
		name = required(map, "name");
		version = required(map, "version");
		main = required(map, "main");
		Object cmds = map.get("commands");
		if (cmds instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) cmds).entrySet()) {
				Map<String, Object> props = new LinkedHashMap<String, Object>();
				if (e.getValue() instanceof Map) {
					for (Map.Entry<?, ?> p : ((Map<?, ?>) e.getValue()).entrySet()) {
						props.put(String.valueOf(p.getKey()), p.getValue());
					}
				}
				commands.put(String.valueOf(e.getKey()), props);
			}
		} else if (cmds != null) {
			throw new InvalidDescriptionException("commands is not a map");
		}
	}

	private static String required(Map<?, ?> map, String key) throws InvalidDescriptionException {
		Object v = map.get(key);
		if (v == null || String.valueOf(v).trim().isEmpty()) {
			throw new InvalidDescriptionException(key + " is not set in plugin.yml");
		}
		return String.valueOf(v);
	}

	public String getName() { return name; }

	public String getVersion() { return version; }

	public String getMain() { return main; }

	public String getFullName() { return name + " v" + version; }

	/** Each declared command's name and its properties (description, usage, aliases ...). */
	public Map<String, Map<String, Object>> getCommands() { return commands; }
}
