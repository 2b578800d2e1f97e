/*
 * Lists the names from Stats.getTopPlayers in the order returned, numbered from 1, each with its
 * kill count; there is no sender-type or permission check, so the console can use it.
 */
package com.Mitazo.Developers.Commands;

import com.Mitazo.Developers.Main;
import com.Mitazo.Developers.MySQL.Stats;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class Top implements Listener, CommandExecutor {

    public boolean onCommand(CommandSender Sender, Command Cmd, String Label, String[] Args) {
        if (Cmd.getName().equalsIgnoreCase("Top")) {

            int ranking = 0;
            for (String player : Stats.getTopPlayers()) {
                ranking += 1;
                // Kills are looked up again for each listed name.
                Sender.sendMessage(Main.Prefix + "§3#" + ranking + " §8┃ §e" + player + " §8» §e" + Stats.getKills(player) + " §3Kills");
            }
            return true;
        }
        return false;
    }
}
