// Stand-in for the game server: it loads the plug-ins in plugins/, enables them, and takes typed lines that
// stand for players' actions, each line also running one server tick.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class Server {
    /** The server's working folder. */
    public static File root = new File(".");
    public static PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
    private static final List<JavaPlugin> plugins = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        File[] jars = new File(root, "plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            line(line);
        }
        plugins.forEach(JavaPlugin::onDisable);
    }

    /** Loads the plug-in whose plugin.yml the loader holds, and enables it. */
    public static void enable(ClassLoader loader) throws Exception {
        JavaPlugin plugin = JavaPlugin.load(loader);
        plugins.add(plugin);
        plugin.onEnable();
    }

    /** Carries out one typed line, then runs a tick (tick N: N ticks). */
    public static void line(String line) {
        String[] words = line.trim().split(" +");
        int ticks = 1;
        try {
            if (words[0].startsWith("/")) {
                command(Bukkit.getConsoleSender(), line.trim().substring(1));
            } else if (words.length > 1 && words[1].startsWith("/")) {
                command(player(words[0]), line.substring(line.indexOf('/') + 1));
            } else {
                switch (words[0]) {
                    case "join" -> {
                        Player player = new Player(words[1], new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0));
                        Bukkit.players.put(words[1].toLowerCase(), player);
                        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
                    }
                    case "tp" -> player(words[1]).teleport(new Location(Bukkit.getWorld("world"), Double.parseDouble(words[2]),
                            Double.parseDouble(words[3]), Double.parseDouble(words[4]),
                            words.length > 6 ? Float.parseFloat(words[5]) : 0, words.length > 6 ? Float.parseFloat(words[6]) : 0));
                    case "sneak" -> {
                        Player player = player(words[1]);
                        player.setSneaking(!player.isSneaking());
                        say(line + ": " + fire(new PlayerToggleSneakEvent(player, player.isSneaking())));
                    }
                    case "drop" -> say(line + ": " + fire(new PlayerDropItemEvent(player(words[1]))));
                    case "eat" -> {
                        // The player's level is 20; the change is to 19 unless a listener cancels it.
                        FoodLevelChangeEvent event = new FoodLevelChangeEvent(player(words[1]), 19);
                        say(line + ": " + fire(event) + ", food level " + (event.isCancelled() ? 20 : event.getFoodLevel()));
                    }
                    case "click" -> {
                        // As in the game, an uncancelled click with flint and steel lights a fire and wears the item by one.
                        PlayerInteractEvent event = new PlayerInteractEvent(player(words[1]), Action.RIGHT_CLICK_BLOCK);
                        say(line + ": " + fire(event));
                        ItemStack hand = event.getPlayer().getItemInHand();
                        if (!event.isCancelled() && hand != null && hand.getType() == Material.FLINT_AND_STEEL) {
                            hand.setDurability((short) (hand.getDurability() + 1));
                        }
                    }
                    case "hold" -> {
                        ItemStack item = new ItemStack(Material.valueOf(words[2].toUpperCase()), 1, (short) 0);
                        if (words.length > 3) {
                            item.getItemMeta().setDisplayName(line.trim().split(" +", 4)[3]);
                        }
                        player(words[1]).getInventory().hold(item);
                    }
                    case "tick" -> ticks = Integer.parseInt(words[1]);
                    case "info" -> say(player(words[1]).info());
                    default -> say("unknown line: " + line);
                }
            }
        } catch (RuntimeException e) {
            say(line + ": " + e);
        }
        // Unlike a real server, which ticks on its own about 20 times a second, this one advances
        // the scheduler only here: one tick per line, N ticks for tick N, and none for tick 0.
        for (int i = 0; i < ticks; i++) {
            Bukkit.getScheduler().tick();
        }
    }

    private static Player player(String name) {
        return Objects.requireNonNull(Bukkit.getPlayerExact(name), name + " is not online");
    }

    private static String fire(PlayerEvent event) {
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled() ? "cancelled" : "not cancelled";
    }

    private static void say(String text) {
        out.println("[Server] " + text);
    }

    /** As a real server does, an exception from the command is logged and the sender told. */
    private static void command(CommandSender sender, String text) {
        String[] words = text.split(" +");
        Command command = plugins.stream().map(plugin -> plugin.getCommand(words[0])).filter(Objects::nonNull).findFirst().orElse(null);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            say("/" + text + ": " + e);
            sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
        }
    }
}
