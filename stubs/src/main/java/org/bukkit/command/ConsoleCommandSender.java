// Stand-in for Bukkit's console: it prints what it is sent and may do anything.
package org.bukkit.command;

import java.io.PrintStream;

public class ConsoleCommandSender implements CommandSender
{
	PrintStream out;

	public ConsoleCommandSender(PrintStream out)
	{
		this.out = out;
	}

	public void sendMessage(String message)
	{
		out.println(message);
	}

	public boolean hasPermission(String permission)
	{
		return true;
	}

	public boolean isOp()
	{
		return true;
	}
}
