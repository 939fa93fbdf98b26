package org.bukkit;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: the chat colour codes.
 */
public enum ChatColor
{
	YELLOW('e');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	// A colour reads in chat as the section sign and its code, for example "§e".
	@Override
	public String toString()
	{
		return "\u00A7" + code;
	}
}
