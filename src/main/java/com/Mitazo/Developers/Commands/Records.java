/*
 * Shows points, kills, deaths and K/D from Stats, either for the caller when there is no argument
 * or for an online player when one name argument is given. Values are looked up by account name,
 * while the Username line shows the display name. Any other argument count returns false, so
 * Bukkit sends the command's usage.
 */
package com.Mitazo.Developers.Commands;

import com.Mitazo.Developers.Main;
import com.Mitazo.Developers.MySQL.Stats;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Records implements Listener, CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
        if (!(sender instanceof Player)) {
            sender.sendMessage(Main.CommandOnlyPlayers);
            return true;
        }
        Player p = (Player)sender;
        // Both the records and the stats command names reach this branch, so either one can be
        // routed to this executor.
        if(cmd.getName().equalsIgnoreCase("records") || cmd.getName().equalsIgnoreCase("stats")){
            if(args.length == 0){
                p.sendMessage("§7§m---------- §6Records§7§m ----------");
                p.sendMessage(Main.Prefix + "§6Username §8» §7" + p.getDisplayName());
                // Each display makes four separate Stats lookups, one per value line.
                p.sendMessage(Main.Prefix + "§6Points §8» §7" + Stats.getPoints(p.getName()));
                p.sendMessage(Main.Prefix + "§6Kills §8» §7" + Stats.getKills(p.getName()));
                p.sendMessage(Main.Prefix + "§6Deaths §8» §7" + Stats.getDeaths(p.getName()));
                p.sendMessage(Main.Prefix + "§6K/D §8» §7" + Stats.getKD(p.getName()));
                p.sendMessage("§7§m---------- §6Records§7§m ----------");
                return true;
            }
            if(args.length == 1){
                // The lookup needs an exact name and an online Player object, so players who are
                // not online cannot be shown here.
                Player target = Bukkit.getPlayerExact(args[0]);
                if(target == null){
                    p.sendMessage(Main.Prefix + "Player " + args[0] + " is not online");
                    return true;
                }
                p.sendMessage("§7§m---------- §6Records§7§m ----------");
                p.sendMessage(Main.Prefix + "§6Username §8» §7" + target.getDisplayName());
                p.sendMessage(Main.Prefix + "§6Points §8» §7" + Stats.getPoints(target.getName()));
                p.sendMessage(Main.Prefix + "§6Kills §8» §7" + Stats.getKills(target.getName()));
                p.sendMessage(Main.Prefix + "§6Deaths §8» §7" + Stats.getDeaths(target.getName()));
                p.sendMessage(Main.Prefix + "§6K/D §8» §7" + Stats.getKD(target.getName()));
                p.sendMessage("§7§m---------- §6Records§7§m ----------");
                return true;
            }
        }
        return false;
    }
}
