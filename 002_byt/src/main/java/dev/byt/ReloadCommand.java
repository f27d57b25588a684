/*
 * Handles the reloadscp command with no arguments. It reloads the config for the console, for
 * operators, or for players holding simplechatprefix.reload, and tells them it is done.
 */
package dev.byt;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class ReloadCommand implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
		if (args.length == 0)
		{
			if (cs instanceof Player)
			{
				if (cs.hasPermission("simplechatprefix.reload") || cs.isOp())
				{
					Main.instance.reloadPluginConfig();
					cs.sendMessage("§cSimpleChatPrefix: Config reloaded.");
					return true;
				}
				else 
				{
					cs.sendMessage("§cSimpleChatPrefix: No Permission");
				}
			}
			else if (cs instanceof ConsoleCommandSender)
			{
				Main.instance.reloadPluginConfig();
				cs.sendMessage("§cSimpleChatPrefix: Config reloaded.");
				return true;
			}
			
			// Reached by a player without permission, after the denial message, or by another kind
			// of sender.
			return false;
		}
		
		// Any argument gives false, which makes Bukkit show the command's usage.
		return false;
	}
}
