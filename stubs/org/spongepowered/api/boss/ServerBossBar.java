// Stand-in for Sponge API 7's ServerBossBar: only what this mod calls.
package org.spongepowered.api.boss;

import java.util.Collection;

import org.spongepowered.api.entity.living.player.Player;
import org.spongepowered.api.text.Text;

public interface ServerBossBar {
    ServerBossBar setName(Text name);

    ServerBossBar setPercent(float percent);

    ServerBossBar setVisible(boolean visible);

    ServerBossBar addPlayer(Player player);

    ServerBossBar addPlayers(Collection<Player> players);
}
