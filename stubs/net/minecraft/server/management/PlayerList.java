// Stand-in for Minecraft 1.12.2's PlayerList: the players online.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList {
    private final List<EntityPlayerMP> players = new ArrayList<>();

    public EntityPlayerMP func_152612_a(String name) {
        return players.stream().filter(player -> player.func_70005_c_().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public EntityPlayerMP func_177451_a(UUID uuid) {
        return players.stream().filter(player -> player.getPersistentID().equals(uuid)).findFirst().orElse(null);
    }

    public List<EntityPlayerMP> func_181057_v() {
        return players;
    }
}
