// Stand-in for Minecraft 1.12.2's Entity: a thing with a UUID and a position in a world. In the game
// SpongeForge mixes Sponge's Entity into it, so the mod's casts to Sponge's Entity hold.
package net.minecraft.entity;

import com.flowpowered.math.vector.Vector3d;

import java.util.UUID;

import net.minecraft.world.World;

import org.spongepowered.api.world.Location;

public abstract class Entity implements org.spongepowered.api.entity.Entity {
    private final UUID uuid;
    public final World world;
    public Vector3d position;

    protected Entity(World world, Vector3d position, UUID uuid) {
        this.world = world;
        this.position = position;
        this.uuid = uuid;
        world.entities.add(this);
    }

    public World func_130014_f_() {
        return world;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public Location<org.spongepowered.api.world.World> getLocation() {
        return new Location<>(world, position);
    }

    @Override
    public org.spongepowered.api.world.World getWorld() {
        return world;
    }
}
