// Stand-in for the game server's API (Bukkit): only the members that this plug-in and the stand-in server call.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    /** Each task with the tick it runs at. */
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long now;
    private int lastId;

    /** Runs the task when the server has run that many ticks; 0 runs it on the next tick. */
    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        // Scheduling the same Runnable again replaces its tick here; Bukkit would run it twice.
        tasks.put(task, now + Math.max(delay, 1));
        return ++lastId;
    }

    public void tick() {
        now++;
        for (Runnable task : new ArrayList<>(tasks.keySet())) {
            if (tasks.get(task) <= now) {
                tasks.remove(task);
                task.run();
            }
        }
    }
}
