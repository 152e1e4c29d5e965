// Stand-in for GriefDefender's Claim: only what this mod calls.
package com.griefdefender.api.claim;

import java.util.UUID;

public interface Claim {
    UUID getUniqueId();

    boolean isWilderness();

    boolean isBasicClaim();

    boolean isAdminClaim();
}
