// Stand-in for the Bukkit API type org.bukkit.configuration.file.YamlConfiguration: only the members this plug-in calls.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/** A configuration read from and written to YAML through SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {

	/** Reads the file; a missing or unreadable file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration c = new YamlConfiguration();
		if (file.isFile()) {
			try {
				c.load(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
			} catch (Exception e) {
				System.err.println("Cannot load " + file + ": " + e);
			}
		}
		return c;
	}

	/** Reads YAML from the reader (closing it) into this configuration, replacing what it held. */
	public void load(Reader reader) throws IOException {
		Object data;
		try {
			data = new Yaml(new SafeConstructor(new LoaderOptions())).load(reader);
		} finally {
			reader.close();
		}
		root.clear();
		if (data instanceof Map) {
			root.putAll(toTree((Map<?, ?>) data));
		} else if (data != null) {
			throw new IOException("the top of a configuration must be a map");
		}
	}

	/** Copies a loaded map, turning every key into text and nested maps into trees. */
	private static Map<String, Object> toTree(Map<?, ?> map) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> e : map.entrySet()) {
			out.put(String.valueOf(e.getKey()), plain(e.getValue()));
		}
		return out;
	}

	private static Object plain(Object v) {
		if (v instanceof Map) {
			return toTree((Map<?, ?>) v);
		}
		if (v instanceof List) {
			List<Object> l = new ArrayList<Object>();
			for (Object o : (List<?>) v) {
				l.add(plain(o));
			}
			return l;
		}
		return v;
	}

	@Override
	public String saveToString() {
		if (root.isEmpty()) {
			return "";
		}
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		o.setIndent(2);
		o.setWidth(4096);
		return new Yaml(o).dump(plain(root));
	}
}
