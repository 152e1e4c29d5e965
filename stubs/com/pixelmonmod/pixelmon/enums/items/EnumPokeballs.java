// Stand-in for Pixelmon's EnumPokeballs: a few balls and their items.
package com.pixelmonmod.pixelmon.enums.items;

import java.util.Arrays;

import net.minecraft.item.Item;

public enum EnumPokeballs {
    PokeBall("pixelmon:poke_ball"),
    GreatBall("pixelmon:great_ball"),
    UltraBall("pixelmon:ultra_ball"),
    MasterBall("pixelmon:master_ball"),
    NetBall("pixelmon:net_ball"),
    LevelBall("pixelmon:level_ball");

    private final String itemId;

    EnumPokeballs(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public Item getItem() {
        return Item.func_111206_d(itemId);
    }

    /** True when a ball has exactly that name. */
    public static boolean hasPokeball(String name) {
        return Arrays.stream(values()).anyMatch(ball -> ball.name().equals(name));
    }
}
