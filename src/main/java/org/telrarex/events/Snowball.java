/*
 * Handles the givesmoke command. A player with the smokescreen.give permission gets one snowball
 * whose display name is the configured Item-Name in gray, which is the name ThrowEvent checks for.
 * Any other player gets the configured permission message, and senders that are not players are
 * turned away.
 */
package org.telrarex.events;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.telrarex.main.Init;

public class Snowball implements CommandExecutor {

    private final Plugin plugin = Init.getPlugin(Init.class);
    /**
     * Both config strings are read once, when the executor is built, so later config edits don't
     * reach it.
     */
    String permissionmsg = plugin.getConfig().getString("Permission-Message");
    String itemname = plugin.getConfig().getString("Item-Name");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("givesmoke")) {
            return handleItemgive(sender, args);
        }
        // Returning true for other commands keeps Bukkit from printing usage text.
        return true;
    }

    private boolean handleItemgive(CommandSender sender, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.GRAY + "Only players can use this command.");
            return true;
        }
        Player p = (Player) sender;

        if (p.hasPermission("smokescreen.give")) {
            ItemStack i = new ItemStack(Material.SNOWBALL);
            ItemMeta im = i.getItemMeta();
            // This gray prefix plus name must match the string ThrowEvent builds, or the snowball
            // never becomes a smoke grenade.
            im.setDisplayName(ChatColor.GRAY + itemname);

            i.setItemMeta(im);
            p.getInventory().addItem(i);
            return true;

        }

        p.sendMessage(ChatColor.GRAY + permissionmsg);
        return true;
    }
}
