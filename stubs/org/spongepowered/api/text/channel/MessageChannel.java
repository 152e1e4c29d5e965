// Stand-in for Sponge API 7's MessageChannel: only TO_ALL, every online player and the console.
package org.spongepowered.api.text.channel;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.spongepowered.api.text.Text;

/**
 * Sponge's MessageChannel is an interface with more channels than TO_ALL, but this stub is a
 * class.
 */
public class MessageChannel {
    public static final MessageChannel TO_ALL = new MessageChannel();

    public void send(Text message) {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        for (EntityPlayerMP player : server.func_184103_al().func_181057_v()) {
            player.func_145747_a(new TextComponentString(message.toPlain()));
        }
        server.func_145747_a(new TextComponentString(message.toPlain()));
    }
}
