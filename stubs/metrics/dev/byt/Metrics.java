// Stand-in for the metrics client that 002 starts: the statistics service can't be reached from
// here, so it sends nothing. 002's build compiles it into 002's jar.
package dev.byt;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics
{
	public Metrics(JavaPlugin plugin)
	{
	}

	public void start() throws IOException
	{
	}
}
