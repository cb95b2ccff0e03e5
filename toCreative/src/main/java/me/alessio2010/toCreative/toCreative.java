/*
 * Lets an in-game player switch their own game mode, or that of another online player, to
 * creative, adventure, spectator or survival through four commands. onEnable and onDisable only
 * log coloured lifecycle messages, and all the work happens in onCommand, which the server calls
 * for each command routed to this plugin. Each command branch checks in the same order: the base
 * permission, then a self-switch when there are no arguments, then a lookup of the named player,
 * then the ".others" permission before the target is changed.
 */
package me.alessio2010.toCreative;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class toCreative extends JavaPlugin{
	@Override
	public void onEnable() {
		Bukkit.getServer().getLogger().info(ChatColor.BLUE + "toCreative plugin made by " + ChatColor.RED + "PluginAuthor " + ChatColor.BLUE + "loaded up correctly.");
	}
	
	@Override
	public void onDisable() {
		Bukkit.getServer().getLogger().info(ChatColor.BLUE + "toCreative plugin made by " + ChatColor.RED + "PluginAuthor " + ChatColor.BLUE + "shut down correctly.");
	}
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        
        // The sender check comes before any command-name match, so the console gets this error for
        // every command routed here, and the cast to Player below can't fail.
        if(!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "ERROR: CONSOLE CANNOT RUN THIS COMMAND!");
                return true;
        }
        Player player = (Player) sender;
        
        // GMC
        if(cmd.getName().equalsIgnoreCase("GMC")){
			// Without the base permission the sender is refused even when naming another player,
			// so holding ".others" alone grants nothing.
			if(!(sender.hasPermission("tocreative.gmc"))){
						player.sendMessage(ChatColor.RED + "You are not permitted to use this command!");
						return true;
			}
			// With no arguments the sender's own mode changes and a sound plays at their location,
			// in their world, at volume 1 and pitch 1; only this self path plays a sound.
			if(args.length == 0) {
				player.setGameMode(GameMode.CREATIVE);
				player.sendMessage(ChatColor.YELLOW + "You are now entering " + ChatColor.RED + "creative " + ChatColor.RESET + ChatColor.YELLOW + "mode!");
				player.getPlayer().getWorld().playSound(player.getLocation(), Sound.ITEM_ARMOR_EQUIP_GOLD, 1, 1);
                return true;
			}
			// Only args[0] is read and further arguments are ignored. A null result means no
			// online player matched, and this check runs before the ".others" check, so a sender
			// lacking ".others" who names an absent player sees "could not be found" rather than
			// the refusal.
			Player target = Bukkit.getPlayerExact(args[0]);
			if(target == null){
				player.sendMessage(ChatColor.RED + "Player " + args[0] + ChatColor.RED + " could not be found!");
				return true;
			}
			// A sender without ".others" is refused and nothing else happens.
			if(!(sender.hasPermission("tocreative.gmc.others"))){
				player.sendMessage(ChatColor.RED + "You are not permitted to use this command!");
				return true;
			}
			// Reaching here means args is non-empty and the ".others" check above passed, so this
			// condition always holds. The sender's confirmation and the target's notice are sent
			// before the target's mode is set.
			if((args.length > 0) && sender.hasPermission("tocreative.gmc.others")){
				player.sendMessage(ChatColor.YELLOW + "You changed " + args[0] + ChatColor.YELLOW + "'s gamemode to" + ChatColor.RED + " creative!");
				target.sendMessage(ChatColor.GOLD + "Your gamemode was changed to" + ChatColor.RED + " creative!");
				target.setGameMode(GameMode.CREATIVE);
				return true;
			}
		} 
        // GMA
        if(cmd.getName().equalsIgnoreCase("GMA")){
			// Mirrors the creative branch step for step, using adventure mode and the
			// tocreative.gma permission nodes.
			if(!(sender.hasPermission("tocreative.gma"))){
						player.sendMessage(ChatColor.RED + "You are not permitted to use this command!");
						return true;
			}
			if(args.length == 0) {
				player.setGameMode(GameMode.ADVENTURE);
				player.sendMessage(ChatColor.YELLOW + "You are now entering " + ChatColor.RED + "adventure " + ChatColor.RESET + ChatColor.YELLOW + "mode!");
				player.getPlayer().getWorld().playSound(player.getLocation(), Sound.ITEM_ARMOR_EQUIP_GOLD, 1, 1);
                return true;
			}
			Player target = Bukkit.getPlayerExact(args[0]);
			if(target == null){
				player.sendMessage(ChatColor.RED + "Player " + args[0] + ChatColor.RED + " could not be found!");
				return true;
			}
			if(!(sender.hasPermission("tocreative.gma.others"))){
				player.sendMessage(ChatColor.RED + "You are not permitted to use this command!");
				return true;
			}
			if((args.length > 0) && sender.hasPermission("tocreative.gma.others")){
				player.sendMessage(ChatColor.YELLOW + "You changed " + args[0] + ChatColor.YELLOW + "'s gamemode to" + ChatColor.RED + " adventure!");
				target.sendMessage(ChatColor.GOLD + "Your gamemode was changed to" + ChatColor.RED + " adventure!");
				target.setGameMode(GameMode.ADVENTURE);
				return true;
			}
		} 
        // GMSP
        if(cmd.getName().equalsIgnoreCase("GMSP")){
			// Mirrors the creative branch step for step, using spectator mode and the
			// tocreative.gmsp permission nodes.
			if(!(sender.hasPermission("tocreative.gmsp"))){
						player.sendMessage(ChatColor.RED + "You are not permitted to use this command!");
						return true;
			}
			if(args.length == 0) {
				player.setGameMode(GameMode.SPECTATOR);
				player.sendMessage(ChatColor.YELLOW + "You are now entering " + ChatColor.RED + "spectator " + ChatColor.RESET + ChatColor.YELLOW + "mode!");
				player.getPlayer().getWorld().playSound(player.getLocation(), Sound.ITEM_ARMOR_EQUIP_GOLD, 1, 1);
                return true;
			}
			Player target = Bukkit.getPlayerExact(args[0]);
			if(target == null){
				player.sendMessage(ChatColor.RED + "Player " + args[0] + ChatColor.RED + " could not be found!");
				return true;
			}
			if(!(sender.hasPermission("tocreative.gmsp.others"))){
				player.sendMessage(ChatColor.RED + "You are not permitted to use this command!");
				return true;
			}
			if((args.length > 0) && sender.hasPermission("tocreative.gmsp.others")){
				player.sendMessage(ChatColor.YELLOW + "You changed " + args[0] + ChatColor.YELLOW + "'s gamemode to" + ChatColor.RED + " spectator!");
				target.sendMessage(ChatColor.GOLD + "Your gamemode was changed to" + ChatColor.RED + " spectator!");
				target.setGameMode(GameMode.SPECTATOR);
				return true;
			}
		} 
        //GMS
        if(cmd.getName().equalsIgnoreCase("GMS")){
			if(!(sender.hasPermission("tocreative.gms"))){
						player.sendMessage(ChatColor.RED + "You are not permitted to use this command!");
						return true;
			}
			if(args.length == 0) {
				player.setGameMode(GameMode.SURVIVAL);
				player.sendMessage(ChatColor.YELLOW + "You are now entering " + ChatColor.RED + "survival " + ChatColor.RESET + ChatColor.YELLOW + "mode!");
				// The survival self-switch plays the diamond armour sound, while the other three
				// modes use the gold one.
				player.getPlayer().getWorld().playSound(player.getLocation(), Sound.ITEM_ARMOR_EQUIP_DIAMOND, 1, 1);
                return true;
			}
			Player target = Bukkit.getPlayerExact(args[0]);
			if(target == null){
				player.sendMessage(ChatColor.RED + "Player " + args[0] + ChatColor.RED + " could not be found!");
				return true;
			}
			// This refusal does not return; the condition below then fails for the same missing
			// permission, and the return after it ends the call, so the sender still gets only the
			// refusal.
			if(!(sender.hasPermission("tocreative.gms.others"))){
				player.sendMessage(ChatColor.RED + "You are not permitted to use this command!");
			}
			if((args.length > 0) && sender.hasPermission("tocreative.gms.others")){
				player.sendMessage(ChatColor.YELLOW + "You changed " + args[0] + ChatColor.YELLOW + "'s gamemode to" + ChatColor.RED + " survival!");
				target.sendMessage(ChatColor.GOLD + "Your gamemode was changed to" + ChatColor.RED + " survival!");
				target.setGameMode(GameMode.SURVIVAL);
				return true;
			}
			return true;
		}
		// Reached only when the command name matches none of the four; returning false makes
		// Bukkit send the command's usage message from the plugin description.
		return false; 
		}
}
