// Stand-in for Minecraft 1.12.2's Block: a block and the item that stands for it in a window.
package net.minecraft.block;

import net.minecraft.item.Item;

public class Block {
    public final Item item;

    public Block(String id) {
        this.item = new Item(id);
    }
}
