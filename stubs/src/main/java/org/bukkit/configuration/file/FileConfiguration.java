// Stand-in for a Bukkit configuration: nested maps read by dotted paths and saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads nested maps by dotted paths. Unlike Bukkit, reads never fall back to added defaults, and
 * getKeys ignores deep and gives only the top-level keys.
 */
@SuppressWarnings("unchecked")
public class FileConfiguration
{
	Map<String, Object> values;
	Map<String, Object> defaults = new LinkedHashMap<String, Object>();

	FileConfiguration(Map<String, Object> values)
	{
		this.values = values;
	}

	Object get(String path)
	{
		Object value = values;
		for (String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return value;
	}

	void set(String path, Object value)
	{
		Map<String, Object> map = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
		{
			if (!(map.get(keys[i]) instanceof Map))
			{
				map.put(keys[i], new LinkedHashMap<String, Object>());
			}
			map = (Map<String, Object>) map.get(keys[i]);
		}
		map.put(keys[keys.length - 1], value);
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public FileConfiguration getConfigurationSection(String path)
	{
		Object value = get(path);
		return value instanceof Map ? new FileConfiguration((Map<String, Object>) value) : null;
	}

	public Set<String> getKeys(boolean deep)
	{
		return values.keySet();
	}

	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}

	/** Stands in for its options. */
	public FileConfiguration options()
	{
		return this;
	}

	/** With true, defaults become values. */
	public void copyDefaults(boolean copy)
	{
		for (Map.Entry<String, Object> entry : defaults.entrySet())
		{
			if (copy && get(entry.getKey()) == null)
			{
				set(entry.getKey(), entry.getValue());
			}
		}
	}

	public void save(File file) throws IOException
	{
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8"))
		{
			new Yaml(options).dump(values, writer);
		}
	}
}
