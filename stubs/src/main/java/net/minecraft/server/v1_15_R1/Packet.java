// Stand-in for Minecraft's server type net.minecraft.server.v1_15_R1.Packet: only what the plug-in's title code reaches.
package net.minecraft.server.v1_15_R1;

/** Something sent to one player's client. */
public interface Packet {
}
