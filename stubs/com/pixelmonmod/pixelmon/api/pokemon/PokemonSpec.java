// Stand-in for Pixelmon's PokemonSpec: takes the species an argument names, or a random one for
// "random"; other arguments are left alone.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.Random;

public class PokemonSpec {
    public String name;

    public static PokemonSpec from(String... args) {
        PokemonSpec spec = new PokemonSpec();
        for (String arg : args) {
            if (arg.equalsIgnoreCase("random")) {
                EnumSpecies[] all = EnumSpecies.values();
                spec.name = all[new Random().nextInt(all.length)].getPokemonName();
            } else if (EnumSpecies.hasPokemonAnyCase(arg)) {
                spec.name = EnumSpecies.getFromName(arg).get().getPokemonName();
            }
        }
        return spec;
    }
}
