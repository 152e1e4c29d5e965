// Stand-in for Minecraft 1.12.2's SPacketOpenWindow: tells the client to open a window.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.util.text.ITextComponent;

public class SPacketOpenWindow implements Packet {
    /**
     * Public here; the game keeps these fields private.
     */
    public final int windowId;
    public final String inventoryType;
    public final ITextComponent windowTitle;
    public final int slotCount;

    public SPacketOpenWindow(int windowId, String inventoryType, ITextComponent windowTitle, int slotCount) {
        this.windowId = windowId;
        this.inventoryType = inventoryType;
        this.windowTitle = windowTitle;
        this.slotCount = slotCount;
    }
}
