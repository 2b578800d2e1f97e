package com.Mitazo.Developers.MySQL;

import org.bukkit.Bukkit;

public class PlayerUtil
{
	public static String getUUID(String playername)
	{
		// The player's UUID, the same whether the player is online or not, is stored as the UUID
		// column.
		return Bukkit.getOfflinePlayer(playername).getUniqueId().toString();

	}

	public static String getExactName(String playername)
	{
		// Returns the name the server knows for this player.
		return Bukkit.getOfflinePlayer(playername).getName();
	}
}
