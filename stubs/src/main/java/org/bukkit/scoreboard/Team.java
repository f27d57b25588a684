// Stand-in for a Bukkit scoreboard team.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.entity.Player;

/**
 * Keeps a prefix and the player names, which the teams console line prints.
 */
public class Team
{
	public String prefix = "";
	public Set<String> players = new LinkedHashSet<String>();
	boolean canSeeFriendlyInvisibles = true;

	public void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}

	public void addPlayer(Player player)
	{
		players.add(player.getName());
	}

	public void setCanSeeFriendlyInvisibles(boolean canSee)
	{
		canSeeFriendlyInvisibles = canSee;
	}
}
