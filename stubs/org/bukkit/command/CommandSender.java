// Stand-in for the Bukkit API: a sender of commands, which prints and keeps each message sent to it.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final List<String> permissions;
    private final String name;

    public CommandSender(String name, String... permissions) {
        this.name = name;
        this.permissions = Arrays.asList(permissions);
    }

    public boolean hasPermission(String permission) {
        // Listed nodes only; Bukkit also applies op defaults.
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }
}
