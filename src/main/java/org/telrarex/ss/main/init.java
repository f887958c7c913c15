package org.telrarex.ss.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.plugin.java.JavaPlugin;
import org.telrarex.ss.events.Snowball;
import org.telrarex.ss.events.ThrowEvent;

/*
This is the main class of the plugin. On enable it prints a message to the console,
registers the event listener, loads the configuration file, and then lastly sets the executor
for the givesmoke command.
 */

public class init extends JavaPlugin {

    @Override
    public void onEnable() {

        getServer().getConsoleSender().sendMessage(ChatColor.DARK_PURPLE+ "-----------------");
        getServer().getConsoleSender().sendMessage(ChatColor.LIGHT_PURPLE+"Smoke Grenades by SampleDev: Enabled");
        getServer().getConsoleSender().sendMessage(ChatColor.DARK_PURPLE+ "-----------------");
        // The listener reads its config fields while being constructed here, before loadConfig
        // runs below.
        getServer().getPluginManager().registerEvents(new ThrowEvent(), this);
        loadConfig();
        // The command executor likewise reads its config values on construction.
        getCommand("givesmoke").setExecutor(new Snowball());

    }

    @Override
    public void onDisable() {

        getServer().getConsoleSender().sendMessage(ChatColor.DARK_PURPLE+ "-----------------");
        getServer().getConsoleSender().sendMessage(ChatColor.LIGHT_PURPLE+"Smoke Grenades by SampleDev: Disabled");
        getServer().getConsoleSender().sendMessage(ChatColor.DARK_PURPLE+ "-----------------");

    }

    public void loadConfig() {

        // Defaults are copied only when the loaded config already contains "seconds"; saveConfig
        // then writes the result to disk.
        getConfig().options().copyDefaults(getConfig().contains("seconds"));
        saveConfig();

    }

}
