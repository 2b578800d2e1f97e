// Stand-in for the game server's API (Bukkit): only the members that this plug-in and the stand-in server call.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    void sendMessage(String message);

    boolean hasPermission(String permission);
}
