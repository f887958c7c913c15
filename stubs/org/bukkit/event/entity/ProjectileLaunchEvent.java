// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class ProjectileLaunchEvent extends EntityEvent {
    public ProjectileLaunchEvent(Entity projectile) {
        super(projectile);
    }
}
