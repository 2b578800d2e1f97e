/*
 * On join, picks a colour prefix from the player's PermissionsEx groups, sets it on the display
 * name and on a list name cut to 16 characters, then makes sure the player has a stats row in the
 * database.
 */
package com.Mitazo.Developers.Events;

import com.Mitazo.Developers.MySQL.Stats;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Join implements Listener{
	@EventHandler
	public void OnJoinEvantes(PlayerJoinEvent e)
	{
		
		Player p = e.getPlayer();
		

		String name = "§9"+p.getName();
		
		// Each check overwrites the one before, so the last matching group in this order wins: a
		// player in both Gold and Mod shows as §c.
		if(PermissionsEx.getUser(p.getName()).inGroup("Youtuber")){
		name = "§6" + p.getName();}
		
		if(PermissionsEx.getUser(p.getName()).inGroup("Gold")){
		name = "§6" + p.getName();}
		
		if(PermissionsEx.getUser(p.getName()).inGroup("Diamond")){
		name = "§b" + p.getName();}
		
		if(PermissionsEx.getUser(p.getName()).inGroup("Emerald")){
		name = "§a" + p.getName();}
		
		if(PermissionsEx.getUser(p.getName()).inGroup("Builder")){
		name = "§2" + p.getName();}
		
		if(PermissionsEx.getUser(p.getName()).inGroup("Mod")){
		name = "§c" + p.getName();}
		
		if(PermissionsEx.getUser(p.getName()).inGroup("SrMod") || PermissionsEx.getUser(p.getName()).inGroup("Admin")){
		name = "§4" + p.getName();}
		
		if(PermissionsEx.getUser(p.getName()).inGroup("CoOwner") || PermissionsEx.getUser(p.getName()).inGroup("Owner")){
		name = "§e" + p.getName();}
		
		p.setDisplayName(name);
		
		// The two-character colour code counts toward the 16, so a 15-letter name with §9 is 17
		// characters and loses its last letter.
		if(name.length() > 16)
		{
			name = name.substring(0, 16);
		}
		
		p.setPlayerListName(name);
		Stats.createPlayer(p.getName());

	}

}
