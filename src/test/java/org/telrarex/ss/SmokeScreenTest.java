/*
 * Runs the compiled plugin on a Server built for the test and checks what players and the console
 * see: the enable and disable banners, the saved config, the give command and its permission
 * refusal, which throws get tagged, and what a tagged snowball does to a block or an entity. Each
 * test gets a new server, plugins folder and world, and Alex is given the item before the test
 * body runs. Effects are checked as strings the world records. Time passes only when a test runs
 * scheduler ticks.
 */
package org.telrarex.ss;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the plugin as a server does, from plugin.yml, and plays what players do with it. */
class SmokeScreenTest {
    /**
     * JUnit makes a fresh empty folder for each test; the plugin's data folder, SmokeScreen, is
     * created under it.
     */
    @TempDir
    File plugins;
    Server server;
    Plugin plugin;
    /**
     * Every particle burst and sound is recorded in world.effects, which the assertions read.
     */
    World world = new World("world");
    /**
     * Only Alex holds the give permission; Steve has none, so his command gets the refusal.
     */
    Player alex = new Player("Alex", new Location(world, 0, 64, 0), "smokescreen.give");
    Player steve = new Player("Steve", new Location(world, 8, 64, 0));
    /**
     * The block hit in the smoke tests; bursts there are recorded at 4.0,63.0,0.0.
     */
    Block block = new Block(new Location(world, 4, 63, 0));

    @BeforeEach
    void start() throws Exception {
        // The Server must exist before the plugin loads, since it registers itself as Bukkit's
        // server and Player.launchProjectile reaches the plugin manager through that.
        server = new Server(plugins);
        // Loads from target/classes, so the plugin, with its plugin.yml and config.yml, must be
        // compiled before the tests run.
        plugin = server.getPluginManager().loadPlugin(new File("target/classes"));
        server.getPluginManager().enablePlugin(plugin);
        // Alex's first empty slot is 0, which is also his main hand, so every test starts with the
        // grenade in his hand.
        server.dispatchCommand(alex, "givesmoke");
    }

