/*
 * Entry point of the plugin. On enable it stores a static instance, registers the chat and join
 * listeners and the reloadscp command, writes a default config on first run, and starts Metrics.
 * The config file and its parsed FileConfiguration are static, so the listeners and the reload
 * command read them through Main.
 */
package dev.byt;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin
{
	/**
	 * Set in onEnable. ReloadCommand and JoinListener reach the plugin through it.
	 */
	public static Main instance;
	
	Server server = getServer();
	ConsoleCommandSender console = server.getConsoleSender();
	PluginManager pm = server.getPluginManager();
	Scoreboard sb;
	
	/**
	 * The path is relative to the server's working directory. It is loaded when the class
	 * initializes, and a missing file gives an empty configuration.
	 */
	public static File file = new File("plugins/SimpleChatPrefix/config.yml");
	public static FileConfiguration fileConfig = YamlConfiguration.loadConfiguration(file);
	
	@Override
	public void onEnable()
	{
		instance = this;
		sb = Bukkit.getScoreboardManager().getMainScoreboard();
		console.sendMessage(ChatColor.RED + "SimpleChatPrefix enabled");
		
		getServer().getPluginManager().registerEvents(new ChatListener(), this);
		getServer().getPluginManager().registerEvents(new JoinListener(), this);
		
		getCommand("reloadscp").setExecutor(new ReloadCommand());

		setConfig();
		
		try 
		{
			// An IOException from Metrics is ignored, so enabling still finishes.
			new Metrics(this).start();
		} 
		catch (IOException e) { }
	}
	
	@Override
	public void onDisable()
	{
		console.sendMessage(ChatColor.RED + "SimpleChatPrefix disabled");
	}
	
	public void setConfig()
	{
		// Defaults are written only when the file is absent. An existing file is left as it is,
		// even if it has no style 1.
		if (!file.exists())
		{
			fileConfig.addDefault("Styles.1.prefix", "§c[OP]");
			fileConfig.addDefault("Styles.1.suffix", "§7");
			fileConfig.addDefault("Styles.1.permission", "chatcolor.op");
			// copyDefaults turns the defaults into real values, so save writes them out.
			fileConfig.options().copyDefaults(true);
			
			try { fileConfig.save(file); } catch (IOException ex) { ex.printStackTrace(); }
		}
	}
	
	public void reloadPluginConfig()
	{
		// Replaces the static object, so listeners use the new styles from their next event
		// onward. The save then writes the reloaded content back to the same file.
		fileConfig = YamlConfiguration.loadConfiguration(file);
		try { fileConfig.save(file); } catch (IOException ex) { ex.printStackTrace(); }
	}
	
	public PluginManager getPluginManager()
	{
		return pm;
	}
	
	public Scoreboard getScoreboard()
	{
		return sb;
	}
	
	public Main getInstance()
	{
		return instance;
	}
}
