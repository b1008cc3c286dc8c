// Stand-in for Minecraft's server type net.minecraft.server.v1_15_R1.EntityPlayer: only what the plug-in's title code reaches.
package net.minecraft.server.v1_15_R1;

import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;

/** The server's side of a player; holds the connection to the player's client. */
public class EntityPlayer {
	public PlayerConnection playerConnection;

	public EntityPlayer(CraftPlayer player) { playerConnection = new PlayerConnection(player); }
}
