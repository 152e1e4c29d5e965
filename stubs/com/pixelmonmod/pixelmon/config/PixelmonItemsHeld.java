// Stand-in for Pixelmon's PixelmonItemsHeld: a gem for each type, pixelmon:<type>_gem.
package com.pixelmonmod.pixelmon.config;

import com.pixelmonmod.pixelmon.enums.EnumType;

import net.minecraft.item.Item;

public class PixelmonItemsHeld {
    static {
        for (EnumType type : EnumType.values()) {
            new Item("pixelmon:" + type.getName().toLowerCase() + "_gem");
        }
    }

    public static final Item normalGem = Item.func_111206_d("pixelmon:normal_gem");
}
