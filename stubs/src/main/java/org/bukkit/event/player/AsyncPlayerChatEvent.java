// Stand-in for Bukkit's chat event: the server prints String.format(format, display name, message).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent
{
	Player player;
	String message;
	String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player, String message)
	{
		this.player = player;
		this.message = message;
	}

	public Player getPlayer()
	{
		return player;
	}

	public String getMessage()
	{
		return message;
	}

	public String getFormat()
	{
		return format;
	}

	public void setFormat(String format)
	{
		this.format = format;
	}
}
