// Stand-in for Minecraft's server type net.minecraft.server.v1_15_R1.PacketPlayOutTitle: only what the plug-in's title code reaches.
package net.minecraft.server.v1_15_R1;

/** Shows a title or subtitle. Has exactly one nested class, the action enum. */
public class PacketPlayOutTitle implements Packet {
	final EnumTitleAction action;
	final IChatBaseComponent text;

	public enum EnumTitleAction {
		TITLE, SUBTITLE
	}

	/** Fade-in, stay and fade-out are in ticks (not shown here). */
	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		this.action = action;
		this.text = text;
	}
}
