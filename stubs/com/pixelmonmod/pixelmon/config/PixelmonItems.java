// Stand-in for Pixelmon's PixelmonItems: the items this mod names.
package com.pixelmonmod.pixelmon.config;

import net.minecraft.item.Item;

public class PixelmonItems {
    public static final Item hourglassGold = new Item("pixelmon:hourglass_gold");
}
