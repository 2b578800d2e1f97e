/*
 * Lets a player holding MitazoMC.Admin switch their own game mode by name or by number, through
 * either the Gamemode or the Gm command name. Every message is passed through Main.F before it is
 * sent.
 */
package com.Mitazo.Developers.Commands;

import com.Mitazo.Developers.Main;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class gamemode implements Listener, CommandExecutor {

    public boolean onCommand(CommandSender sender, Command Cmd, String commandlabel, String[] Args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Main.CommandOnlyPlayers);
            return true;
        }
        Player P = (Player) sender;
        // The permission is checked before the command name, so this refusal applies to any
        // command routed here.
        if (!P.hasPermission("MitazoMC.Admin")) {
            P.sendMessage(Main.CommandNoPermission);
            return true;
        }
        if (Cmd.getName().equalsIgnoreCase("Gamemode") || Cmd.getName().equalsIgnoreCase("Gm")) {
            // Example: "/gm 1" and "/gm creative" both set creative, while "spectator" or "3"
            // reaches the not-found message.
            if (Args.length != 1) {
                P.sendMessage(Main.Prefix + Main.F("&c/gamemode <gamemode>."));
            } else if ((Args[0].equalsIgnoreCase("Creative")) || (Args[0].equalsIgnoreCase("1"))) {
                P.setGameMode(GameMode.CREATIVE);
                P.sendMessage(Main.Prefix + Main.F("&3Your gamemode has been updated to &8» &eCreative"));
            } else if ((Args[0].equalsIgnoreCase("Survival")) || (Args[0].equalsIgnoreCase("0"))) {
                P.setGameMode(GameMode.SURVIVAL);
                P.sendMessage(Main.Prefix + Main.F("&3Your gamemode has been updated to &8» &eSurvival"));
            } else if ((Args[0].equalsIgnoreCase("Adventure")) || (Args[0].equalsIgnoreCase("2"))) {
                P.setGameMode(GameMode.ADVENTURE);
                P.sendMessage(Main.Prefix + Main.F("&3Your gamemode has been updated to &8» &eAdventure"));
            } else {
                P.sendMessage(Main.Prefix + Main.F("&cSorry but this gamemode is not found."));
            }
        }
        // Returns true in every case, so Bukkit never shows the registered usage for these
        // commands.
        return true;
    }
}
