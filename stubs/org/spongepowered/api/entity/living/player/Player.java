// Stand-in for Sponge API 7's Player: only what this mod calls.
package org.spongepowered.api.entity.living.player;

import com.flowpowered.math.vector.Vector3d;

import java.util.Optional;
import java.util.UUID;

import org.spongepowered.api.entity.Entity;

public interface Player extends Entity {
    Optional<UUID> getWorldUniqueId();

    Vector3d getPosition();
}
