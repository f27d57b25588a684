// Stand-in for a Bukkit server, not the real one: it loads the plugins in plugins/ and runs the
// console lines that the README lists.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's Server, which is an interface, this is a class that reads console lines itself:
 * join, chat and teams are handled here, and any other line runs as a console command.
 */
public class Server
{
	public Map<String, Command> commands = new HashMap<String, Command>();
	Map<String, Player> players = new HashMap<String, Player>();
	PrintStream out;
	ConsoleCommandSender console;
	PluginManager pluginManager = new PluginManager();
	Scoreboard scoreboard = new Scoreboard();

	public Server(PrintStream out)
	{
		this.out = out;
		console = new ConsoleCommandSender(out);
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new PrintStream(System.out, true, "UTF-8"));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null)
		{
			for (File jar : jars)
			{
				server.load(jar);
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");)
		{
			try { server.line(line); } catch (Exception e) { e.printStackTrace(); }
		}
		server.stop();
	}

	/** Enables the plugin in a jar or classes folder, as its plugin.yml describes it. */
	@SuppressWarnings("unchecked")
	public void load(File file) throws Exception
	{
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) yml.get("commands");
		if (declared != null)
		{
			for (Map.Entry<String, Map<String, String>> command : declared.entrySet())
			{
				commands.put(command.getKey(), new Command(command.getValue().get("usage")));
			}
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		// The plugin enters the manager only after onEnable returns, so isPluginEnabled on its own
		// name gives false during its onEnable, unlike Bukkit, which marks a plugin enabled before
		// calling onEnable.
		pluginManager.plugins.put((String) yml.get("name"), plugin);
	}

	public void line(String line) throws Exception
	{
		String[] words = line.split(" ");
		if (words[0].equals("join"))
		{
			boolean op = words.length > 2 && words[2].equals("op");
			Player player = new Player(words[1], op, Arrays.asList(words).subList(op ? 3 : 2, words.length), out);
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		}
		else if (words[0].equals("chat"))
		{
			Player player = players.get(words[1]);
			String text = line.split(" ", 3)[2];
			if (text.startsWith("/"))
			{
				command(player, text.substring(1));
				return;
			}
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
			pluginManager.callEvent(event);
			out.println(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
		}
		else if (words[0].equals("teams"))
		{
			for (Map.Entry<String, Team> team : scoreboard.teams.entrySet())
			{
				out.println("Team " + team.getKey() + ": prefix \"" + team.getValue().prefix + "\", players " + team.getValue().players);
			}
		}
		else
		{
			command(console, line);
		}
	}

	void command(CommandSender sender, String text)
	{
		String[] words = text.split(" ");
		Command command = commands.get(words[0]);
		if (command == null)
		{
			sender.sendMessage("Unknown command: " + words[0]);
		}
		else if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
		{
			sender.sendMessage(command.usage);
		}
	}

	public void stop()
	{
		for (JavaPlugin plugin : pluginManager.plugins.values())
		{
			plugin.onDisable();
		}
		pluginManager.plugins.clear();
	}

	public ConsoleCommandSender getConsoleSender()
	{
		return console;
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public Scoreboard getMainScoreboard()
	{
		return scoreboard;
	}
}
