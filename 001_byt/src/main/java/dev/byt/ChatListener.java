package dev.byt;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

    @EventHandler
    public void onChatEvent(AsyncPlayerChatEvent e) {

        // '%' is escaped because the text is used as a format string
        String message = e.getMessage().replace("%", "%%");
        String displayName = e.getPlayer().getDisplayName().replace("%", "%%");

        Set<String> styleKeys = new HashSet<String>();
        styleKeys.addAll(Main.fileConfig.getConfigurationSection("Styles").getKeys(false));

        // Style keys are counted, not read, so they must be numbered 1 to n without gaps. The
        // first style whose permission the player holds ends the loop.
        for(int i = 1; i < styleKeys.size()+1; i++) {
            // Operators always get style 1, whatever permissions they hold.
            if (e.getPlayer().isOp()) {
                e.setFormat(Main.fileConfig.getString("Styles.1.prefix") + " " + displayName + " §6> " + Main.fileConfig.getString("Styles.1.suffix") + message);
            } else if (e.getPlayer().hasPermission(Main.fileConfig.getString("Styles." + i + ".permission"))) {
                String formattedPrefix = Main.fileConfig.getString("Styles." + i + ".prefix");
                String formattedSuffix = Main.fileConfig.getString("Styles." + i + ".suffix");
                e.setFormat( formattedPrefix + " " + displayName + " §6> " + formattedSuffix + message);
                break;
            } else {
                e.setFormat("§f" + displayName + " §6> §f" + message);
            }
        }

    }

}
