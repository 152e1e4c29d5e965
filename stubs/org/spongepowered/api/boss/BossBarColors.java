// Stand-in for Sponge API 7's BossBarColors.
package org.spongepowered.api.boss;

public enum BossBarColors {
    PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
}
