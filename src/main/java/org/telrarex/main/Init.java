/*
 * Plugin entry point. On enable it prints a banner to the console, registers the ThrowEvent
 * listener, prepares the config file, and binds the givesmoke command to a Snowball executor. On
 * disable it prints a closing banner.
 */
package org.telrarex.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.plugin.java.JavaPlugin;
import org.telrarex.events.Snowball;
import org.telrarex.events.ThrowEvent;

public class Init extends JavaPlugin {

    @Override
    public void onEnable() {

        getServer().getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "-----------------");
        getServer().getConsoleSender().sendMessage(ChatColor.LIGHT_PURPLE + "Smoke Grenades by ExampleDev: Enabled");
        getServer().getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "-----------------");

        getServer().getPluginManager().registerEvents(new ThrowEvent(), this);
        loadConfig();

        // The command must be declared in the plugin's descriptor for getCommand to find it.
        getCommand("givesmoke").setExecutor(new Snowball());

    }


    @Override
    public void onDisable() {


        getServer().getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "-----------------");
        getServer().getConsoleSender().sendMessage(ChatColor.LIGHT_PURPLE + "Smoke Grenades by ExampleDev: Disabled");
        getServer().getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "-----------------");

    }

    public void loadConfig () {
        // Default copying is switched on only when the config already holds a "seconds" key, and
        // saveConfig then writes the result to disk.
        getConfig().options().copyDefaults(getConfig().contains("seconds"));
        saveConfig();

    }
}
