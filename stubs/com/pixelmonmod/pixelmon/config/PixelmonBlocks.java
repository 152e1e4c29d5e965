// Stand-in for Pixelmon's PixelmonBlocks: the blocks this mod names.
package com.pixelmonmod.pixelmon.config;

import net.minecraft.block.Block;

public class PixelmonBlocks {
    public static final Block pc = new Block("pixelmon:pc");
}
