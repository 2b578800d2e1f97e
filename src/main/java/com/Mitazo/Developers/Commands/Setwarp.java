/*
 * Saves the caller's current position under a warp name in Spawn.yml, using the key layout that
 * FileManager.set reads back into a Location. The shared SpawnCfg is changed in memory before it
 * is written to disk, so set sees the new warp at once even if the save fails.
 */
package com.Mitazo.Developers.Commands;

import com.Mitazo.Developers.API.FileManager;
import com.Mitazo.Developers.Main;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Setwarp implements Listener, CommandExecutor {

    public boolean onCommand(CommandSender Sender, Command Cmd, String Label, String[] Args) {
        if (!(Sender instanceof Player)) {
            Sender.sendMessage(Main.CommandOnlyPlayers);
            return true;
        }
        Player P = (Player) Sender;
        if (Cmd.getName().equalsIgnoreCase("Setwarp")) {
            // The FFA.Warp permission is checked before the arguments, so senders without it never
            // see the usage line.
            if (!Sender.hasPermission("FFA.Warp")) {
                Sender.sendMessage(Main.CommandNoPermission);
                return true;
            }
            // With no name the usage line is sent and the method goes on to return false, and more
            // than one argument also returns false, so in both cases Bukkit adds the registered
            // usage.
            if (Args.length == 0) {
                P.sendMessage(Main.Prefix + "§c/Setwarp <Warpname>.");
            } else {
                if (Args.length == 1) {
                    FileConfiguration cfg = FileManager.SpawnCfg;
                    cfg.set(Args[0] + ".World", P.getWorld().getName());
                    cfg.set(Args[0] + ".X", P.getLocation().getX());
                    cfg.set(Args[0] + ".Y", P.getLocation().getY());
                    cfg.set(Args[0] + ".Z", P.getLocation().getZ());
                    cfg.set(Args[0] + ".Yaw", P.getLocation().getYaw());
                    cfg.set(Args[0] + ".Pitch", P.getLocation().getPitch());
                    try {
                        cfg.save(FileManager.SpawnFile);
                        P.sendMessage(Main.Prefix + "§3You have set §e" + Args[0]);
                    } catch (IOException e) {
                        P.sendMessage(Main.Prefix + "§cInternal Error. Sorry :(");
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
