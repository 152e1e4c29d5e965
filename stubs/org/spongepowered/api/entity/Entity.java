// Stand-in for Sponge API 7's Entity: only what this mod calls.
package org.spongepowered.api.entity;

import java.util.UUID;

import org.spongepowered.api.world.Location;
import org.spongepowered.api.world.World;

public interface Entity {
    UUID getUniqueId();

    Location<World> getLocation();

    World getWorld();
}
