// Stand-in for the server's player (the implementation behind the Bukkit API's Player).
package org.bukkit.craftbukkit.v1_15_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.v1_15_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.craftbukkit.v1_15_R1.inventory.CraftInventoryPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** An online player; all the player sees or gets is printed as "[NAME] ...". Has every permission. */
public class CraftPlayer implements Player {
	private final CraftServer server;
	private final String name;
	private final UUID uuid;
	private final CraftInventoryPlayer inventory;
	private final EntityPlayer handle;
	private final Location location;

	public CraftPlayer(CraftServer server, String name, World world) {
		this.server = server;
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.inventory = new CraftInventoryPlayer(this);
		this.handle = new EntityPlayer(this);
		this.location = new Location(world, 0.5, 64.0, 0.5);
	}

	/** The Minecraft server's side of this player. */
	public EntityPlayer getHandle() { return handle; }

	/** Prints a line of what this player sees or gets. */
	public void show(String text) { server.print(name, text); }

	public String getName() { return name; }

	public UUID getUniqueId() { return uuid; }

	public void sendMessage(String message) { show(message); }

	public boolean hasPermission(String permission) { return true; }

	public boolean performCommand(String command) { return server.dispatchCommand(this, command); }

	public PlayerInventory getInventory() { return inventory; }

	public ItemStack getItemInHand() { return inventory.getItemInHand(); }

	public Location getLocation() { return location.clone(); }

	public World getWorld() { return location.getWorld(); }

	public void kickPlayer(String message) {
		show("kicked: " + message);
		server.removePlayer(this);
	}

	@Override
	public String toString() {
		return "CraftPlayer{" + name + "}";
	}
}
