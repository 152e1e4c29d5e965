// Stand-in for SpongeCommon's ServerBossBarBuilder: builds a boss bar that keeps its name, percent,
// visibility and players, and shows each of its players its line when its name or visibility
// changes.
package org.spongepowered.common.boss;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

import org.spongepowered.api.boss.BossBarColors;
import org.spongepowered.api.boss.BossBarOverlays;
import org.spongepowered.api.boss.ServerBossBar;
import org.spongepowered.api.entity.living.player.Player;
import org.spongepowered.api.text.Text;

public class ServerBossBarBuilder {
    private final Bar bar = new Bar();

    public ServerBossBarBuilder percent(float percent) {
        bar.percent = percent;
        return this;
    }

    /**
     * Ignored, as is the overlay below: the bar keeps no colour or overlay, unlike Sponge's.
     */
    public ServerBossBarBuilder color(BossBarColors color) {
        return this;
    }

    public ServerBossBarBuilder name(Text name) {
        bar.name = name.toPlain();
        return this;
    }

    public ServerBossBarBuilder overlay(BossBarOverlays overlay) {
        return this;
    }

    public ServerBossBarBuilder visible(boolean visible) {
        bar.visible = visible;
        return this;
    }

    public ServerBossBar build() {
        return bar;
    }

    private static class Bar implements ServerBossBar {
        String name = "";
        float percent;
        boolean visible;
        final List<Player> players = new ArrayList<>();

        /**
         * Sends a chat line in place of the boss bar packets that Sponge sends.
         */
        private void show(Player player) {
            ((EntityPlayerMP) player).receive(visible ? "[boss bar] " + name + " (" + Math.round(percent * 100) + "%)" : "[boss bar hidden]");
        }

        @Override
        public ServerBossBar setName(Text name) {
            if (!name.toPlain().equals(this.name)) {
                this.name = name.toPlain();
                players.forEach(this::show);
            }
            return this;
        }

        @Override
        public ServerBossBar setPercent(float percent) {
            // Players are not told, unlike in Sponge, which sends them the new percent; they see
            // it only on the next name or visibility change.
            this.percent = percent;
            return this;
        }

        @Override
        public ServerBossBar setVisible(boolean visible) {
            if (visible != this.visible) {
                this.visible = visible;
                players.forEach(this::show);
            }
            return this;
        }

        @Override
        public ServerBossBar addPlayer(Player player) {
            if (!players.contains(player)) {
                players.add(player);
                show(player);
            }
            return this;
        }

        @Override
        public ServerBossBar addPlayers(Collection<Player> players) {
            players.forEach(this::addPlayer);
            return this;
        }
    }
}
