/* Stand-in for the Bukkit API, which no registry here serves: only what the toCreative plug-in calls. */
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.entity.Player;

public interface Server {
	Logger getLogger();

	/** The online player whose whole name matches, ignoring case; else null. */
	Player getPlayerExact(String name);
}
