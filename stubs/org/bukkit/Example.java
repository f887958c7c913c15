// The stand-in server's example: loads the plugin jar, has two players use it, and disables it.
package org.bukkit;

import java.io.File;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Example {
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        PluginManager manager = server.getPluginManager();
        Plugin plugin = manager.loadPlugin(new File(args[0]));
        manager.enablePlugin(plugin);
        World world = new World("world");
        Player alex = new Player("Alex", new Location(world, 0, 64, 0), "smokescreen.give");
        Player steve = new Player("Steve", new Location(world, 8, 64, 0));
        server.dispatchCommand(alex, "givesmoke");
        System.out.println("Alex holds " + alex.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
        server.dispatchCommand(steve, "givesmoke");
        manager.callEvent(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_AIR));
        manager.callEvent(new ProjectileHitEvent(alex.launchProjectile(Snowball.class), null, new Block(new Location(world, 4, 63, 0))));
        manager.callEvent(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_AIR));
        manager.callEvent(new ProjectileHitEvent(alex.launchProjectile(Snowball.class), steve, null));
        System.out.println("Steve burns for " + steve.getFireTicks() + " ticks");
        int seconds = plugin.getConfig().getInt("seconds");
        server.getScheduler().runTicks(seconds * 20 + 1);
        System.out.println(seconds + " seconds later: no more smoke");
        server.getScheduler().runTicks(100);
        manager.disablePlugin(plugin);
    }
}
