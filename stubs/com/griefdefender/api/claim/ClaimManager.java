// Stand-in for GriefDefender's ClaimManager: the claims of one world.
package com.griefdefender.api.claim;

import com.flowpowered.math.vector.Vector3i;

public class ClaimManager {
    private final net.minecraft.world.World world;

    public ClaimManager(net.minecraft.world.World world) {
        this.world = world;
    }

    /** The claim at the block position, or the world's wilderness claim. */
    public Claim getClaimAt(Vector3i position) {
        return world.claimAt(position.getX(), position.getZ());
    }
}
