/*
 * Holds the plugin's four YAML files in the plugin data folder, each loaded into a shared static
 * configuration when the class is first used, so Main.getInstance() must already return the plugin
 * at that point. The creator methods write default keys only when their file is absent and leave
 * an existing file untouched; mkdir has to run first, because creating a file inside a missing
 * folder fails. Setwarp writes locations into SpawnCfg and set reads them back from that same
 * in-memory object.
 */
package com.Mitazo.Developers.API;

import com.Mitazo.Developers.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

    /**
     * Each pair is a file and its loaded config; a file absent at load time gives an empty config,
     * which the creator methods then fill and save.
     */
    public static File PrefixFile = new File(Main.getInstance().getDataFolder(), "Prefixs.yml");
    public static FileConfiguration PrefixCfg = YamlConfiguration.loadConfiguration(PrefixFile);
    public static File SpawnFile = new File(Main.getInstance().getDataFolder(), "Spawn.yml");
    public static FileConfiguration SpawnCfg = YamlConfiguration.loadConfiguration(SpawnFile);
    public static File MySQLFile = new File(Main.getInstance().getDataFolder(), "MySQL.yml");
    public static FileConfiguration MySQLCfg = YamlConfiguration.loadConfiguration(MySQLFile);
    public static File BlocksFile = new File(Main.getInstance().getDataFolder(), "Blocks.yml");
    public static FileConfiguration Blocks = YamlConfiguration.loadConfiguration(BlocksFile);

    public static void mkdir() {
        if(!Main.getInstance().getDataFolder().exists()) {
            Main.getInstance().getDataFolder().mkdir();
        }
    }
    public static void ScoreboardFile() {
        try {
            // Any IOException, such as one from a missing data folder, is caught with no message,
            // and the file stays absent.
            if (!PrefixFile.exists()) {
                PrefixFile.createNewFile();
                PrefixCfg.set("Scoreboard.Map", "Unkown");
                PrefixCfg.save(PrefixFile);
            }
        } catch (IOException e) {

        }
    }

    public static void BlocksFile() {
        try {
            if (!BlocksFile.exists()) {
                BlocksFile.createNewFile();
                Blocks.set("Timeseconds", "5 second");
                Blocks.set("Block", 159);
                Blocks.set("Time", 40);
                Blocks.save(BlocksFile);
            }
        } catch (IOException e) {

        }
    }
    public static Location set(String Location) {
        FileConfiguration cfg = SpawnCfg;
        // Returns null when no key with this name exists; if the stored world is not loaded,
        // Bukkit.getWorld yields null and the Location has no world.
        if (cfg.get(Location) == null) {
            return null;
        }
        World world = Bukkit.getWorld(cfg.getString(Location + ".World"));
        double x = cfg.getDouble(Location + ".X");
        double y = cfg.getDouble(Location + ".Y");
        double z = cfg.getDouble(Location + ".Z");
        float yaw = (float) cfg.getDouble(Location + ".Yaw");
        float pitch = (float) cfg.getDouble(Location + ".Pitch");
        return new Location(world, x, y, z, yaw, pitch);
    }
    public static void MySQLFile(){
        try {
            if(!MySQLFile.exists()) {
                MySQLFile.createNewFile();
                MySQLCfg.set("MySQL.Host", "localhost");
                MySQLCfg.set("MySQL.Port", 3306);
                MySQLCfg.set("MySQL.User", "root");
                MySQLCfg.set("MySQL.Password", "12345");
                MySQLCfg.set("MySQL.DataBase", "ffa");
                MySQLCfg.save(MySQLFile);
            }
        } catch (IOException e){

        }
    }
}
