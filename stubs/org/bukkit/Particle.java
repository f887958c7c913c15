// Stand-in for the Bukkit API.
package org.bukkit;

public enum Particle {
    CLOUD, FLAME, SMOKE_LARGE, SMOKE_NORMAL
}
