/*
 * Tests the player commands and event listeners by feeding TestServer.run typed lines that join
 * players, run commands, fire events and advance ticks, then matching the printed messages, sounds
 * and player info in order. Names matter here: the permissions file written by TestServer gives
 * Boss admin permissions and the Owner group, and gives Goldie the Gold group, while other names
 * get nothing.
 */
package com.Mitazo.Developers;

import static com.Mitazo.Developers.TestServer.assertInOrder;
import static com.Mitazo.Developers.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Mitazo.Developers.API.FileManager;
import com.Mitazo.Developers.Commands.Fix;

import java.io.File;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.junit.jupiter.api.Test;

class PlayersTest {
    @Test
    void fixShowsEveryoneAgainAndHasACooldown() throws Exception {
        String out = run("join Fay", "join Fred", "Fay /fix", "info Fay", "Fay /fix", "/fix");
        // The tick run by the /fix line has already shown every player to Fay again, so her info
        // lists no hidden player; a second /fix straight after hits the cooldown.
        assertInOrder(out, "[Fay] §8[§eFFA§8] §eThere you go!\n[Fay] sound ORB_PICKUP", "can't see []\n",
                "[Fay] §8[§eFFA§8] §cPlease wait before doing this again!",
                "[Console] §8[§eFFA§8] §cYou have to be a player to execute this command.");
        Fix.fix(Bukkit.getPlayerExact("Fred"));
        // Fix.fix was called outside run, so its message and sound are the first two lines; the
        // first info, printed before any tick, still shows Fay hidden from Fred, and the second,
        // after a tick, shows no one hidden.
        String[] infos = run("info Fred", "info Fred").split("\n");
        assertTrue(infos[2].matches(".*can't see \\[.*Fay.*\\]"), infos[2]);
        assertTrue(infos[3].endsWith("can't see []"), infos[3]);
    }

    @Test
    void sneakFixesOnPressOnlyAndOnceInFiveSeconds() throws Exception {
        run("join Sam");
        // A release (not sneaking) must print nothing; run with no lines returns only what was
        // printed since the last call, which here is nothing.
        Bukkit.getPluginManager().callEvent(new PlayerToggleSneakEvent(Bukkit.getPlayerExact("Sam"), false));
        assertEquals("", run());
        assertTrue(run("sneak Sam").contains("[Sam] §8[§eFFA§8] §eThere you go!"));
        // The first sneak is a press and fixes; of the next two lines, one is a release and the
        // other a press two ticks later, inside the five-second wait, so neither fixes.
        assertFalse(run("sneak Sam", "sneak Sam").contains("There you go"));
    }

    @Test
    void flyTogglesFlightForAdminsOnly() throws Exception {
        String out = run("join Boss", "join Nobody", "Boss /fly", "info Boss", "Boss /fly", "info Boss", "Nobody /fly", "info Nobody");
        assertInOrder(out, "§3Flying mode §eEnable", "flight true", "§3Flying mode §eDisable", "flight false",
                "[Nobody] " + Main.CommandNoPermission, "flight false");
    }

    @Test
    void gamemodeAndGmSetTheModeForAdminsOnly() throws Exception {
        // "flying" is not a game mode, and two arguments give the usage line; Nobody is refused
        // and stays in SURVIVAL.
        String out = run("join Boss", "join Nobody", "Boss /gamemode creative", "info Boss", "Boss /gm 0", "info Boss", "Boss /gm 2", "info Boss",
                "Boss /gm flying", "Boss /gm 1 2", "Nobody /gamemode 1", "info Nobody");
        assertInOrder(out, "§3Your gamemode has been updated to §8» §eCreative", "CREATIVE", "§eSurvival", "SURVIVAL", "§eAdventure", "ADVENTURE",
                "§cSorry but this gamemode is not found.", "[Boss] §8[§eFFA§8] §c/gamemode <gamemode>.",
                "[Nobody] " + Main.CommandNoPermission, "SURVIVAL");
    }

