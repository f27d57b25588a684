/*
 * Plugin entry point that registers the chat and join listeners and keeps the style configuration
 * in a static field that both read. The YAML file is loaded when the class is initialised, before
 * onEnable runs. If no file exists on disk, setConfig then writes a default style 1 into that same
 * object.
 */
package dev.byt;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
        extends JavaPlugin {

    Server server = this.getServer();
    ConsoleCommandSender console = server.getConsoleSender();

    /**
     * The path is relative to the server's working directory, not taken from the plugin's data
     * folder.
     */
    public static File file = new File("plugins/SimpleChatPrefix/config.yml");
    public static FileConfiguration fileConfig = YamlConfiguration.loadConfiguration(file);

    public void onEnable(){
        console.sendMessage(ChatColor.RED + "Plugin test gestartet");

        this.getServer().getPluginManager().registerEvents(new ChatListener(), this);
        this.getServer().getPluginManager().registerEvents(new JoinListener(), this);

        setConfig();
    }

    public void onDisable(){
        console.sendMessage(ChatColor.RED + "Plugin deaktiviert");
    }

    public void setConfig(){
        // Defaults are only written when the file is missing, so an edited file is never
        // overwritten.
        if(!file.exists()){
            fileConfig.addDefault("Styles.1.prefix", "§c[OP]");
            fileConfig.addDefault("Styles.1.suffix", "§7");
            fileConfig.addDefault("Styles.1.permission", "chatcolor.op");

            // This turns the defaults into real values, so save writes them and
            // getConfigurationSection can see them.
            fileConfig.options().copyDefaults(true);

            try {
                fileConfig.save(file);
            } catch (IOException ex){
                ex.printStackTrace();
            }

        }

    }

}
