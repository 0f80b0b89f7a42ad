// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA, BOLD, RESET;

	public String toString() {
		return "§" + "3lr".charAt(ordinal());
	}
}
