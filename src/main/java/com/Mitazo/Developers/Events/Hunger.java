/*
 * Cancels every food level change and sets the event's level to 20, so the change never applies.
 */
package com.Mitazo.Developers.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class Hunger implements Listener {
	@EventHandler
	public void onHunger(FoodLevelChangeEvent e)
	{
		e.setCancelled(true);
		e.setFoodLevel(20);
	}

}
