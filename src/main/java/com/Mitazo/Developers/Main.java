/*
 * Plug-in entry point: onEnable stores the running instance, prepares the data files, opens the
 * MySQL connection and its tables, binds each command name to an executor and registers the event
 * listeners, and onDisable closes the connection. The public static prefix strings and the helpers
 * for colour codes, named items and item matching are open to any class. The MySQL steps run only
 * after all the file steps.
 */
package com.Mitazo.Developers;

import com.Mitazo.Developers.API.FileManager;
import com.Mitazo.Developers.Commands.Fix;
import com.Mitazo.Developers.Commands.Fly;
import com.Mitazo.Developers.Commands.Records;
import com.Mitazo.Developers.Commands.Setwarp;
import com.Mitazo.Developers.Commands.Top;
import com.Mitazo.Developers.Commands.gamemode;
import com.Mitazo.Developers.Events.DropItem;
import com.Mitazo.Developers.Events.FlintandSteel;
import com.Mitazo.Developers.Events.Hunger;
import com.Mitazo.Developers.Events.Join;
import com.Mitazo.Developers.Events.ShiftFix;
import com.Mitazo.Developers.MySQL.MySQL;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Set at the start of onEnable and null before that; the test harness starts the server only
     * while getInstance still returns null.
     */
    private static Main instance;

    /**
     * Built from § colour codes; the two messages below copy its value when the class loads, so a
     * later change to Prefix does not reach them.
     */
    public static String Prefix = "§8[§eFFA§8] ";

    public static String CommandNoPermission = Prefix + "§cYou don't have permission to use this command.";

    public static String CommandOnlyPlayers = Prefix + "§cYou have to be a player to execute this command.";

    public static Main getInstance() {
        return instance;
    }

    /**
     * Turns each & colour code into its § code; an & before any other character stays.
     */
    public static String F(String text) {
        // For example "&aHi &zYo" becomes "§aHi &zYo": a lies in the allowed ranges and is
        // converted, while z is not.
        return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
    }

    public static ItemStack createItem(Material material, int amount, int data, String name, List<String> lore) {
        // The data value is cast to short, so it must lie within -32768..32767; 40000 would wrap
        // to -25536.
        ItemStack item = new ItemStack(material, amount, (short) data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * True only for an item of that type whose display name is that name.
     */
    public static boolean get(ItemStack item, Material material, String name) {
        // name must not be null, since equals is called on it; an item whose display name is null
        // compares false.
        return item != null && item.getType() == material && name.equals(item.getItemMeta().getDisplayName());
    }

    public void onEnable() {
        // FileManager reads the data folder when it first loads, and MySQL reads MySQL.yml when it first loads.
        instance = this;
        FileManager.mkdir();
        FileManager.ScoreboardFile();
        FileManager.BlocksFile();
        FileManager.MySQLFile();
        MySQL.Connect();
        MySQL.createTables();

        getCommand("fix").setExecutor(new Fix());
        getCommand("fly").setExecutor(new Fly());
        getCommand("records").setExecutor(new Records());
        // /records and /stats use two separate instances of the same executor class, and /gamemode
        // and /gm below do the same.
        getCommand("stats").setExecutor(new Records());
        getCommand("setwarp").setExecutor(new Setwarp());
        getCommand("top").setExecutor(new Top());
        getCommand("gamemode").setExecutor(new gamemode());
        getCommand("gm").setExecutor(new gamemode());

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new DropItem(), this);
        pm.registerEvents(new FlintandSteel(), this);
        pm.registerEvents(new Hunger(), this);
        pm.registerEvents(new Join(), this);
        pm.registerEvents(new ShiftFix(), this);
    }

    public void onDisable() {
        // Closes the connection that onEnable opened with MySQL.Connect.
        MySQL.close();
    }
}
