// Stand-in for Bukkit's command sender: the console or a player.
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);

	boolean hasPermission(String permission);

	boolean isOp();
}
