// Stand-in for Bukkit's YAML configuration: it loads a file through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
	YamlConfiguration(Map<String, Object> values)
	{
		super(values);
	}

	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file)
	{
		Map<?, ?> values = null;
		try (InputStream in = new FileInputStream(file))
		{
			values = new Yaml().load(in);
		}
		catch (IOException e)
		{
		}
		return new YamlConfiguration(keysAsText(values == null ? new LinkedHashMap<String, Object>() : values));
	}

	/** Keys such as 1 are read by their text, "1". */
	static Map<String, Object> keysAsText(Map<?, ?> map)
	{
		Map<String, Object> text = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> entry : map.entrySet())
		{
			Object value = entry.getValue();
			text.put(String.valueOf(entry.getKey()), value instanceof Map ? keysAsText((Map<?, ?>) value) : value);
		}
		return text;
	}
}
