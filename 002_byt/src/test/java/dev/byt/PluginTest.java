/*
 * Tests the plugin from target/classes through Server console lines: its enable and disable
 * messages, chat styles, team prefixes that depend on the HealthBar plugin, and the reloadscp
 * command. Each test starts with no config file and a new Server, and run returns and clears what
 * its lines printed.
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

/** 002's jobs, run in the stand-in server. */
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
		server = new Server(new PrintStream(out, true, "UTF-8"));
	}

	void enable(String configText) throws Exception
	{
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), configText.getBytes("UTF-8"));
		server.load(new File("target/classes"));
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
		assertEquals("§cSimpleChatPrefix enabled\n", run());
		assertEquals("§c[OP]", YamlConfiguration.loadConfiguration(config).getString("Styles.1.prefix"));
		server.stop();
		assertEquals("§cSimpleChatPrefix disabled\n", run());
	}

	@Test
	public void chatGivesTheFirstStyleHeld() throws Exception
	{
		enable(TWO_STYLES);
		// Both holds the permissions of both styles and gets style 1, the first one that matches.
		assertEquals("§c[OP]Both §6> §7hi\n", run("join Both chatcolor.op chatcolor.vip", "chat Both hi"));
		// With no style held, the name shows in §7 and the message in §f.
		assertEquals("§7None §6> §fhi\n", run("join None", "chat None hi"));
	}

	@Test
	public void joinSetsTheTeamPrefixOnlyWhileHealthBarIsEnabled() throws Exception
	{
		enable(TWO_STYLES);
		// While HealthBar is not loaded, a join creates no team, so teams prints nothing.
		assertEquals("", run("join Op op", "teams"));
		server.load(new File("../stubs/healthbar/target/classes"));
		// With the healthbar classes loaded and enabled, Op's next join creates the team.
		assertEquals("Team Op: prefix \"§c[OP]\", players [Op]\n", run("join Op op", "teams"));
	}

	@Test
	public void reloadCommandRereadsTheConfigForThoseAllowed() throws Exception
	{
		enable(TWO_STYLES);
		Files.write(config.toPath(), TWO_STYLES.replace("§c[OP]", "§4[ADMIN]").getBytes("UTF-8"));
		// From the console the reply has no "[to" mark. The following chat shows the rewritten
		// prefix, which proves the file was read again.
		assertEquals("§cSimpleChatPrefix: Config reloaded.\n§4[ADMIN]Op §6> §7hi\n", run("reloadscp", "join Op op", "chat Op hi"));
		// Bob lacks the permission, so the command refuses and returns false, and the server then
		// also sends the usage from plugin.yml.
		assertEquals("[to Bob] §cSimpleChatPrefix: No Permission\n[to Bob] /reloadscp\n", run("join Bob", "chat Bob /reloadscp"));
		assertEquals("[to Mod] §cSimpleChatPrefix: Config reloaded.\n", run("join Mod simplechatprefix.reload", "chat Mod /reloadscp"));
		// An extra argument makes the command return false, so only the usage is printed.
		assertEquals("/reloadscp\n", run("reloadscp now"));
	}
}
