/*
 * Sets the format of each chat message from the numbered styles in the config. Operators get style
 * 1. Other players get the first style whose permission they hold, and players with none of them
 * get a plain gray name.
 */
package dev.byt;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener
{
	@EventHandler
	public void onChatEvent(AsyncPlayerChatEvent e)
	{
		// The format is passed through String.format, so literal percent signs must be escaped
		String message = e.getMessage().replace("%", "%%");
		String displayName = e.getPlayer().getDisplayName().replace("%", "%%");
		
		Set<String> styleKeys = new HashSet<String>();
		styleKeys.addAll(Main.fileConfig.getConfigurationSection("Styles").getKeys(false));

		// Counts i = 1..n, where n is the number of top-level keys under Styles, so styles are
		// read as "1", "2" and so on. For example, three styles give i = 1, 2, 3. If Styles is
		// empty, the event keeps its own format.
		for (int i = 1; i < styleKeys.size() + 1; i++)
		{
			if (e.getPlayer().isOp())
			{
				e.setFormat(Main.fileConfig.getString("Styles.1.prefix") + displayName + " §6> " + Main.fileConfig.getString("Styles.1.suffix") + message);
				break;
			}
			else if (e.getPlayer().hasPermission(Main.fileConfig.getString("Styles." + i + ".permission")))
			{		
				String formattedPrefix = Main.fileConfig.getString("Styles." + i + ".prefix");
				String formattedSuffix = Main.fileConfig.getString("Styles." + i + ".suffix");
				e.setFormat(formattedPrefix + displayName + " §6> " + formattedSuffix + message);
				break;
			}
			else 
			{
				// This fallback is overwritten by a later matching style, so it only remains when
				// no style's permission is held.
				e.setFormat("§7" + displayName + " §6> §f" + message);
			}
		}
	}
}
