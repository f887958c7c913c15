// Stand-in for the Bukkit API.
package org.bukkit;

public enum Sound {
    BLOCK_FURNACE_FIRE_CRACKLE, BLOCK_LAVA_EXTINGUISH
}
