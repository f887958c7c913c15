// Stand-in for the Bukkit API's scheduler: runs delayed and repeating tasks as the stand-in server's ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private static class Task {
        Runnable runnable;
        long next, period;
    }

    private final Map<Integer, Task> tasks = new TreeMap<>();
    private int nextId = 1;
    private long tick;

    /** A period of 0 runs the task once. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task();
        task.runnable = runnable;
        task.next = tick + delay;
        // A period of 0 runs once here; Bukkit repeats it every tick.
        task.period = period;
        tasks.put(nextId, task);
        return nextId++;
    }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable runnable, long delay) {
        return scheduleSyncRepeatingTask(plugin, runnable, delay, 0);
    }

    public void cancelTask(int id) {
        tasks.remove(id);
    }

    /** Passes that many ticks, running the tasks due in each in the order they were scheduled. */
    public void runTicks(int count) {
        for (int i = 0; i < count; i++, tick++) {
            for (int id : new ArrayList<>(tasks.keySet())) {
                Task task = tasks.get(id);
                if (task != null && task.next <= tick) {
                    task.runnable.run();
                    task.next += task.period;
                    if (task.period == 0) {
                        tasks.remove(id);
                    }
                }
            }
        }
    }
}
