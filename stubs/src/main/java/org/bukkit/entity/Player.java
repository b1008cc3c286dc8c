// Stand-in for the Bukkit API type org.bukkit.entity.Player: only the members this plug-in calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender, Entity {
	UUID getUniqueId();

	/** Runs a command line (without the leading slash) as this player. */
	boolean performCommand(String command);

	PlayerInventory getInventory();

	/** The item in the held hot-bar slot; an AIR stack when that slot is empty. */
	ItemStack getItemInHand();

	World getWorld();

	void kickPlayer(String message);
}
