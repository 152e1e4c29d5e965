// Stand-in for Pixelmon's PixelmonItemsPokeballs: an item for each ball.
package com.pixelmonmod.pixelmon.config;

import com.pixelmonmod.pixelmon.enums.items.EnumPokeballs;

import net.minecraft.item.Item;

public class PixelmonItemsPokeballs {
    static {
        for (EnumPokeballs ball : EnumPokeballs.values()) {
            new Item(ball.getItemId());
        }
    }

    public static final Item pokeBall = EnumPokeballs.PokeBall.getItem();
    public static final Item masterBall = EnumPokeballs.MasterBall.getItem();
}
