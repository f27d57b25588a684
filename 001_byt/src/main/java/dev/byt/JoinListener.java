/*
 * Gives each joining player a scoreboard team on the main scoreboard, named after their player
 * name, whose prefix comes from a configured style, so that style's prefix shows before their
 * name. Operators get the prefix of style 1. Other players get the prefix of each style whose
 * permission they hold, and players holding none get no team.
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

public class JoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {

        Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
        Team team = null;

        Set<String> styleKeys = new HashSet<String>();
        styleKeys.addAll(Main.fileConfig.getConfigurationSection("Styles").getKeys(false));

        // There is no break, so a non-operator holding several styles' permissions ends with the
        // prefix of the highest-numbered one; the keys must be numbered 1 to n.
        for (int i = 1; i < styleKeys.size()+1; i++){
            if (e.getPlayer().isOp()) {
                // An existing team is reused, because registering the same name twice fails when a
                // player rejoins.
                if (scoreboard.getTeam(e.getPlayer().getName()) == null) {
                    team = scoreboard.registerNewTeam(e.getPlayer().getName());
                } else {
                    team = scoreboard.getTeam(e.getPlayer().getName());
                }
                team.setPrefix(Main.fileConfig.getString("Styles.1.prefix") + " ");
                team.addPlayer(e.getPlayer());
            } else if (e.getPlayer().hasPermission(Main.fileConfig.getString("Styles." + i + ".permission"))) {
                if (scoreboard.getTeam(e.getPlayer().getName()) == null) {
                    team = scoreboard.registerNewTeam(e.getPlayer().getName());
                } else {
                    team = scoreboard.getTeam(e.getPlayer().getName());
                }
                team.setPrefix(Main.fileConfig.getString("Styles." + i + ".prefix") + " ");
                team.addPlayer(e.getPlayer());
            }
        }

    }

}
