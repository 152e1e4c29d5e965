// Stand-in for GriefPrevention for Sponge's ClaimManager: the claims of one world.
package me.ryanhamshire.griefprevention.api.claim;

import org.spongepowered.api.world.Location;
import org.spongepowered.api.world.World;

public class ClaimManager {
    private final net.minecraft.world.World world;

    public ClaimManager(net.minecraft.world.World world) {
        this.world = world;
    }

    /** The claim at the location, or the world's wilderness claim. */
    public Claim getClaimAt(Location<World> location) {
        return world.claimAt(location.getPosition().getFloorX(), location.getPosition().getFloorZ());
    }
}
