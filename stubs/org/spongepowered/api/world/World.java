// Stand-in for Sponge API 7's World: only what this mod calls.
package org.spongepowered.api.world;

import java.util.Optional;
import java.util.UUID;

import org.spongepowered.api.entity.Entity;

public interface World {
    UUID getUniqueId();

    Optional<Entity> getEntity(UUID uuid);
}
