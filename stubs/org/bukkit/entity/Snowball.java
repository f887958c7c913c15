// Stand-in for the Bukkit API.
package org.bukkit.entity;

public class Snowball extends Entity {
    private final Entity shooter;

    public Snowball(Entity shooter) {
        super("Snowball", EntityType.SNOWBALL, shooter.getLocation());
        this.shooter = shooter;
    }

    public Entity getShooter() {
        return shooter;
    }
}
