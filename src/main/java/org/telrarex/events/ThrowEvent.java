/*
 * Turns a named snowball into a smoke grenade in three steps. A right-click while holding the
 * named item records the player in hasSmoke. The next snowball that player launches is tagged with
 * SmokeNade metadata, and all of the player's entries are removed. When a tagged snowball hits a
 * block, a repeating task makes smoke and sound there, and a delayed task cancels it after the
 * configured seconds.
 */
package org.telrarex.events;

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
import org.telrarex.main.Init;

public class ThrowEvent implements Listener {

    Plugin plugin = Init.getPlugin(Init.class);
    /**
     * Holds players who right-clicked the named item; the next snowball that player launches
     * clears all of that player's entries.
     */
    ArrayList<Player> hasSmoke = new ArrayList<>();
    HashMap<Integer, Integer> hash = new HashMap<>();

    String itemname = plugin.getConfig().getString("Item-Name");

    int secs = plugin.getConfig ().getInt ("seconds");

    static int counting;

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        // Right-clicks in the air and on blocks both count.
        if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            // hasItemMeta is checked first, so getItemMeta is only read on items that have meta.
            if (e.getPlayer().getInventory().getItemInMainHand().hasItemMeta()
                    && (ChatColor.GRAY + itemname).equals(e.getPlayer().getInventory().getItemInMainHand().getItemMeta().getDisplayName())) {
                // Each click adds another entry, so one player can appear more than once until the
                // next launch.
                hasSmoke.add(e.getPlayer());
            }
        }
    }

    @EventHandler

    public void throwEvent (ProjectileLaunchEvent e) {
        if (e.getEntityType().equals(EntityType.SNOWBALL)) {
            org.bukkit.entity.Snowball s = (org.bukkit.entity.Snowball) e.getEntity();
            // The lookup matches on the shooter, so a snowball shot by something not in the list
            // stays a normal snowball.
            if (hasSmoke.contains(s.getShooter())) {
                s.setMetadata("SmokeNade", new FixedMetadataValue(this.plugin, true));
                hasSmoke.removeIf(s.getShooter()::equals);
            }
        }

    }



    @EventHandler
    public void projectileEvent(ProjectileHitEvent e) {
        if (e.getEntityType().equals(EntityType.SNOWBALL)) {
            org.bukkit.entity.Snowball s = (org.bukkit.entity.Snowball) e.getEntity();
            if (s.hasMetadata("SmokeNade")) {

                final World w = s.getWorld();
                // No hit block means the snowball struck an entity. That entity burns for 5 ticks
                // and no smoke is made.
                if (e.getHitBlock() == null) {
                    e.getHitEntity().setFireTicks(5);
                    return;
                }

                w.playSound(s.getLocation(), Sound.BLOCK_FURNACE_FIRE_CRACKLE, 1, 4f);

                // Smoke repeats every 10 ticks until the task is cancelled after secs seconds
                int counting = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
                    @Override
                    public void run() {
                        // Spawns 1000 particles spread 2 blocks on each axis around the hit block.
                        w.spawnParticle(Particle.SMOKE_LARGE, e.getHitBlock().getLocation(), 1000, 2, 2, 2, 0.01);
                        w.playSound(s.getLocation(), Sound.BLOCK_LAVA_EXTINGUISH, 1, 1f);
                    }
                }, 0L, 10L);

                // The delay is secs * 20 ticks. For example, secs = 5 gives 100 ticks, which
                // covers the bursts at ticks 0, 10, and so on through 90.
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                    @Override
                    public void run() {

                        // Cancels by the id returned from the repeating schedule above, held in
                        // the local variable.
                        Bukkit.getScheduler().cancelTask(counting);

                    }

                }, secs * 20);
            }
        }
    }
}
