// Stand-in for GriefPrevention for Sponge's Claim: only what this mod calls.
package me.ryanhamshire.griefprevention.api.claim;

import java.util.UUID;

public interface Claim {
    UUID getUniqueId();

    boolean isWilderness();

    boolean isBasicClaim();

    boolean isAdminClaim();
}
