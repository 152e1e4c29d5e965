// Stand-in for Pixelmon's PokemonFactory.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

public class PokemonFactory {
    /**
     * Unlike Pixelmon's factory, the Pokemon made here carries only its species.
     */
    public Pokemon create(EnumSpecies species) {
        return new Pokemon(species);
    }
}
