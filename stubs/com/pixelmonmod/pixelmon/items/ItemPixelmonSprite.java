// Stand-in for Pixelmon's ItemPixelmonSprite: a photo of a Pokémon, named after its species.
package com.pixelmonmod.pixelmon.items;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemPixelmonSprite {
    private static final Item PHOTO = new Item("pixelmon:pixelmon_sprite");

    public static ItemStack getPhoto(Pokemon pokemon) {
        return new ItemStack(PHOTO).func_151001_c(pokemon.getSpecies().getPokemonName());
    }
}
