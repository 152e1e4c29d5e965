// Stand-in for Minecraft 1.12.2's NetHandlerPlayServer: a player's connection. What the client is
// sent is printed on the console as the player's line.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.client.CPacketCloseWindow;
import net.minecraft.network.play.server.SPacketCloseWindow;
import net.minecraft.network.play.server.SPacketOpenWindow;

public class NetHandlerPlayServer {
    private final EntityPlayerMP player;
    /** The title of the window the client has open, or null. */
    public String openWindowTitle;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.player = player;
    }

    public void func_147359_a(Packet packet) {
        if (packet instanceof SPacketOpenWindow) {
            openWindowTitle = ((SPacketOpenWindow) packet).windowTitle.func_150261_e();
        } else if (packet instanceof SPacketCloseWindow) {
            closeWindow();
        }
    }

    /** The client closed its window (Esc). */
    public void func_147356_a(CPacketCloseWindow packet) {
        closeWindow();
        player.func_71128_l();
    }

    private void closeWindow() {
        if (openWindowTitle != null) {
            openWindowTitle = null;
            player.receive("(window closed)");
        }
    }
}
