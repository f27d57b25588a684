/*
 * Loads the plugin from target/classes into the Server and drives it with console lines, checking
 * what it prints and what it saves. Each test starts with no config file and a new Server whose
 * output goes to one buffer. enable writes a config before loading the plugin, and run returns and
 * clears what its lines printed.
 */
package dev.byt;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Test;

/** 001's jobs, run in the stand-in server. */
public class PluginTest
{
	static final String TWO_STYLES = "Styles:\n  1: {prefix: '§c[OP]', suffix: '§7', permission: chatcolor.op}\n"
		+ "  2: {prefix: '§a[VIP]', suffix: '§e', permission: chatcolor.vip}\n";
	File config = new File("plugins/SimpleChatPrefix/config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@Before
	public void start() throws Exception
	{
		config.delete();
		// Building the Server makes it the one Bukkit.getServer returns, so this must happen
		// before any plugin is loaded.
		server = new Server(new PrintStream(out, true, "UTF-8"));
	}

	void enable(String configText) throws Exception
	{
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), configText.getBytes("UTF-8"));
		server.load(new File("target/classes"));
		// Clears the enable message so that the next run returns only the output of its own lines.
		out.reset();
	}

	String run(String... lines) throws Exception
	{
		for (String line : lines)
		{
			server.line(line);
		}
		String printed = out.toString("UTF-8");
		out.reset();
		return printed;
	}

	@Test
	public void enableWritesStyleOneAndDisableSaysSo() throws Exception
	{
		server.load(new File("target/classes"));
		// No config was written here, so enabling must save style 1 as the default, which the next
		// lines read back.
		assertEquals("§cPlugin test gestartet\n", run());
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(config);
		assertEquals("§c[OP]", saved.getString("Styles.1.prefix"));
		assertEquals("§7", saved.getString("Styles.1.suffix"));
		assertEquals("chatcolor.op", saved.getString("Styles.1.permission"));
		server.stop();
		assertEquals("§cPlugin deaktiviert\n", run());
	}

	@Test
	public void chatGivesTheFirstStyleHeld() throws Exception
	{
		enable(TWO_STYLES);
		// An op holds every permission, so Op gets style 1, the first one listed. The % reaches
		// String.format as an argument, not as part of the format, so it prints as it is.
		assertEquals("§c[OP] Op §6> §7100% sure\n", run("join Op op", "chat Op 100% sure"));
		assertEquals("§c[OP] Ann §6> §7hi\n", run("join Ann chatcolor.op", "chat Ann hi"));
		assertEquals("§fBob §6> §fhi\n", run("join Bob", "chat Bob hi"));
	}

	@Test
	public void joinSetsTheTeamPrefixAndReusesTheTeam() throws Exception
	{
		enable(TWO_STYLES);
		// Vip joins twice. The second join must reuse the existing team, because registerNewTeam
		// throws on a name that is already taken, and the player set lists Vip only once.
		assertEquals("Team Op: prefix \"§c[OP] \", players [Op]\nTeam Vip: prefix \"§a[VIP] \", players [Vip]\n",
			run("join Op op", "join Vip chatcolor.vip", "join Vip chatcolor.vip", "teams"));
	}
}
