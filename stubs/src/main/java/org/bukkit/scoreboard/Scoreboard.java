// Stand-in for a Bukkit scoreboard: its teams by name.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps teams by name in the order registered, the order in which the teams line prints them.
 */
public class Scoreboard
{
	public Map<String, Team> teams = new LinkedHashMap<String, Team>();

	public Team getTeam(String name)
	{
		return teams.get(name);
	}

	public Team registerNewTeam(String name)
	{
		if (teams.containsKey(name))
		{
			throw new IllegalArgumentException("Team " + name + " is already registered");
		}
		teams.put(name, new Team());
		return teams.get(name);
	}
}
