// Stand-in for Minecraft 1.12.2's World: its name, UUID and entities, and the claims made in it. In
// the game SpongeForge mixes Sponge's World into it, so the mod's casts hold.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.world.storage.WorldInfo;

public class World implements org.spongepowered.api.world.World {
    private final UUID uuid = UUID.randomUUID();
    private final WorldInfo info;
    public final List<Entity> entities = new ArrayList<>();
    public final List<WorldClaim> claims = new ArrayList<>();
    public final WorldClaim wilderness = new WorldClaim(WorldClaim.Type.WILDERNESS, 0, 0, 0, 0);

    public World(String name) {
        this.info = new WorldInfo(name);
    }

    public WorldInfo func_72912_H() {
        return info;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public Optional<org.spongepowered.api.entity.Entity> getEntity(UUID uuid) {
        return entities.stream().filter(entity -> entity.getUniqueId().equals(uuid)).findFirst().map(entity -> entity);
    }

    /** The claim whose area holds the block at x, z, else the wilderness. */
    public WorldClaim claimAt(int x, int z) {
        return claims.stream().filter(claim -> claim.contains(x, z)).findFirst().orElse(wilderness);
    }
}
