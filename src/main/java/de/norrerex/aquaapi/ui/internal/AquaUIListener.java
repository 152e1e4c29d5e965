/*
 * Drains AquaUI.futureOpen on server tick events. A null page closes the player's current window
 * and is always dropped. A queued page opens only once the player is online and the two container
 * fields hold the same object; until then it stays queued.
 */
package de.norrerex.aquaapi.ui.internal;

import de.norrerex.aquaapi.ui.api.AquaUI;
import de.norrerex.aquaapi.ui.api.IPage;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.client.CPacketCloseWindow;
import net.minecraft.network.play.server.SPacketCloseWindow;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class AquaUIListener {

    /**
     * There is no phase check, so this runs for both the START and END ServerTickEvent of each
     * tick.
     */
    @SubscribeEvent
    public void onTick(TickEvent.ServerTickEvent event) {

        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        // An explicit iterator lets entries be removed mid-loop; removing through the map itself
        // here would throw ConcurrentModificationException.
        Iterator<Map.Entry<UUID, IPage>> iterator = AquaUI.futureOpen.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, IPage> entry = iterator.next();

            UUID uuid = entry.getKey();
            IPage page = entry.getValue();
            EntityPlayerMP player = server.func_184103_al().func_177451_a(uuid);

            if (page == null) {
                //Close user interface
                if (player != null) {
                    CPacketCloseWindow pclient = new CPacketCloseWindow();
                    // Reflection writes the current container's window id into field index 0 of
                    // the client close packet, which is built without one.
                    ObfuscationReflectionHelper.setPrivateValue(CPacketCloseWindow.class, pclient, player.field_71070_bA.field_75152_c, 0);
                    // Both packets carry the window id of the container open at this moment.
                    SPacketCloseWindow pserver = new SPacketCloseWindow(player.field_71070_bA.field_75152_c);
                    player.field_71135_a.func_147356_a(pclient);
                    player.field_71135_a.func_147359_a(pserver);
                }
                // The close entry is dropped even when the player is offline, so a close request
                // never waits for a later login.
                iterator.remove();
                continue;
            }

            //Open once the player has no other screen open
            if (player != null && player.field_71070_bA == player.field_71069_bz) {
                // openUI with a non-null page and no waitForScreen never writes futureOpen, so the
                // iterator stays valid.
                AquaUI.openUI(player, page);
                // Entries for offline players, or players with another container open, stay for
                // the next tick event.
                iterator.remove();
            }
        }
    }
}
