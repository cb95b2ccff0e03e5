/* Stand-in for the Bukkit API, which no registry here serves: only what the toCreative plug-in calls. */
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		// Unlike Bukkit, which throws once a server is set, this stub lets a new server replace
		// it.
		Bukkit.server = server;
	}

	public static Player getPlayerExact(String name) {
		return server.getPlayerExact(name);
	}
}
