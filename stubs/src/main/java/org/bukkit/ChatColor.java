// Stand-in for Bukkit's chat colours: just the one that the parts use.
package org.bukkit;

public class ChatColor
{
	public static final String RED = "§c";
}
