// Stand-in for the Bukkit API: the base class of a plugin, set up by the stand-in server from plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private File configFile;
    private FileConfiguration config;

    public final void init(Server server, File dataFolder, Collection<String> commandNames) {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
        for (String name : commandNames) {
            commands.put(name, new Command(name));
        }
    }

    /** The instance of that class which the server made. */
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
            if (type.isInstance(plugin)) {
                return type.cast(plugin);
            }
        }
        throw new IllegalArgumentException(type.getName() + " is not loaded");
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /** The data folder's config.yml, with the jar's config.yml as its defaults. */
    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(configFile, getClass().getClassLoader().getResourceAsStream("config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
