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
	  /**
	   * This field is never set here; the static block fills the Fix command's map instead.
	   */
	  public static HashMap<String, Long> Cooldown;
	  
	  /**
	   * Last successful fix time per player name, in milliseconds, for this listener only.
	   */
	  private HashMap<String, Long> fix = new HashMap<>();
	  
	  static {
		    Fix.Cooldown = new HashMap<>();
	  }
	  
	  /**
	   * Hides and re-shows players to refresh what this player sees.
	   */
	  public static void fix(final Player P) {
		    Player[] onlinePlayers;
		    int count = (onlinePlayers = Bukkit.getOnlinePlayers()).length;
		    for (int i = 0; i < count; i++) {
		      final Player O = onlinePlayers[i];
		      // Hides every online player from this player and shows this player to each of them.
		      P.hidePlayer(O);
		      O.showPlayer(P);
		    }
		    
		    // With a delay of 0 ticks, the show runs on the next tick, after the hide has been
		    // sent.
		    Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
		    	 public void run()
		    	 {
		    		    Player[] onlinePlayers;
		    		    int count = (onlinePlayers = Bukkit.getOnlinePlayers()).length;
		    		    for (int i = 0; i < count; i++) {
		    		      final Player O = onlinePlayers[i];
		    		      P.hidePlayer(O);
		    		      P.showPlayer(O);
		    		  }
		    	 }
		    },0);
		    P.sendMessage(String.valueOf(Main.Prefix) + "§eThere you go!");
		    // Pitch varies randomly between 0.9 and 1.9.
		    P.playSound(P.getLocation(), Sound.ORB_PICKUP, 0.2F, (float)Math.random() * 1.0F + 0.9F);
		  }
	
	  @EventHandler
	  public void onShiftFix(PlayerToggleSneakEvent e)
	  {
		  Player p = e.getPlayer();
		  // Only pressing sneak counts; releasing it does nothing.
		  if (e.isSneaking()) {
			  Long time = Long.valueOf(System.currentTimeMillis());
	      
			  if (this.fix.containsKey(p.getName())) { 
				  Long a = (Long)this.fix.get(p.getName());
	        
				  // Five-second cooldown: a sneak at 4999 ms after the last fix is ignored, one at
				  // 5000 ms runs.
				  if (a.longValue() + 5000 > time.longValue()) {
					  return;
				  }
			  } 
			  fix(p);
			  // The time is stored only after a fix runs, so ignored sneaks do not extend the
			  // cooldown.
			  this.fix.put(p.getName(), time);
			  }
		  }
}
