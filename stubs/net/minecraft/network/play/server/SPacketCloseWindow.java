// Stand-in for Minecraft 1.12.2's SPacketCloseWindow: tells the client to close a window.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class SPacketCloseWindow implements Packet {
    public final int windowId;

    public SPacketCloseWindow(int windowId) {
        this.windowId = windowId;
    }
}
