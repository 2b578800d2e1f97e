// Stand-in for the game server's API (Bukkit): only the members that this plug-in and the stand-in server call.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    /** The online players by their name in lower case. */
    static final Map<String, Player> players = new LinkedHashMap<>();
    /**
     * One world only: getWorld gives null for any other name, even one a real server has loaded.
     */
    private static final World world = new World("world");
    private static final BukkitScheduler scheduler = new BukkitScheduler();
    private static final PluginManager pluginManager = new PluginManager();
    private static final CommandSender console = new CommandSender() {
        public String getName() {
            return "Console";
        }

        public void sendMessage(String message) {
            Server.out.println("[Console] " + message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public static Player[] getOnlinePlayers() {
        return players.values().toArray(new Player[0]);
    }

    public static Player getPlayerExact(String name) {
        return players.get(name.toLowerCase());
    }

    /** The online player of that name, else an offline one. */
    public static OfflinePlayer getOfflinePlayer(String name) {
        Player player = getPlayerExact(name);
        return player != null ? player : new OfflinePlayer(name);
    }

    public static World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
