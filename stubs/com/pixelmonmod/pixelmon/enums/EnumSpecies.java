// Stand-in for Pixelmon's EnumSpecies: a few species of one and of two types.
package com.pixelmonmod.pixelmon.enums;

import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Only eight species, where Pixelmon has hundreds, so name lists and random picks see just these.
 */
public enum EnumSpecies {
    Bulbasaur(EnumType.Grass, EnumType.Poison),
    Charmander(EnumType.Fire),
    Squirtle(EnumType.Water),
    Pikachu(EnumType.Electric),
    Magikarp(EnumType.Water),
    Gyarados(EnumType.Water, EnumType.Flying),
    Eevee(EnumType.Normal),
    Geodude(EnumType.Rock, EnumType.Ground);

    private final BaseStats baseStats;

    EnumSpecies(EnumType... types) {
        this.baseStats = new BaseStats(types);
    }

    public BaseStats getBaseStats() {
        return baseStats;
    }

    public String getPokemonName() {
        return name();
    }

    public static Optional<EnumSpecies> getFromName(String name) {
        return Arrays.stream(values()).filter(species -> species.name().equalsIgnoreCase(name)).findFirst();
    }

    public static boolean hasPokemonAnyCase(String name) {
        return getFromName(name).isPresent();
    }

    public static List<String> getNameList() {
        return Arrays.stream(values()).map(EnumSpecies::getPokemonName).collect(Collectors.toList());
    }
}
