package de.norrerex.aquaapi.ui.api;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

/**
 * An item shown in slot index of a page, named name, with lore as its lore lines (one per "\n",
 * none when empty).
 */
public class Button {

    private final String name;
    private final String lore;
    private final ItemStack item;
    private final int index;

    public Button(String name, String lore, ItemStack item, int index) {
        this.name = name;
        this.lore = lore;
        this.item = item;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * A copy of the item carrying the name and lore, as the game shows them (display.Name,
     * display.Lore).
     */
    public ItemStack getDisplay() {
        ItemStack display = item.func_77946_l();
        display.func_151001_c(name);
        if (!lore.isEmpty()) {
            NBTTagList lines = new NBTTagList();
            for (String line : lore.split("\n")) {
                lines.func_74742_a(new NBTTagString(line));
            }
            display.func_190925_c("display").func_74782_a("Lore", lines);
        }
        return display;
    }
}
