/*
 * Builds and sends the event's chat messages. sendMessage takes a template by key from the "lang"
 * category of the lang config and fills its placeholders. The values come from the "general"
 * config category, the tick countdown in HandlerEvent and the player's stored score from
 * SQLMethod. It then adds the configured prefix and passes both parts through coloredMsg to turn &
 * codes into Minecraft formatting before sending the text to the player.
 */
package fr.lorlanex.pixelevent.methods;

import fr.lorlanex.pixelevent.HandlerEvent;
import fr.lorlanex.pixelevent.PixelEvent;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.config.ConfigCategory;

public class ChatMethod {
    public static void sendMessage(EntityPlayerMP player, String key){
        ConfigCategory general = PixelEvent.config.getCategory("general");
        ConfigCategory cfglang = PixelEvent.lang.getCategory("lang");
        // ticksleft / 20 gives whole seconds, split into minutes and leftover seconds. For example,
        // 1500 gives 75 s, shown as 1 min and 15 s.
        int seconds = (HandlerEvent.ticksleft / 20) % 60 ;
        // Whole minutes left, paired with the leftover seconds above to fill {mtimeleft} and
        // {stimeleft}.
        int min = (HandlerEvent.ticksleft / 20)  / 60;
        String event = general.get("event").getString(), nom = general.get("pokemon").getString();
        // Placeholders are replaced one after another on the template text. The score lookup runs
        // a database query every time a message is sent, even when the template has no {score}.
        String keytransform  = cfglang.get(key).getString().replace("{pokemon}",nom).replace("{event}",event).replace("{player}",player.func_70005_c_()).
                replace("{score}",String.valueOf(SQLMethod.getScore(player.func_70005_c_()))).
                replace("{mtimeleft}",String.valueOf(min)).replace("{stimeleft}",String.valueOf(seconds));
        // The prefix is read from the same lang category under the "prefix" key and sits in front
        // of every message.
        player.func_145747_a(new TextComponentString(coloredMsg(cfglang.get("prefix").getString())+coloredMsg(keytransform)));
    }
    public static String coloredMsg(String msg) {
        // replaceAll takes a regex, but none of these patterns holds a special character, so each
        // works as a literal swap. Only lower-case codes are matched, so "&C" is left untouched.
        msg=msg.replaceAll("&4", ""+ TextFormatting.DARK_RED).replaceAll("&c", ""+TextFormatting.RED).
                replaceAll("&6", ""+TextFormatting.GOLD).replaceAll("&e", ""+TextFormatting.YELLOW).
                replaceAll("&2", ""+TextFormatting.DARK_GREEN).replaceAll("&a", ""+TextFormatting.GREEN).
                replaceAll("&b", ""+TextFormatting.AQUA).replaceAll("&3", ""+TextFormatting.DARK_AQUA).
                replaceAll("&1", ""+TextFormatting.DARK_BLUE).replaceAll("&9", ""+TextFormatting.BLUE).
                replaceAll("&d", ""+TextFormatting.LIGHT_PURPLE).replaceAll("&5", ""+TextFormatting.DARK_PURPLE).
                replaceAll("&f", ""+TextFormatting.WHITE).replaceAll("&7", ""+TextFormatting.GRAY).
                replaceAll("&8", ""+TextFormatting.DARK_GRAY).replaceAll("&0", ""+TextFormatting.BLACK).
                replaceAll("&r", ""+TextFormatting.RESET).replaceAll("&l", ""+TextFormatting.BOLD).
                replaceAll("&o", ""+TextFormatting.ITALIC).replaceAll("&n", ""+TextFormatting.UNDERLINE).
                replaceAll("&m", ""+TextFormatting.STRIKETHROUGH).replaceAll("&k", ""+TextFormatting.OBFUSCATED);
        return msg;
    }
}
