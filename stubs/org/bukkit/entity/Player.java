// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity {
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, Location location, String... permissions) {
        super(name, EntityType.PLAYER, location, permissions);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * The snowball never flies, so no hit event follows by itself.
     */
    public Snowball launchProjectile(Class<Snowball> type) {
        Snowball snowball = new Snowball(this);
        Bukkit.getPluginManager().callEvent(new ProjectileLaunchEvent(snowball));
        return snowball;
    }
}
