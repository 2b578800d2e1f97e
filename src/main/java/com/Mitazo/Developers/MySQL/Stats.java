/*
 * Reads and updates one player's row in the FFA table, found by the UUID that PlayerUtil derives
 * from the name, and builds name lists ordered by kills. Each add method reads the current value
 * and writes the sum back as a literal, so it makes three queries and needs the row to exist,
 * which createPlayer ensures on join.
 */
package com.Mitazo.Developers.MySQL;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Stats {

	public static boolean exists(String playername) {
		// A failed query or no connection gives a null result, which counts as no row.
		ResultSet rs = MySQL.getResult("SELECT * FROM FFA WHERE UUID=?", PlayerUtil.getUUID(playername));
		try {
			if(rs == null || !rs.next()) {
				return false;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void createPlayer(String playername) {
		if(!exists(playername)) {
			// New rows start at Rank 0, Points 1000 and zero kills and deaths; only the name and
			// UUID are bound as parameters.
			MySQL.update("INSERT INTO FFA (Playername, UUID, Rank, Points, Kills, Deaths) VALUES (?, ?, '" + 0 + "', '" + 1000 + "', '" + 0 + "', '" + 0 + "')", playername, PlayerUtil.getUUID(playername));
		}
	}

	/**
	 * Always stores 0, whatever the current rank is.
	 */
	public static void setRank(String playername) {
		if(exists(playername)) {
			int R = Stats.getRank(playername);
			R = 0;
			MySQL.update("UPDATE FFA SET Rank = '" + R + "' WHERE UUID = ?", PlayerUtil.getUUID(playername));
		}
	}

	public static void addRank(String playername, int amount) {
		if(exists(playername)) {
			int R = Stats.getRank(playername) + amount;
			// Clamps at zero: a rank of 3 with amount -5 gives -2 and is stored as 0.
			if(R < 0) {
				R = 0;
			}
			MySQL.update("UPDATE FFA SET Rank = '" + R + "' WHERE UUID = ?", PlayerUtil.getUUID(playername));
		}
	}

	public static int getRank(String playername) {
		if(exists(playername)) {
			ResultSet rs = MySQL.getResult("SELECT Rank FROM FFA WHERE UUID = ?", PlayerUtil.getUUID(playername));	
			try {
				if(!rs.next()) {
					return 0;
				}
				return rs.getInt("Rank");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	public static int getPoints(String Playername)
	{
		// 1000 matches the starting points createPlayer inserts, so a missing row reads like a
		// fresh player.
		int Points = 1000;
		try
		{
			ResultSet RS = MySQL.getResult("SELECT * FROM FFA WHERE UUID=?", PlayerUtil.getUUID(Playername));
			if (!RS.next()) {
				return Points;
			}
			return RS.getInt("Points");
		}
		catch (SQLException ex)
		{
		}
		return Points;
	}

	public static int getKills(String Playername) {
		int Kills = 0;
		try
		{
			ResultSet RS = MySQL.getResult("SELECT * FROM FFA WHERE UUID=?", PlayerUtil.getUUID(Playername));
			if (!RS.next()) {
				return Kills;
			}
			return RS.getInt("Kills");
		}
		catch (SQLException ex)
		{
		}
		return Kills;
	}

	public static int getDeaths(String Playername)
	{
		int Deaths = 0;
		try
		{
			ResultSet RS = MySQL.getResult("SELECT * FROM FFA WHERE UUID=?", PlayerUtil.getUUID(Playername));
			if (!RS.next()) {
				return Deaths;
			}
			return RS.getInt("Deaths");
		}
		catch (SQLException ex)
		{
		}
		return Deaths;
	}

	public static ArrayList<String> getTopPlayers (int limit) {
		final ArrayList<String> top = new ArrayList<>();
		// limit is joined into the SQL as a number, and names come back most kills first.
		ResultSet rs = MySQL.getResult("SELECT * FROM FFA ORDER BY Kills desc limit " + limit);
		try {
			while(rs.next()) {
				top.add(rs.getString("Playername"));
			}
			return top;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return top;
	}

	public static List<String> getRanking()
	{
		try
		{
			// Returns at most ten names, most kills first, or null if reading the rows fails.
			ResultSet rs = MySQL.getResult("SELECT Playername, Kills FROM FFA ORDER BY Kills DESC Limit 10");
			List<String> list = new ArrayList<String>();
			while (rs.next()) {
				list.add(rs.getString(1));
			}
			rs.close();
			return list;
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public static List<String> getRank()
	{
		try
		{
			// The large limit takes all names up to that count, most kills first, so a name's
			// index plus one is its kill position.
			ResultSet rs = MySQL.getResult("SELECT Playername, Kills FROM FFA ORDER BY Kills DESC Limit 10000000");
			List<String> list = new ArrayList<String>();
			while (rs.next()) {
				list.add(rs.getString(1));
			}
			rs.close();
			return list;
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Rounds to the given decimal places: round(1.2345, 2) scales by 100 to 123.45, rounds to 123
	 * and divides back to 1.23.
	 */
	public static double round(double einheit, int dezimalzahl){
		double p = Math.pow(10,dezimalzahl);
		return Math.round(einheit*p) / p;
	}
	
	public static float getKD(String Playername)
	{
		float Kills = getKills(Playername);
		float Deaths = getDeaths(Playername);
		// With no deaths the result is the kill count itself and with no kills it is 0; otherwise
		// 7 kills and 3 deaths give 2.333, returned as 2.33.
		if ((Kills == 0.0F) && (Deaths == 0.0F)) {
			return 0.0F;
		}
		if ((Kills > 0.0F) && (Deaths == 0.0F)) {
			return Kills;
		}
		if ((Deaths > 0.0F) && (Kills == 0.0F)) {
			return 0.0F;
		}
		if (Kills / Deaths > 0.0001D)
		{
			return (float) round(Kills / Deaths, 2);
		}
		if (Kills > Deaths) {
			return Kills / Deaths;
		}
		if (Deaths / Kills > 0.0001D)
		{
			return (float) round(Deaths / Kills, 2);
		}
		if (Deaths > Kills) {
			return Deaths / Kills;
		}
		return Kills / Deaths;
	}

	public static void addPoints(String Playername, int Amount)
	{
		if (exists(Playername))
		{
			// Read and written back in separate queries: 1200 points plus 50 stores 1250.
			int Points = Amount + getPoints(Playername);
			MySQL.update("UPDATE FFA SET Points='" + Points + "' WHERE UUID=?", PlayerUtil.getUUID(Playername));
		}
	}

	public static void addKills(String Playername, int Amount) {
		if (exists(Playername))
		{
			int Kills = Amount + getKills(Playername);
			MySQL.update("UPDATE FFA SET Kills='" + Kills + "' WHERE UUID=?", PlayerUtil.getUUID(Playername));
		}
	}

	public static void addDeaths(String Playername, int Amount)
	{
		if (exists(Playername))
		{
			int Deaths = getDeaths(Playername) + Amount;
			MySQL.update("UPDATE FFA SET Deaths='" + Deaths + "' WHERE UUID=?", PlayerUtil.getUUID(Playername));
		}
	}

	public static ArrayList<String> getTopPlayers()
	{
		ArrayList<String> Top = new ArrayList<>();
		// Gives the same list as getTopPlayers(10), or an empty list when there are no rows.
		ResultSet Result = MySQL.getResult("SELECT * FROM FFA ORDER BY Kills desc LIMIT 10");
		try
		{
			while (Result.next()) {
				Top.add(Result.getString("Playername"));
			}
			return Top;
		}
		catch (SQLException e)
		{
		}
		return Top;
	}
}
