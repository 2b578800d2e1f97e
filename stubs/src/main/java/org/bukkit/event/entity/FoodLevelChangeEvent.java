// Stand-in for the game server's API (Bukkit): only the members that this plug-in and the stand-in server call.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Extends PlayerEvent in this stub; in Bukkit it is an entity event, read through getEntity.
 */
public class FoodLevelChangeEvent extends PlayerEvent {
    private int foodLevel;

    public FoodLevelChangeEvent(Player player, int foodLevel) {
        super(player);
        this.foodLevel = foodLevel;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
