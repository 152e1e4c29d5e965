// Stand-in for Minecraft 1.12.2's Blocks: the blocks this mod names.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    public static final Block field_150397_co = new Block("minecraft:stained_glass_pane");
    public static final Block field_180401_cv = new Block("minecraft:barrier");
}
