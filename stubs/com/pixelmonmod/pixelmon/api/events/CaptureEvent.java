// Stand-in for Pixelmon's CaptureEvent: only a successful capture.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;
import com.pixelmonmod.pixelmon.entities.pokeballs.EntityPokeBall;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Unlike Pixelmon's, which is a Forge Event, this class extends no event class.
 */
public class CaptureEvent {
    public final EntityPlayerMP player;
    public final EntityPokeBall pokeball;

    protected CaptureEvent(EntityPlayerMP player, EntityPokeBall pokeball) {
        this.player = player;
        this.pokeball = pokeball;
    }

    public static class SuccessfulCapture extends CaptureEvent {
        private final EntityPixelmon pokemon;

        public SuccessfulCapture(EntityPlayerMP player, EntityPokeBall pokeball, EntityPixelmon pokemon) {
            super(player, pokeball);
            this.pokemon = pokemon;
        }

        public EntityPixelmon getPokemon() {
            return pokemon;
        }
    }
}
