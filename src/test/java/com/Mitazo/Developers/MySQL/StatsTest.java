/*
 * Tests the player statistics kept in the FFA table by driving the server through TestServer.run
 * and checking the rows with MySQL and Stats calls. Every test in the run shares one server and
 * one table, so each test uses its own player names. The ranking tests first empty the table so
 * that players from other tests cannot enter the lists.
 */
package com.Mitazo.Developers.MySQL;

import static com.Mitazo.Developers.TestServer.assertInOrder;
import static com.Mitazo.Developers.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class StatsTest {
    @Test
    void firstJoinMakesOneRowAndASecondJoinNone() throws Exception {
        // Joining a second time with the same name must not add a row, and the one row holds the
        // starting values: rank 0, 1000 points, 0 kills and 0 deaths.
        run("join Rowan", "join Rowan");
        ResultSet rs = MySQL.getResult("SELECT Rank, Points, Kills, Deaths FROM FFA WHERE Playername = ?", "Rowan");
        assertTrue(rs.next());
        assertEquals(List.of(0, 1000, 0, 0), List.of(rs.getInt(1), rs.getInt(2), rs.getInt(3), rs.getInt(4)));
        assertFalse(rs.next());
    }

    @Test
    void recordsAndStatsShowTheSendersOrAnOnlinePlayersStats() throws Exception {
        run("join Ann", "join Bea");
        Stats.addKills("Ann", 7);
        Stats.addDeaths("Ann", 3);
        String own = run("Ann /records");
        // Absent never joined, so the reply says that name is not online, and the console is
        // turned away because it is not a player.
        String other = run("Bea /stats Ann", "Bea /records Absent", "/records");
        // K/D is 7 kills over 3 deaths, 2.333..., shown with two decimals as 2.33; each line must
        // reach Ann herself and also Bea when she asks about Ann.
        for (String line : List.of("Username §8» §7§9Ann", "Points §8» §71000", "Kills §8» §77", "Deaths §8» §73", "K/D §8» §72.33")) {
            assertTrue(own.contains("[Ann] §8[§eFFA§8] §6" + line), own);
            assertTrue(other.contains("[Bea] §8[§eFFA§8] §6" + line), other);
        }
        assertInOrder(other, "[Bea] §8[§eFFA§8] Player Absent is not online", "[Console] §8[§eFFA§8] §cYou have to be a player");
    }

    @Test
    void aJoinWhileClosedAddsNoRowAndConnectWorksAgain() throws Exception {
        run("join Nell");
        // Closing the connection before a join checks that the join then fails quietly, with no
        // exception in the output.
        MySQL.close();
        try {
            String out = run("join Ned");
            assertFalse(out.contains("Exception"), out);
        } finally {
            // Reconnecting in finally keeps the connection open for the tests that follow, even
            // when the assertion fails.
            MySQL.Connect();
        }
        assertTrue(Stats.exists("Nell"));
        assertFalse(Stats.exists("Ned"));
    }

    @Test
    void topListsTenPlayersByKillsMostFirstOnlineOrNot() throws Exception {
        // Empties the table so players left by other tests cannot appear in the top list.
        MySQL.update("DELETE FROM FFA");
        for (int i = 1; i <= 11; i++) {
            Stats.createPlayer("Ghost" + i);
            // GhostN gets N kills, so Ghost11 leads, Ghost2 is tenth and Ghost1, in eleventh
            // place, must be left out; none of them is online.
            Stats.addKills("Ghost" + i, i);
        }
        run("join Tess");
        String console = run("/top");
        assertInOrder(console, "[Console] §8[§eFFA§8] §3#1 §8┃ §eGhost11 §8» §e11 §3Kills", "#2 §8┃ §eGhost10 §8» §e10 §3Kills",
                "#10 §8┃ §eGhost2 §8» §e2 §3Kills");
        assertFalse(console.contains("#11"), console);
        // A player sees the same lines as the console, with only the sender tag changed.
        assertEquals(console.replace("[Console]", "[Tess]"), run("Tess /top"));
    }

    @Test
    void addCallsChangeTheRowAndTheRankStaysAtZeroOrAbove() throws Exception {
        run("join Cal");
        Stats.addPoints("Cal", 50);
        Stats.addKills("Cal", 4);
        Stats.addDeaths("Cal", 2);
        Stats.addRank("Cal", 3);
        assertEquals(List.of(1050, 4, 2, 3), List.of(Stats.getPoints("Cal"), Stats.getKills("Cal"), Stats.getDeaths("Cal"), Stats.getRank("Cal")));
        // Rank 3 plus -5 would give -2 but stays at 0; setRank later puts a rank of 2 back to 0.
        Stats.addRank("Cal", -5);
        assertEquals(0, Stats.getRank("Cal"));
        Stats.addRank("Cal", 2);
        Stats.setRank("Cal");
        assertEquals(0, Stats.getRank("Cal"));
    }

    @Test
    void kdIsTheKillsWithNoDeathsAndZeroWithNoKills() throws Exception {
        run("join Kim", "join Kit");
        Stats.addKills("Kim", 5);
        Stats.addDeaths("Kit", 4);
        // 5 kills and 0 deaths give 5.0 rather than a division by zero; 0 kills and 4 deaths give
        // 0.
        assertEquals(5f, Stats.getKD("Kim"));
        assertEquals(0f, Stats.getKD("Kit"));
    }

    @Test
    void rankingsOrderNamesByKills() throws Exception {
        MySQL.update("DELETE FROM FFA");
        run("join Ola", "join Pia", "join Quin");
        Stats.addKills("Pia", 9);
        Stats.addKills("Quin", 4);
        List<String> order = List.of("Pia", "Quin", "Ola");
        // Ola has no kills and comes last; the two-name top list and both ranking calls follow
        // this order.
        assertEquals(order.subList(0, 2), Stats.getTopPlayers(2));
        assertEquals(order, Stats.getRanking());
        assertEquals(order, Stats.getRank());
    }
}
