// Stand-in for Bukkit's plugin base class, which the server creates and enables.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin
{
	public Server getServer()
	{
		return Bukkit.getServer();
	}

	/** A command that a plugin.yml declares, or null. */
	public Command getCommand(String name)
	{
		return getServer().commands.get(name);
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}
}
