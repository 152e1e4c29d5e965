/*
 * Decides which event actions count and checks the event config for contradictions. captureCheck
 * and killCheck apply the same filter order: ball lists (captures only), then the type blacklist,
 * then the type whitelist, then the species name, where "all" accepts any species. An empty
 * whitelist places no restriction. checkConfig reports any whitelist and blacklist pair that are
 * both filled, and returns whether the config passed.
 */
package fr.lorlanex.pixelevent.methods;

import com.pixelmonmod.pixelmon.api.events.BeatWildPixelmonEvent;
import com.pixelmonmod.pixelmon.api.events.CaptureEvent;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;

import fr.lorlanex.pixelevent.PixelEvent;

import java.util.ArrayList;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;

public class CheckEvent {
    public static boolean captureCheck(String nom, ArrayList<String> typewhitelist, ArrayList<String> typeblacklist, ArrayList<String> ballwhitelist, ArrayList<String> ballblacklist, CaptureEvent.SuccessfulCapture e) {
        // The ball's enum name is compared case-insensitively, and a blacklisted ball rejects
        // before any other test.
        if (ballblacklist.stream().anyMatch(e.pokeball.getType().name()::equalsIgnoreCase)) return false;
        // With a non-empty whitelist the ball must appear in it; an empty whitelist lets every
        // ball through.
        if (ballwhitelist.stream().noneMatch(e.pokeball.getType().name()::equalsIgnoreCase) && !ballwhitelist.isEmpty())
            return false;
        // A blacklisted primary type rejects the Pokémon.
        if (typeblacklist.stream().anyMatch(e.getPokemon().getSpecies().getBaseStats().getType1().getName()::equalsIgnoreCase))
            return false;
        // The second type is only looked at when the species' type list holds two entries.
        if (e.getPokemon().getSpecies().getBaseStats().getTypeList().size() == 2 && typeblacklist.stream().anyMatch(e.getPokemon().getSpecies().getBaseStats().getType2().getName()::equalsIgnoreCase))
            return false;
        // A single-type species must have its type listed when the whitelist is non-empty.
        if (e.getPokemon().getSpecies().getBaseStats().getTypeList().size() == 1 && (typewhitelist.stream().noneMatch(e.getPokemon().getSpecies().getBaseStats().getType1().getName()::equalsIgnoreCase)) && !typewhitelist.isEmpty())
            return false;
        // A dual-type species passes the whitelist if either type is listed. For example, with the
        // whitelist [Water], a Water/Ground species passes and a Fire/Flying species is rejected.
        if (e.getPokemon().getSpecies().getBaseStats().getTypeList().size() == 2 && !typewhitelist.isEmpty() && typewhitelist.stream().noneMatch(e.getPokemon().getSpecies().getBaseStats().getType1().getName()::equalsIgnoreCase) &&
                typewhitelist.stream().noneMatch(e.getPokemon().getSpecies().getBaseStats().getType2().getName()::equalsIgnoreCase)) return false;
        // Once the filters pass, the name decides the result. "all", in any letter case, accepts
        // every species.
        if (!nom.equalsIgnoreCase("all")) return e.getPokemon().getSpecies().getPokemonName().equalsIgnoreCase(nom);
        return true;
    }
    /**
     * Same type and name rules as captureCheck, with no ball filter, applied to the Pokémon beaten
     * in a wild battle.
     */
    public static boolean killCheck(String nom, ArrayList<String> typewhitelist, ArrayList<String> typeblacklist,BeatWildPixelmonEvent e){
        // The cast throws ClassCastException if the event's entity is not an EntityPixelmon.
        EntityPixelmon pokemon = (EntityPixelmon) e.wpp.getEntity();
        if (typeblacklist.stream().anyMatch(pokemon.getSpecies().getBaseStats().getType1().getName()::equalsIgnoreCase))
            return false;
        if (pokemon.getSpecies().getBaseStats().getTypeList().size() == 2 && typeblacklist.stream().anyMatch(pokemon.getSpecies().getBaseStats().getType2().getName()::equalsIgnoreCase))
            return false;
        if (pokemon.getSpecies().getBaseStats().getTypeList().size() == 1 && (typewhitelist.stream().noneMatch(pokemon.getSpecies().getBaseStats().getType1().getName()::equalsIgnoreCase)) && !typewhitelist.isEmpty())
            return false;
        if (pokemon.getSpecies().getBaseStats().getTypeList().size() == 2 && !typewhitelist.isEmpty() && typewhitelist.stream().noneMatch(pokemon.getSpecies().getBaseStats().getType1().getName()::equalsIgnoreCase) &&
                typewhitelist.stream().noneMatch(pokemon.getSpecies().getBaseStats().getType2().getName()::equalsIgnoreCase)) return false;
        if (!nom.equalsIgnoreCase("all")) return pokemon.getSpecies().getPokemonName().equalsIgnoreCase(nom);
        return true;
    }

    /**
     * Counts conflicts among three list pairs: type and ball lists in "general", and claim lists
     * in "area". If both type and ball pairs are filled, error is 2 and two explanations follow
     * the count. With no conflict it sends a ready message and returns true.
     */
    public static boolean checkConfig(ICommandSender sender){
        int error = 0;
        boolean typeerror = false, ballerror = false, areaerror = false;
        Configuration config = PixelEvent.config;
        ConfigCategory general = config.getCategory("general"), area = config.getCategory("area");
        if(general.get("typewhitelist").getStringList().length > 0 && (general.get("typeblacklist").getStringList().length > 0))
        {
            error++;
            typeerror = true;
        }
        if(general.get("ballwhitelist").getStringList().length > 0 && (general.get("ballblacklist").getStringList().length > 0))
        {
            error++;
            ballerror = true;
        }
        if(area.get("whitelistclaim").getStringList().length > 0 && (area.get("blacklistclaim").getStringList().length > 0))
        {
            error++;
            areaerror = true;
        }
        if (error > 0){
            sender.func_145747_a(new TextComponentString(TextFormatting.RED+"You have "+TextFormatting.DARK_RED+ error+TextFormatting.RED+" error."));
            if (typeerror)
                sender.func_145747_a(new TextComponentString(TextFormatting.RED+"Your Type Config isnt correct, seems that whitelist and blacklist are both filled and its not possible."));
            if(ballerror)
                sender.func_145747_a(new TextComponentString(TextFormatting.RED+"Your Ball Config isnt correct, seems that whitelist and blacklist are both filled and its not possible."));
            if(areaerror)
                sender.func_145747_a(new TextComponentString(TextFormatting.RED+"Your Area Config isnt correct, seems that whitelist and blacklist are both filled and its not possible."));
            return false;
        }
        sender.func_145747_a(new TextComponentString(TextFormatting.GREEN+"No error detected, the plugin is ready to use ! Don't forget to specify pokemon with /pea setpokemon and claims!"));
        return true;
    }

}
