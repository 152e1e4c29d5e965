// Stand-in for GriefDefender's Core: only what this mod calls.
package com.griefdefender.api;

import com.griefdefender.api.claim.ClaimManager;

import java.util.UUID;

import org.spongepowered.api.Sponge;

public class Core {
    public ClaimManager getClaimManager(UUID worldUniqueId) {
        return new ClaimManager((net.minecraft.world.World) Sponge.getServer().getWorld(worldUniqueId).get());
    }
}
