// Stand-in for the game server's API (Bukkit): only the members that this plug-in and the stand-in server call.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
