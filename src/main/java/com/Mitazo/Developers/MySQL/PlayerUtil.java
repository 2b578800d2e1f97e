package com.Mitazo.Developers.MySQL;

import org.bukkit.Bukkit;

public class PlayerUtil
{
	public static String getUUID(String playername)
	{
		// Returns the text form of the offline player object, and that string is stored as the
		// UUID column.
		return Bukkit.getOfflinePlayer(playername).toString();

	}

	public static String getExactName(String playername)
	{
		// Returns the name the server knows for this player.
		return Bukkit.getOfflinePlayer(playername).getName().toString();
	}
}
