/*
 * Implements the fix command: for the calling player it hides and re-shows every online player,
 * the caller included, once right away and once more from a scheduled task, then confirms with a
 * message and a sound. A map of end times keyed by player name limits each name to one use every
 * ten seconds.
 */
package com.Mitazo.Developers.Commands;

import com.Mitazo.Developers.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fix implements CommandExecutor {

    public static HashMap<String, Long> Cooldown = new HashMap<String, Long>();

    public static void fix(final Player P) {
        for (Player O : Bukkit.getOnlinePlayers()) {
            P.hidePlayer(O);
            O.showPlayer(P);
        }
        // A delay of 0 still runs the second pass on a following server tick, not inside this
        // call.
        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
            public void run() {
                for (Player O : Bukkit.getOnlinePlayers()) {
                    P.hidePlayer(O);
                    P.showPlayer(O);
                }
            }
        }, 0L);

        P.sendMessage(Main.Prefix + "§eThere you go!");
        // The pitch is random, from 0.9 up to just under 1.9.
        P.playSound(P.getLocation(), Sound.ORB_PICKUP, 0.2F, (float) Math.random() * 1.0F + 0.9F);
    }

    public boolean onCommand(CommandSender Sender, Command Cmd, String Label, String[] Args) {
        if (!(Sender instanceof Player)) {
            Sender.sendMessage(Main.CommandOnlyPlayers);
            return true;
        }
        Player P = (Player) Sender;
        long Current = System.currentTimeMillis();
        if (Cmd.getName().equalsIgnoreCase("FIX")) {
            if (!Cooldown.containsKey(P.getName())) {
                Cooldown.put(P.getName(), Current + 10000L);
                fix(P);
                return true;
            }
            Long End = Cooldown.get(P.getName());
            // Example: a use at 1000 ms stores an end of 11000; a retry at 11000 is refused and
            // one at 11001 runs.
            if (End < Current) {
                Cooldown.put(P.getName(), Current + 10000L);
                fix(P);
                return true;
            }
            P.sendMessage(Main.Prefix + "§cPlease wait before doing this again!");
            return true;
        }
        return false;
    }
}
