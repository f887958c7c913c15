package org.telrarex.ss.events;

import java.util.ArrayList;
import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;
import org.telrarex.ss.main.init;

/*
Handles the smoke grenade. Right clicking either a block or the air while holding the item with the
configured name 'flags' the player to 'have smoke'. When that player launches a snowball, the snowball
gets the "SmokeNade" metadata and the flag is removed. When a tagged snowball hits an entity, the entity
is set on fire. When it hits a block, a task is started which repeats every 10 ticks, showing the
particle and playing a sound at the hit block. That task is cancelled after secs * 20 ticks
(there are 20 ticks in a second), which ends the smoke screen.
 */

public class ThrowEvent implements Listener {


    Plugin plugin = init.getPlugin(init.class);
    /**
     * A player is flagged on right-click and unflagged only when they launch a snowball, which
     * clears every flag that repeated clicks added.
     */
    ArrayList<Player> hasSmoke = new ArrayList<>();
    HashMap<Integer, Integer> hash = new HashMap<>();
    String itemname = plugin.getConfig().getString("Item-Name");
    int secs = plugin.getConfig().getInt("seconds");
    Particle particle= Particle.valueOf(plugin.getConfig().getString("Particle"));

    static int counting;

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            // The name must equal the gray-prefixed Item-Name exactly, matching the item built by
            // the givesmoke command.
            if (e.getPlayer().getInventory().getItemInMainHand().hasItemMeta()
                    && (ChatColor.GRAY + itemname).equals(e.getPlayer().getInventory().getItemInMainHand().getItemMeta().getDisplayName())) {
                hasSmoke.add(e.getPlayer());
            }
        }
    }

    @EventHandler
    public void throwEvent(ProjectileLaunchEvent e) {
        if (e.getEntityType().equals(EntityType.SNOWBALL)) {
            org.bukkit.entity.Snowball s = (org.bukkit.entity.Snowball) e.getEntity();
            // The shooter can be any projectile source; only a flagged Player passes this check.
            if (hasSmoke.contains(s.getShooter())) {
                // The hit event carries no link to the earlier click, so this metadata is what
                // marks the snowball as a grenade when it lands.
                s.setMetadata("SmokeNade", new FixedMetadataValue(plugin, true));
                hasSmoke.removeIf(s.getShooter()::equals);
            }
        }
    }

    @EventHandler
    public void projectileEvent(ProjectileHitEvent e) {
        if (e.getEntityType().equals(EntityType.SNOWBALL)) {
            org.bukkit.entity.Snowball s = (org.bukkit.entity.Snowball) e.getEntity();
            if (s.hasMetadata("SmokeNade")) {
                World w = s.getWorld();
                // A null hit block means the snowball struck an entity; 60 fire ticks is 3 seconds
                // of burning.
                if (e.getHitBlock() == null) {
                    e.getHitEntity().setFireTicks(60);
                }
                else {
                    w.playSound(s.getLocation(), Sound.BLOCK_FURNACE_FIRE_CRACKLE, 1, 4);
                    // Runs at once and then every 10 ticks, twice a second; its task ID is what
                    // the delayed task cancels.
                    int counting = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
                        @Override
                        public void run() {
                            // 1000 particles spread up to 2 blocks on each axis around the hit
                            // block.
                            w.spawnParticle(particle, e.getHitBlock().getLocation(), 1000, 2, 2, 2, 0.01);
                            w.playSound(s.getLocation(), Sound.BLOCK_LAVA_EXTINGUISH, 1, 1);
                        }
                    }, 0, 10);

                    // The delay is secs * 20 ticks, so seconds: 5 gives 100 ticks, about ten
                    // particle bursts.
                    Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                        @Override
                        public void run() {
                            Bukkit.getScheduler().cancelTask(counting);
                        }

                    }, secs * 20);



                }
            }
        }
    }

}
