// Bukkit API stand-in
package org.bukkit;

/**
 * Bukkit defines many more colors.
 */
public enum ChatColor {
	AQUA, RED;

	public String toString()
	{
		return this == AQUA ? "\u00a7b" : "\u00a7c";
	}
}
