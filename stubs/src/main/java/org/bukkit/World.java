/* Stand-in for the Bukkit API, which no registry here serves: only what the toCreative plug-in calls. */
package org.bukkit;

public interface World {
	void playSound(Location location, Sound sound, float volume, float pitch);
}
