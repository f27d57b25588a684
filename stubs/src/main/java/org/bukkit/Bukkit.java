// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

public class Bukkit
{
	static Server server;

	public static Server getServer()
	{
		return server;
	}

	/** The server holds the main scoreboard. */
	public static Server getScoreboardManager()
	{
		return server;
	}
}
