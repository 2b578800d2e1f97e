// Stand-in for the game server's API (Bukkit): only the members that this plug-in and the stand-in server call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    /** A missing or empty file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            // Bad YAML throws here; Bukkit logs it and returns an empty configuration.
            Map<String, Object> values = new Yaml().load(reader);
            if (values != null) {
                config.root = values;
            }
        } catch (IOException e) {
            // no file: nothing set
        }
        return config;
    }
}
