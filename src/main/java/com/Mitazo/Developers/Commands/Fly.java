/*
 * Toggles flight for the calling player, gated by a permission.
 */
package com.Mitazo.Developers.Commands;

import com.Mitazo.Developers.Main;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // The node checked here is Mitazo.Admin, while gamemode checks MitazoMC.Admin.
            if (!p.hasPermission("Mitazo.Admin")) {
                p.sendMessage(Main.CommandNoPermission);
                return true;
            }
            // Flight is turned on only when it is off and the player is not in creative; in every
            // other case, creative included, it is turned off and the disable message is sent.
            if (!p.getAllowFlight() && !(p.getGameMode() == GameMode.CREATIVE)) {
                p.setAllowFlight(true);
                p.sendMessage(Main.Prefix + "§3Flying mode §eEnable§3.");
            } else {
                p.sendMessage(Main.Prefix + "§3Flying mode §eDisable§3.");
                p.setAllowFlight(false);
            }
            return true;

        }
        // A console sender gets the command's usage text.
        return false;
    }
}
