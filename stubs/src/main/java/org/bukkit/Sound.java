/* Stand-in for the Bukkit API, which no registry here serves: only what the toCreative plug-in calls. */
package org.bukkit;

public enum Sound {
	ITEM_ARMOR_EQUIP_GOLD, ITEM_ARMOR_EQUIP_DIAMOND
}
