// Stand-in for the game server's API (Bukkit): only the members that this plug-in and the stand-in server call.
package org.bukkit;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
