package me.alessio2010.toCreative;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Handles the GMC and GMS commands, gated by tocreative.gmc and tocreative.gms.
 */
public class toCreative extends JavaPlugin {
	
	@Override
	public void onEnable()
	{
		Bukkit.getServer().getLogger().info(ChatColor.BLUE + "toCreative plugin made by " + ChatColor.RED + "PluginDev " + ChatColor.BLUE + "loaded up correctly.");
	}
	@Override
	public void onDisable()
	{
		Bukkit.getServer().getLogger().info(ChatColor.BLUE + "toCreative plugin made by " + ChatColor.RED + "PluginDev " + ChatColor.BLUE + "shut down correctly.");
	}
	

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// Both commands act on the sender's own game mode, so a non-player sender is refused
		// before any cast.
		if(!(sender instanceof Player)){ //If the admin runs the command from the Console
			sender.sendMessage(ChatColor.RED + "ERROR: " + "CONSOLE CANNOT RUN THIS COMMAND!");
			return true;
		}
		Player player = (Player) sender; 
		if(cmd.getName().equalsIgnoreCase("GMC")){ 
			if(sender.hasPermission("tocreative.gmc")){ //If the admin has permission to use that command
				// Any argument makes /gmc silently do nothing; /gms ignores its arguments
				// entirely.
				if(args.length == 0){ //If the player didn't use any command arguments
					player.setGameMode(GameMode.CREATIVE);
					player.sendMessage(ChatColor.YELLOW + "You are now entering " + ChatColor.RED + "creative " + ChatColor.RESET + ChatColor.YELLOW + "mode!");
					// The sound is played at the player's location in their world, so nearby
					// players hear it too.
					player.getPlayer().getWorld().playSound(player.getLocation(), Sound.ITEM_ARMOR_EQUIP_GOLD, 1.0f, 1.0f);
				}//IF command args length is 0 end
			}//If sender permission end
			else{ //If the admin has NOT permission to use that command
				player.sendMessage(ChatColor.RED + "You are not permitted to use this command!");
				return true;
			}//If sender permission end
		}//If command gmc end

		// Not an else-if, but the command name cannot match both checks, so at most one branch
		// runs.
		if(cmd.getName().equalsIgnoreCase("GMS")){ 
			if(sender.hasPermission("tocreative.gms")){ //If the admin has permission to use that command
				player.setGameMode(GameMode.SURVIVAL);
				player.sendMessage(ChatColor.YELLOW + "You are now entering " + ChatColor.RED + "survival " + ChatColor.RESET + ChatColor.YELLOW + "mode!");
				player.getPlayer().getWorld().playSound(player.getLocation(), Sound.ITEM_ARMOR_EQUIP_DIAMOND, 1.0f, 1.0f);
			}//If sender permission end
			else{ //If the admin has NOT permission to use that command
				player.sendMessage(ChatColor.RED + "You are not permitted to use this command!");
				return true;
			}//If sender permission end
		}//If command gms end
		// Always returns true, so Bukkit never prints the command's usage text, even for /gmc with
		// arguments, which does nothing and sends no message.
		return true;
	}//onCommand end
}//class end
