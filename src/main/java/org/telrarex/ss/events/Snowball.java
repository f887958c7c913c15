package org.telrarex.ss.events;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.telrarex.ss.main.init;

public class Snowball implements CommandExecutor {

    /**
     * These fields are read once, when the executor is constructed, so later config edits are not
     * seen by this instance.
     */
    private final Plugin plugin = init.getPlugin(init.class);
    String permissionmsg = plugin.getConfig().getString("Permission-Message");
    String itemname = plugin.getConfig().getString("Item-Name");

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only givesmoke is acted on; any other command routed here still returns true, so Bukkit
        // shows no usage message.
        if (command.getName().equalsIgnoreCase("givesmoke")) {
            return handleItemgive(sender, args);
        }
        return true;

    }

    /*
    This method handles the command and what it does. When called, it checks the player who ran
    the command for permission and tells them that they do not have permission
    if they don't. If they do, an item is created and given to the player with
    a predetermined name.
     */

    private boolean handleItemgive(CommandSender sender, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.GRAY + "Only players can use this command.");
            return true;
        }
        Player p = (Player)sender;

        if (p.hasPermission("smokescreen.give")) {

            ItemStack i = new ItemStack(Material.SNOWBALL);
            ItemMeta im = i.getItemMeta();
            // The gray prefix becomes part of the display name that ThrowEvent compares against,
            // so both places must use the same colour and Item-Name.
            im.setDisplayName(ChatColor.GRAY+itemname);
            i.setItemMeta(im);
            p.getInventory().addItem(i);
            return true;

        } else {
            p.sendMessage(ChatColor.GRAY +permissionmsg);
        }
        return true;

    }
}
