// Stand-in for the Bukkit API type org.bukkit.configuration.file.FileConfiguration: only the members this plug-in calls.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * A tree of values addressed by dotted paths ("a.b.c" is key c in map b in map a).
 * Sub-trees are LinkedHashMaps with String keys.
 */
public abstract class FileConfiguration {
	protected final Map<String, Object> root = new LinkedHashMap<String, Object>();

	/** The whole configuration as text in the file's format. */
	public abstract String saveToString();

	/** Writes the configuration to the file, making its parent folders. */
	public void save(File file) throws IOException {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
			throw new IOException("cannot create folder " + parent);
		}
		Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
		try {
			w.write(saveToString());
		} finally {
			w.close();
		}
	}

	/** The value at path, or null. A sub-tree comes back as its Map. */
	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.", -1)) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	/** Sets the value at path, making the maps on the way; null removes it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.", -1);
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = node.get(keys[i]);
			if (!(next instanceof Map)) {
				if (value == null) {
					return;
				}
				next = new LinkedHashMap<String, Object>();
				node.put(keys[i], next);
			}
			node = (Map<String, Object>) next;
		}
		String last = keys[keys.length - 1];
		if (value == null) {
			node.remove(last);
		} else {
			node.put(last, value);
		}
	}

	/** True only when a value (or sub-tree) is set at path. */
	public boolean isSet(String path) { return get(path) != null; }

	/** The value as text (numbers and booleans too), or null when missing or a sub-tree. */
	public String getString(String path) {
		Object v = get(path);
		return v == null || v instanceof Map ? null : String.valueOf(v);
	}

	/** The boolean at path, or false when missing or not a boolean. */
	public boolean getBoolean(String path) {
		Object v = get(path);
		return v instanceof Boolean && (Boolean) v;
	}

	/** The number at path as an int, or 0 when missing or not a number. */
	public int getInt(String path) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	/** The list at path with each plain item as text; empty when missing or not a list. */
	public List<String> getStringList(String path) {
		List<String> out = new ArrayList<String>();
		Object v = get(path);
		if (v instanceof List) {
			for (Object o : (List<?>) v) {
				if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character) {
					out.add(String.valueOf(o));
				}
			}
		}
		return out;
	}
}
