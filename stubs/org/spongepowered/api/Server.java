// Stand-in for Sponge API 7's Server: only what this mod calls.
package org.spongepowered.api;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

import org.spongepowered.api.entity.living.player.Player;
import org.spongepowered.api.world.World;

public interface Server {
    Optional<World> getWorld(String name);

    Optional<World> getWorld(UUID uuid);

    Optional<Player> getPlayer(String name);

    Collection<Player> getOnlinePlayers();
}
