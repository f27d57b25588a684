/*
 * When HealthBar is enabled, puts each joining player on a main-scoreboard team named after them,
 * whose prefix comes from the numbered styles. Operators get the style 1 prefix. For others the
 * loop has no break, so each held style overwrites the last one. For example, holding the
 * permissions of styles 1 and 3 leaves the style 3 prefix.
 */
package dev.byt;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class JoinListener implements Listener
{
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		// When no plugin named HealthBar is enabled, joining changes nothing here.
		if (Main.instance.getPluginManager().isPluginEnabled("HealthBar"))
		{
			Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
			Team team = null;
			
			
			Set<String> styleKeys = new HashSet<String>();
			styleKeys.addAll(Main.fileConfig.getConfigurationSection("Styles").getKeys(false));

			for (int i = 1; i < styleKeys.size() + 1; i++)
			{
				if (e.getPlayer().isOp())
				{
					// Reuses the player's existing team, because registerNewTeam rejects a team
					// name that is already registered.
					if (scoreboard.getTeam(e.getPlayer().getName()) == null)
					{
						team = scoreboard.registerNewTeam(e.getPlayer().getName());
					}
					else 
					{
						team = scoreboard.getTeam(e.getPlayer().getName());
					}
					// For operators this repeats on every pass of the loop with the same style 1
					// values.
					team.setPrefix(Main.fileConfig.getString("Styles.1.prefix"));
					team.setCanSeeFriendlyInvisibles(false);
					team.addPlayer(e.getPlayer());
				}
				else if (e.getPlayer().hasPermission(Main.fileConfig.getString("Styles." + i + ".permission")))
				{
					if (scoreboard.getTeam(e.getPlayer().getName()) == null)
					{
						team = scoreboard.registerNewTeam(e.getPlayer().getName());
					}
					else 
					{
						team = scoreboard.getTeam(e.getPlayer().getName());
					}
					team.setPrefix(Main.fileConfig.getString("Styles." + i + ".prefix"));
					team.setCanSeeFriendlyInvisibles(false);
					team.addPlayer(e.getPlayer());
				}
			}
		}
	}
}
