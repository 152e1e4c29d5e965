// Stand-in for Pixelmon's EntityPokeBall: a thrown ball in the world.
package com.pixelmonmod.pixelmon.entities.pokeballs;

import com.flowpowered.math.vector.Vector3d;
import com.pixelmonmod.pixelmon.enums.items.EnumPokeballs;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityPokeBall extends Entity {
    private final EnumPokeballs type;

    /**
     * Joins the world's entity list when built, whereas a Minecraft entity joins only when
     * spawned.
     */
    public EntityPokeBall(World world, Vector3d position, EnumPokeballs type) {
        super(world, position, UUID.randomUUID());
        this.type = type;
    }

    public EnumPokeballs getType() {
        return type;
    }
}
