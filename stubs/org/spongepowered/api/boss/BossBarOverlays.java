// Stand-in for Sponge API 7's BossBarOverlays.
package org.spongepowered.api.boss;

public enum BossBarOverlays {
    PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
}
