// Stand-in: a claim in the stand-in world. This is the one claim store that the GriefPrevention and
// GriefDefender stand-ins both read; in the game each plugin keeps its own claims.
package net.minecraft.world;

import java.util.UUID;

public class WorldClaim implements me.ryanhamshire.griefprevention.api.claim.Claim, com.griefdefender.api.claim.Claim {
    public enum Type {
        WILDERNESS, BASIC, ADMIN
    }

    private final UUID uuid;
    private final Type type;
    private final int minX, minZ, maxX, maxZ;

    public WorldClaim(Type type, int x1, int z1, int x2, int z2) {
        this.uuid = type == Type.WILDERNESS ? new UUID(0, 0) : UUID.randomUUID();
        this.type = type;
        this.minX = Math.min(x1, x2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxZ = Math.max(z1, z2);
    }

    public boolean contains(int x, int z) {
        return x >= minX && x <= maxX && z >= minZ && z <= maxZ;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean isWilderness() {
        return type == Type.WILDERNESS;
    }

    @Override
    public boolean isBasicClaim() {
        return type == Type.BASIC;
    }

    @Override
    public boolean isAdminClaim() {
        return type == Type.ADMIN;
    }
}
