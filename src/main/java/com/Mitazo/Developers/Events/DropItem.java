/*
 * Cancels every item drop by a player, so items stay in their inventory.
 */
package com.Mitazo.Developers.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropItem implements Listener {
	@EventHandler
	public void Drop(PlayerDropItemEvent e)
	{
		e.setCancelled(true);
	}

}
