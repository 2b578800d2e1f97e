/*
 * Checks the first enable: the plug-in writes its default Prefixs.yml and Blocks.yml values,
 * leaves the MySQL.yml written by TestServer unchanged byte for byte, and then answers a command
 * and cancels a drop.
 */
package com.Mitazo.Developers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void enableWritesTheDefaultsKeepsMySQLYmlAndAnswers() throws Exception {
        // The first run call of the test run starts the server, so the files checked below are the
        // ones written at that start.
        String out = TestServer.run("join Starter", "Starter /fix", "drop Starter");
        FileConfiguration prefixes = YamlConfiguration.loadConfiguration(new File(TestServer.DATA, "Prefixs.yml"));
        FileConfiguration blocks = YamlConfiguration.loadConfiguration(new File(TestServer.DATA, "Blocks.yml"));
        assertEquals("Unkown", prefixes.getString("Scoreboard.Map"));
        assertEquals("5 second", blocks.getString("Timeseconds"));
        assertEquals(159, blocks.getInt("Block"));
        assertEquals(40, blocks.getInt("Time"));
        assertEquals(TestServer.MYSQL_YML, Files.readString(new File(TestServer.DATA, "MySQL.yml").toPath()));
        TestServer.assertInOrder(out, "[Starter] §8[§eFFA§8] §eThere you go!", "[Server] drop Starter: cancelled");
    }
}
