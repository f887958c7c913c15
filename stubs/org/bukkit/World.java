// Stand-in for the Bukkit API: a world that prints, and keeps, each particle burst and sound it is asked for.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {
    public final List<String> effects = new ArrayList<>();
    private final String name;

    public World(String name) {
        this.name = name;
    }

    /**
     * Offsets and extra are not recorded.
     */
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        show(count + " " + particle + " at " + location);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show(sound + " at " + location);
    }

    private void show(String effect) {
        effects.add(effect);
        System.out.println("[" + name + "] " + effect);
    }
}
