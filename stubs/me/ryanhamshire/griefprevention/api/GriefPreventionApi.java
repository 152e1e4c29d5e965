// Stand-in for GriefPrevention for Sponge's API: only what this mod calls.
package me.ryanhamshire.griefprevention.api;

import me.ryanhamshire.griefprevention.api.claim.ClaimManager;

import org.spongepowered.api.world.World;

public class GriefPreventionApi {
    public ClaimManager getClaimManager(World world) {
        return new ClaimManager((net.minecraft.world.World) world);
    }
}
