// Stand-in for a Minecraft server: its console, plugin manager and scheduler, and the commands players run.
package org.bukkit;

import java.io.File;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final CommandSender console = new CommandSender("CONSOLE");
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager;

    /** Plugins keep their data in pluginsFolder/name/. */
    public Server(File pluginsFolder) {
        pluginManager = new PluginManager(this, pluginsFolder);
        Bukkit.setServer(this);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * Unlike Bukkit, skips plugin.yml permission checks and the usage reply when the executor
     * returns false.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (Plugin plugin : pluginManager.getPlugins()) {
            Command command = ((JavaPlugin) plugin).getCommand(words[0]);
            if (command != null) {
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        return false;
    }
}
