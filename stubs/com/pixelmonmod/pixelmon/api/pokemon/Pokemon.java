// Stand-in for Pixelmon's Pokemon: only its species.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

public class Pokemon {
    private final EnumSpecies species;

    public Pokemon(EnumSpecies species) {
        this.species = species;
    }

    public EnumSpecies getSpecies() {
        return species;
    }
}
