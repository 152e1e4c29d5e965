// Stand-in for Pixelmon's EntityPixelmon: a Pokémon in the world.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.flowpowered.math.vector.Vector3d;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityPixelmon extends Entity {
    private final EnumSpecies species;

    /**
     * Joins the world's entity list when built, whereas a Minecraft entity joins only when
     * spawned.
     */
    public EntityPixelmon(World world, Vector3d position, EnumSpecies species) {
        super(world, position, UUID.randomUUID());
        this.species = species;
    }

    public EnumSpecies getSpecies() {
        return species;
    }
}
