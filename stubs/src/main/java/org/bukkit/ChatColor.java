/* Stand-in for the Bukkit API, which no registry here serves: only what the toCreative plug-in calls. */
package org.bukkit;

public enum ChatColor {
	BLUE('9'), RED('c'), YELLOW('e'), RESET('r'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** The colour code as chat text carries it. */
	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
