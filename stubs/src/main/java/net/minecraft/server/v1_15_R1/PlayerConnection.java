// Stand-in for Minecraft's server type net.minecraft.server.v1_15_R1.PlayerConnection: only what the plug-in's title code reaches.
package net.minecraft.server.v1_15_R1;

import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;

/** Sends packets to one player; here each shown packet is printed as what the player sees. */
public class PlayerConnection {
	private final CraftPlayer player;

	public PlayerConnection(CraftPlayer player) { this.player = player; }

	public void sendPacket(Packet packet) {
		if (packet instanceof PacketPlayOutTitle) {
			PacketPlayOutTitle t = (PacketPlayOutTitle) packet;
			String kind = t.action == PacketPlayOutTitle.EnumTitleAction.TITLE ? "title" : "subtitle";
			player.show(kind + ": " + (t.text == null ? "" : t.text.getText()));
		} else {
			player.show("packet: " + packet.getClass().getSimpleName());
		}
	}
}