    Snowball clickAndThrow(Player player, Action click) {
        // The click must come before launchProjectile, whose launch event is the only point where
        // the new snowball can be tagged.
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, click));
        return player.launchProjectile(Snowball.class);
    }

    void hit(Snowball snowball, Entity entity, Block block, int ticks) {
        server.getPluginManager().callEvent(new ProjectileHitEvent(snowball, entity, block));
        // Running ticks after the hit lets the tasks the hit scheduled run; without them only
        // effects made during the hit itself would show.
        server.getScheduler().runTicks(ticks);
    }

    int bursts(Particle particle) {
        // Counts records of exactly 1000 particles at the block, such as "1000 SMOKE_LARGE at
        // 4.0,63.0,0.0"; a burst of another size or place is not counted.
        return Collections.frequency(world.effects, "1000 " + particle + " at " + block.getLocation());
    }

    @Test
    void enableWritesTheDefaultConfigAndBothBannersPrint() throws Exception {
        assertTrue(server.getConsoleSender().messages.contains(ChatColor.LIGHT_PURPLE + "Smoke Grenades by SampleDev: Enabled"));
        // The file exists right after enable, so the defaults, including seconds: 5, were saved.
        assertTrue(new String(Files.readAllBytes(plugins.toPath().resolve("SmokeScreen/config.yml"))).contains("seconds: 5"));
        server.getPluginManager().disablePlugin(plugin);
        assertTrue(server.getConsoleSender().messages.contains(ChatColor.LIGHT_PURPLE + "Smoke Grenades by SampleDev: Disabled"));
    }

    @Test
    void giveSmokeGivesTheNamedSnowballOnlyToAPlayerWithPermission() {
        server.dispatchCommand(steve, "givesmoke");
        server.dispatchCommand(server.getConsoleSender(), "givesmoke");
        assertEquals(4, server.getConsoleSender().messages.size());
        assertEquals(ChatColor.GRAY + "Smoke Grenade", alex.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
        // Steve's empty slot 0 reads back as AIR.
        assertEquals(Material.AIR, steve.getInventory().getItemInMainHand().getType());
        assertEquals(Collections.singletonList(ChatColor.GRAY + "You do not have permission to do that."), steve.messages);
    }

    @Test
    void onlyARightClickWithTheNamedItemTagsTheNextSnowball() {
        assertFalse(clickAndThrow(alex, Action.LEFT_CLICK_AIR).hasMetadata("SmokeNade"));
        server.getPluginManager().callEvent(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_AIR));
        assertTrue(clickAndThrow(alex, Action.RIGHT_CLICK_BLOCK).hasMetadata("SmokeNade"));
        // The tag covers one throw: after the tagged one, a throw with no new click is plain.
        assertFalse(alex.launchProjectile(Snowball.class).hasMetadata("SmokeNade"));
        steve.getInventory().setItemInMainHand(new ItemStack(Material.SNOWBALL));
        // A plain snowball has no display name, so right-clicking with it tags nothing.
        assertFalse(clickAndThrow(steve, Action.RIGHT_CLICK_AIR).hasMetadata("SmokeNade"));
    }

    @Test
    void taggedSnowballOnABlockSmokesEveryTenTicksForTheConfiguredSeconds() {
        // 100 ticks is the default 5 seconds at 20 ticks a second; 10 bursts in them means one
        // every 10 ticks.
        hit(clickAndThrow(alex, Action.RIGHT_CLICK_AIR), null, block, 100);
        // The sound comes first, at Alex's spot, because a snowball starts where its shooter
        // stands.
        assertEquals(Sound.BLOCK_FURNACE_FIRE_CRACKLE + " at " + alex.getLocation(), world.effects.get(0));
        assertEquals(10, bursts(Particle.SMOKE_LARGE));
        server.getScheduler().runTicks(1000);
        // One more burst and then none over 1000 ticks, so the repeating smoke ends after 11.
        assertEquals(11, bursts(Particle.SMOKE_LARGE));
    }

    @Test
    void taggedSnowballSetsTheEntityItHitsOnFireWithoutSmoke() {
        hit(clickAndThrow(alex, Action.RIGHT_CLICK_AIR), steve, null, 200);
        // 60 ticks is 3 seconds of fire; no smoke or sound follows even after 200 ticks.
        assertEquals(60, steve.getFireTicks());
        assertTrue(world.effects.isEmpty());
    }

    @Test
    void untaggedSnowballDoesNothing() {
        hit(alex.launchProjectile(Snowball.class), null, block, 200);
        hit(alex.launchProjectile(Snowball.class), steve, null, 200);
        assertTrue(world.effects.isEmpty());
        assertEquals(0, steve.getFireTicks());
    }

    @Test
    void theDataFolderConfigOverridesTheDefaultsAtTheNextStart() throws Exception {
        Path config = plugins.toPath().resolve("SmokeScreen/config.yml");
        // The second start loads a new plugin instance, whose config is read from this file.
        Files.write(config, "Item-Name: Fog\nseconds: 1\nParticle: CLOUD\n".getBytes());
        // A new Alex with empty slots: the old one holds the first grenade in slot 0, so a second
        // one would go to slot 1.
        alex = new Player("Alex", alex.getLocation(), "smokescreen.give");
        // Replaces the server and Bukkit's reference to it, so later events reach only the newly
        // loaded plugin.
        start();
        assertEquals(ChatColor.GRAY + "Fog", alex.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
        hit(clickAndThrow(alex, Action.RIGHT_CLICK_AIR), null, block, 200);
        // 1 second is 20 ticks, giving 20 / 10 + 1 = 3 bursts, just as 5 seconds gave 100 / 10 + 1
        // = 11.
        assertEquals(3, bursts(Particle.CLOUD));
        // The defaults the file lacked were written back beside the values set here.
        assertTrue(new String(Files.readAllBytes(config)).contains("Permission-Message: You do not"));
    }
}
