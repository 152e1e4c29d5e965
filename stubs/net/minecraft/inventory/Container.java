// Stand-in for Minecraft 1.12.2's Container: the window a player has open on the server.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public int field_75152_c;

    /** Sends changed slots to the players watching; this stand-in shows a window whole instead. */
    public void func_75142_b() {
    }

    /** A click on a slot; this stand-in's containers hold no slots to move items between. */
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        return ItemStack.field_190927_a;
    }

    public void func_75134_a(EntityPlayer player) {
    }

    public abstract boolean func_75145_c(EntityPlayer player);
}
