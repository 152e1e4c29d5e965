// Stand-in for Pixelmon's main class: its event bus and Pokémon factory.
package com.pixelmonmod.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class Pixelmon {
    public static final EventBus EVENT_BUS = new EventBus();
    public static final PokemonFactory pokemonFactory = new PokemonFactory();
}
