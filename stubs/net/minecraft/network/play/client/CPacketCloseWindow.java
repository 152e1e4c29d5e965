// Stand-in for Minecraft 1.12.2's CPacketCloseWindow: the client closed a window. Its window id is
// private, as in the game, where the mod sets it by reflection.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class CPacketCloseWindow implements Packet {
    private int windowId;

    public CPacketCloseWindow() {
    }

    public CPacketCloseWindow(int windowId) {
        this.windowId = windowId;
    }
}
