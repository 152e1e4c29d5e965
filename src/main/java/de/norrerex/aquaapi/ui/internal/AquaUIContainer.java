package de.norrerex.aquaapi.ui.internal;

import de.norrerex.aquaapi.ui.api.Button;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

/**
 * Chest container of a page. A click on a button's slot goes to the page and moves no item;
 * closing it tells the page.
 */
public class AquaUIContainer extends Container {

    private final AquaUIInventory inventory;
    private final EntityPlayerMP player;

    public AquaUIContainer(InventoryPlayer playerInventory, AquaUIInventory inventory, EntityPlayerMP player) {
        this.inventory = inventory;
        this.player = player;
        // The window id AquaUI.openUI opens on the client.
        this.field_75152_c = 1;
    }

    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        for (Button button : inventory.buttons) {
            if (button.getIndex() == slotId) {
                inventory.page.onButtonClick(this.player, slotId, clickType);
                break;
            }
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        inventory.page.onClose(this.player);
    }

    /**
     * Stays open while the player has it: the inventory itself reports no player may use it.
     */
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
