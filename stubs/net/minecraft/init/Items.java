// Stand-in for Minecraft 1.12.2's Items: the items this mod names.
package net.minecraft.init;

import net.minecraft.item.Item;

/**
 * Built here, unlike the game's Items, which fetches them from the registry.
 */
public class Items {
    public static final Item field_151045_i = new Item("minecraft:diamond");
    public static final Item field_151166_bC = new Item("minecraft:emerald");
    public static final Item field_151048_u = new Item("minecraft:diamond_sword");
    public static final Item field_151137_ax = new Item("minecraft:redstone");
    public static final Item field_179564_cE = new Item("minecraft:banner");
    public static final Item field_151016_H = new Item("minecraft:gunpowder");
    public static final Item field_151159_an = new Item("minecraft:sign");
}
