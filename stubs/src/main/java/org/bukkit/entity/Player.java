/* Stand-in for the Bukkit API, which no registry here serves: only what the toCreative plug-in calls. */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	void setGameMode(GameMode mode);

	Player getPlayer();

	World getWorld();

	Location getLocation();
}
