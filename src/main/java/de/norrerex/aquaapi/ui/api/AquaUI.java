package de.norrerex.aquaapi.ui.api;

import de.norrerex.aquaapi.ui.internal.AquaUIContainer;
import de.norrerex.aquaapi.ui.internal.AquaUIInventory;
import de.norrerex.aquaapi.ui.internal.AquaUIListener;

import java.util.HashMap;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketOpenWindow;
import net.minecraftforge.common.MinecraftForge;

public class AquaUI {

    /**
     * Keyed by player UUID. A null page means the player's screen is closed on the next server
     * tick. Each player holds one pending page, and a later put replaces the earlier one.
     */
    public static HashMap<UUID, IPage> futureOpen = new HashMap<>(); //Stores pending screens

    //Register menu listener.
    // Listener handles opening and closing pending menus on server tick.
    public static void register() {
        // Must be called once at setup. Without it, entries in futureOpen are never opened or
        // closed.
        MinecraftForge.EVENT_BUS.register(new AquaUIListener());
    }

    /**
     * Opens a user interface to a player. Set page to null to close UI.
     * @param player Player to open the UI for.
     * @param page IPage to open in UI.
     */
    public static boolean openUI(EntityPlayerMP player, @Nullable IPage page) {
        return openUI(player, page, false);
    }

    /**
     * Opens a user interface to a player. Set page to null to close UI.
     * @param player Player to open the UI for.
     * @param page IPage to open in UI.
     * @param waitForScreen Queue the page and open it once the player has no other screen open.
     */
    public static boolean openUI(EntityPlayerMP player, @Nullable IPage page, boolean waitForScreen) {
        // Returns false only when player is null. Every other path reports true, even when the
        // page is only queued.
        boolean result = false;
        if (player != null) {
            result = true;
            if (waitForScreen) {
                // Queuing a null page has the same effect as the force-close branch below.
                futureOpen.put(player.getPersistentID(), page);
            }
            else if (page != null){
                AquaUIInventory inventory;
                AquaUIContainer container;

                //Close players open menu
                player.func_71128_l();

                //Create inventory interface
                inventory = new AquaUIInventory(page, player);
                container = new AquaUIContainer(player.field_71071_by, inventory, player);
                player.func_175173_a(container, inventory);
                player.field_71070_bA = container;
                player.field_71139_cq = 1;

                //Open the window on the client
                player.field_71135_a.func_147359_a(new SPacketOpenWindow(player.field_71139_cq, "minecraft:container", inventory.func_145748_c_(), page.getRows(player)* 9));
                container.func_75142_b();
                inventory.func_70296_d();

                //Send button items
                for (Button button : inventory.buttons) {
                    player.func_71111_a(container, button.getIndex(), button.getDisplay());
                    inventory.inventory.set(button.getIndex(), button.getDisplay());
                }
                player.func_71110_a(container, inventory.inventory);

            } else {
                //Force close UI
                futureOpen.put(player.getPersistentID(), null);
            }
        }
        return result;
    }
}
