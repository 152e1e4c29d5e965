// Stand-in for Pixelmon's WildPixelmonParticipant: the wild Pokémon in a battle.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;

import net.minecraft.entity.Entity;

public class WildPixelmonParticipant {
    private final EntityPixelmon pokemon;

    public WildPixelmonParticipant(EntityPixelmon pokemon) {
        this.pokemon = pokemon;
    }

    public Entity getEntity() {
        return pokemon;
    }
}
