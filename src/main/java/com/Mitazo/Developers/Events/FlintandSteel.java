package com.Mitazo.Developers.Events;

import com.Mitazo.Developers.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Uses up a specially named flint and steel one second after it is right-clicked on a block.
 */
public class FlintandSteel implements Listener{
	@EventHandler
	public void onFlint(PlayerInteractEvent e)
	{
		final Player P = e.getPlayer();
		ItemStack I = P.getItemInHand();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK)
		{
			// Only the item whose type and name match goes on; plain flint and steel is left
			// alone.
			if(Main.get(I, Material.FLINT_AND_STEEL, "§tFlint"))
			{
				P.playSound(P.getLocation(), Sound.WOOD_CLICK, 1.0F, 1.0F);
				// 20 ticks is about one second, so the use goes through before the item is
				// removed.
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
					
					@Override
					public void run() {
						// Removes a single matching item built the same way as the check, so the
						// name must stay in step with it; it takes the item's wear from lighting the fire.
						P.getInventory().removeItem(Main.createItem(Material.FLINT_AND_STEEL, 1, I.getDurability(), "§tFlint", null));
						P.updateInventory();
						
					}
				}, 20L);
				
			}
		}
	}

}
