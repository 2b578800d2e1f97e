// Stand-in for the game server's API (Bukkit): only the members that this plug-in and the stand-in server call.
package org.bukkit.event.block;

public enum Action {
    /**
     * Only this action exists here; Bukkit's enum also has the left-click, air and physical
     * actions.
     */
    RIGHT_CLICK_BLOCK
}
