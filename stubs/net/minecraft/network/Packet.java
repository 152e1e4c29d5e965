// Stand-in for Minecraft 1.12.2's Packet: what crosses between client and server.
package net.minecraft.network;

public interface Packet {
}
