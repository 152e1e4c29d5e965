/*
 * Backs the container screen that AquaUI.openUI builds. The slot list is sized from the page's row
 * count times 9, and openUI fills it with button displays after construction. Slot reads come from
 * that list. func_70298_a, func_70304_b and func_70299_a ignore their arguments, reopen the same
 * page through AquaUI.openUI and hand back nothing, so the shown contents are rebuilt from the
 * page rather than edited in place.
 */
package de.norrerex.aquaapi.ui.internal;

import de.norrerex.aquaapi.ui.api.AquaUI;
import de.norrerex.aquaapi.ui.api.Button;
import de.norrerex.aquaapi.ui.api.IPage;

import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class AquaUIInventory implements IInventory {

    /**
     * All four fields are public; AquaUI.openUI reads buttons and writes into inventory directly
     * after construction.
     */
    public IPage page;
    public EntityPlayerMP player;
    public Set<Button> buttons;
    public NonNullList<ItemStack> inventory;

    public AquaUIInventory(IPage page, EntityPlayerMP player) {
        // Size is fixed by this one getRows call; e.g. 3 rows give 27 slots, each starting as
        // ItemStack.field_190927_a.
        inventory = NonNullList.func_191197_a(page.getRows(player) * 9, ItemStack.field_190927_a);
        this.page = page;
        this.player = player;
        // Buttons are fetched once, so later changes in getButtons show only in a new
        // AquaUIInventory, which each openUI call builds.
        this.buttons = page.getButtons(this.player);
    }

    @Override
    public int func_70302_i_() {
        // Calls getRows again instead of using inventory.size(), so the two agree only while the
        // page keeps returning the same row count.
        return page.getRows(player) * 9;
    }

    @Override
    public boolean func_191420_l() {
        return false;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return inventory.get(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        // openUI closes the current menu and builds a new inventory and container, so this object
        // is replaced rather than modified.
        AquaUI.openUI(player, page);
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        AquaUI.openUI(player, page);
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        AquaUI.openUI(player, page);
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {

    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return false;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {

    }

    @Override
    public void func_174886_c(EntityPlayer player) {

    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return false;
    }

    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {

    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {

    }

    @Override
    public String func_70005_c_() {
        return page.getDisplayName(player);
    }

    @Override
    public boolean func_145818_k_() {
        return true;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentString(page.getDisplayName(player));
    }
}