    @Test
    void setwarpSavesTheLocationUnderItsName() throws Exception {
        // Boss stands at 10, 65, -5 with yaw 90 and pitch 45 before saving the warp arena;
        // /setwarp with no name shows the usage.
        String out = run("join Boss", "join Nobody", "tp Boss 10 65 -5 90 45", "Boss /setwarp arena", "Boss /setwarp", "Nobody /setwarp x");
        assertInOrder(out, "§3You have set §earena", "§c/Setwarp <Warpname>.", "[Nobody] " + Main.CommandNoPermission);
        FileConfiguration spawn = YamlConfiguration.loadConfiguration(FileManager.SpawnFile);
        assertEquals("world", spawn.getString("arena.World"));
        assertEquals(List.of(10.0, 65.0, -5.0, 90.0, 45.0), Stream.of("X", "Y", "Z", "Yaw", "Pitch").map(k -> spawn.getDouble("arena." + k)).toList());
        // FileManager.set reads a saved warp back as a Location; x, refused for Nobody, was never
        // saved and gives null.
        assertEquals("world 10.0 65.0 -5.0 90.0 45.0", FileManager.set("arena").toString());
        assertNull(FileManager.set("x"));
    }

    @Test
    void setwarpSaysSoWhenSpawnYmlCantBeSaved() throws Exception {
        run("join Boss");
        File spawn = FileManager.SpawnFile;
        // Replacing the spawn file with a folder of the same name makes saving fail; finally
        // removes the folder so later warp tests can write the file again.
        spawn.delete();
        spawn.mkdir();
        try {
            assertTrue(run("Boss /setwarp broken").contains("[Boss] §8[§eFFA§8] §cInternal Error. Sorry :(\n"));
        } finally {
            spawn.delete();
        }
    }

    @Test
    void joinColoursTheNameByGroupAndCutsTheListName() throws Exception {
        String out = run("join Boss", "info Boss", "join Goldie", "info Goldie", "join LongPlayerName1234", "info LongPlayerName1234");
        // Boss (Owner) gets §e, Goldie (Gold) §6 and everyone else §9; the list name is cut to 16
        // characters, the two colour characters plus the first 14 letters of the name.
        assertInOrder(out, "display §eBoss, list §eBoss,", "display §6Goldie, list §6Goldie,", "display §9LongPlayerName1234, list §9LongPlayerName,");
    }

    @Test
    void dropsAndFoodChangesAreCancelled() throws Exception {
        // Both events are cancelled, so the food level stays at 20 instead of 19.
        assertInOrder(run("join Dee", "drop Dee", "eat Dee"), "drop Dee: cancelled", "eat Dee: cancelled, food level 20");
    }

    @Test
    void theNamedFlintIsUsedUpTwentyTicksAfterAClick() throws Exception {
        String named = run("join Flo", "hold Flo FLINT_AND_STEEL §tFlint", "click Flo", "tick 18", "info Flo", "info Flo");
        // The click line runs one tick and tick 18 runs 18 more, so at the first info 19 ticks
        // have passed and the flint is still held; after that info's own tick, the twentieth, the
        // hand is empty.
        assertInOrder(named, "[Flo] sound WOOD_CLICK", "hand FLINT_AND_STEEL x1 §tFlint", "hand null");
        String other = run("join Pat", "click Pat", "hold Pat FLINT_AND_STEEL", "hold Pat FLINT_AND_STEEL §tOther", "click Pat", "tick 20", "info Pat");
        assertFalse(other.contains("sound"), other);
        // Only a flint named exactly §tFlint is used up: clicks with an empty hand or with a flint
        // of another name play no sound, and both flints remain after 20 ticks.
        assertTrue(other.contains("hand FLINT_AND_STEEL x1 §tOther, inventory [FLINT_AND_STEEL x1 §tOther, FLINT_AND_STEEL x1]"), other);
    }
}
