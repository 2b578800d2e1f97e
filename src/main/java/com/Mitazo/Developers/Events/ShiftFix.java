/*
 * Lets a player refresh how they see others by starting to sneak: each sneak start runs fix unless
 * the same player ran it within the last five seconds, tracked per player name in lastFix.
 */
package com.Mitazo.Developers.Events;

import com.Mitazo.Developers.Commands.Fix;
import com.Mitazo.Developers.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class ShiftFix implements Listener {
	  public static HashMap<String, Long> Cooldown;
	  
	  private HashMap<String, Long> lastFix = new HashMap<>();
	  
	  static {
		    Fix.Cooldown = new HashMap<>();
	  }
	  
	  /**
	   * Hides every online player from P and makes P visible to them, then a scheduled task hides
	   * and shows each of them to P again, so P's client is sent them anew.
	   */
	  public static void fix(final Player P) {
		    for (Player O : Bukkit.getOnlinePlayers()) {
		      P.hidePlayer(O);
		      O.showPlayer(P);
		    }
		    
		    Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
		    	 public void run()
		    	 {
		    		    for (Player O : Bukkit.getOnlinePlayers()) {
		    		      P.hidePlayer(O);
		    		      P.showPlayer(O);
		    		  }
		    	 }
		    },0);
		    P.sendMessage(Main.Prefix + "§eThere you go!");
		    P.playSound(P.getLocation(), Sound.ORB_PICKUP, 0.2F, (float)Math.random() * 1.0F + 0.9F);
		  }
	
	  @EventHandler
	  public void onShiftFix(PlayerToggleSneakEvent e)
	  {
		  Player p = e.getPlayer();
		  if (e.isSneaking()) {
			  long time = System.currentTimeMillis();
	      
			  if (this.lastFix.containsKey(p.getName())) { 
				  long last = this.lastFix.get(p.getName());
	        
				  // Times are in milliseconds: after a fix at 10000, a sneak at 14999 is ignored
				  // and one at 15000 goes through.
				  if (last + 5000 > time) {
					  return;
				  }
			  } 
			  fix(p);
			  this.lastFix.put(p.getName(), time);
			  }
		  }
}
