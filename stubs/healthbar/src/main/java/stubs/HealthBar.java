// Stand-in for the plugin that 002's JoinListener checks: it does nothing but be enabled.
package stubs;

import org.bukkit.plugin.java.JavaPlugin;

public class HealthBar extends JavaPlugin
{
}
