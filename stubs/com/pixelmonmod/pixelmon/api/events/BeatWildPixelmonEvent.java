// Stand-in for Pixelmon's BeatWildPixelmonEvent: a player beat a wild Pokémon.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;

import net.minecraft.entity.player.EntityPlayerMP;

public class BeatWildPixelmonEvent {
    public final EntityPlayerMP player;
    public final WildPixelmonParticipant wpp;

    public BeatWildPixelmonEvent(EntityPlayerMP player, WildPixelmonParticipant wpp) {
        this.player = player;
        this.wpp = wpp;
    }
}
