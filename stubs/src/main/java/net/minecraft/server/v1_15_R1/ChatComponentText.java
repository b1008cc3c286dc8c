// Stand-in for Minecraft's server type net.minecraft.server.v1_15_R1.ChatComponentText: only what the plug-in's title code reaches.
package net.minecraft.server.v1_15_R1;

/** Plain chat text. */
public class ChatComponentText implements IChatBaseComponent {
	private final String text;

	public ChatComponentText(String text) { this.text = text; }

	public String getText() { return text; }
}
