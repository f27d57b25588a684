// Stand-in for a Bukkit player: an operator holds every permission.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Holds a name, an op flag and a fixed permission list, and prints each message with a "[to name]"
 * mark.
 */
public class Player implements CommandSender
{
	String name;
	boolean op;
	List<String> permissions;
	PrintStream out;

	public Player(String name, boolean op, List<String> permissions, PrintStream out)
	{
		this.name = name;
		this.op = op;
		this.permissions = permissions;
		this.out = out;
	}

	public String getName()
	{
		return name;
	}

	public String getDisplayName()
	{
		return name;
	}

	public void sendMessage(String message)
	{
		out.println("[to " + name + "] " + message);
	}

	public boolean hasPermission(String permission)
	{
		return op || permissions.contains(permission);
	}

	public boolean isOp()
	{
		return op;
	}
}
