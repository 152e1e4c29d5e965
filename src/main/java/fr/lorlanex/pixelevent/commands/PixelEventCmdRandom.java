/*
 * Handles an admin command that randomizes the next event's settings and writes them into the
 * general category of the main configuration. It first rejects conflicting options. It then picks
 * the event type and target Pokémon, and for capture events the ball filters or for kill events
 * the type filters. Filter values are drawn from the general category of the pear configuration.
 * The result is saved and reloaded through configReload, and a localized confirmation is sent to
 * the sender.
 */
package fr.lorlanex.pixelevent.commands;

import com.google.common.collect.Lists;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonSpec;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import fr.lorlanex.pixelevent.PixelEvent;
import fr.lorlanex.pixelevent.config.Config;
import fr.lorlanex.pixelevent.methods.ChatMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;

public class PixelEventCmdRandom extends CommandBase implements ICommand
{

    /**
     * Single extra name, returned as the alias list by func_71514_a.
     */
    private final List<String> aliases = Lists.newArrayList("pear");

    @Nonnull
    @Override
    public String func_71517_b()
    {
        return "pixeleventadminrandom";
    }

    @Nonnull
    @Override
    public String func_71518_a(@Nonnull ICommandSender sender)
    {
        return "/pixeleventadminrandom [kill/capture] [wb/bb/wba/bba] [wt/bt/wta/bta] [pokemonname]";
    }

    @Nonnull
    @Override
    public List<String> func_71514_a()
    {
        return aliases;
    }

    @Override
    public void func_184881_a(@Nonnull MinecraftServer server, @Nonnull ICommandSender sender, @Nonnull String[] args) throws CommandException
    {
        // Wrapping the arguments in a list lets every check below use contains, so the position of
        // an option never matters.
        List<String> options = Lists.newArrayList(args);

        // Contradictory pairs are refused before any setting is touched, so a refused command
        // leaves the configuration unchanged: whitelist with blacklist, capture with kill, and
        // kill with a ball option, since ball filters are only written for capture events.
        if(options.contains("wb") && options.contains("bb"))
        {
            sender.func_145747_a(new TextComponentString("§cError!"));
            return;
        }

        if(options.contains("wt") && options.contains("bt"))
        {
            sender.func_145747_a(new TextComponentString("§cError!"));
            return;
        }

        if(options.contains("capture") && options.contains("kill"))
        {
            sender.func_145747_a(new TextComponentString("§cError!"));
            return;
        }

        if(options.contains("kill") && (options.contains("wb") || options.contains("bb")))
        {
            sender.func_145747_a(new TextComponentString("§cError!"));
            return;
        }

        Configuration cfgg = PixelEvent.config;
        ConfigCategory general = cfgg.getCategory("general");

        Configuration cfglang = PixelEvent.lang;
        Configuration cfgp = PixelEvent.configpear;
        ConfigCategory generalpear = cfgp.getCategory("general");
        ConfigCategory langadmin = cfglang.getCategory("langadmin");
        String prefix = ChatMethod.coloredMsg(cfglang.getCategory("lang").get("prefix").getString());

        // Re-reads the main file and refreshes Config's static fields, saving any entries it had
        // to add.
        Config.readConfig();

        // Later decides whether the ball filters (capture) or the type filters (kill) are
        // rewritten.
        boolean capture = false;

        if(options.contains("capture"))
        {
            general.get("event").set("Capture");
            capture = true;
        }
        else if(options.contains("kill"))
        {
            general.get("event").set("Kill");
        }
        else
        {
            // With neither keyword, nextInt(2) yields 0 or 1 with equal odds: 0 picks Capture and
            // 1 picks Kill.
            if(new Random().nextInt(2) == 0)
            {
                general.get("event").set("Capture");
                capture = true;
            }
            else
            {
                general.get("event").set("Kill");
            }
        }


        // If any argument equals a name from EnumSpecies.getNameList(), or is the keyword random,
        // the whole argument array is parsed as a PokemonSpec and its name is stored. Otherwise
        // the value all is written, so the arguments capture wb alone store all.
        if(!Collections.disjoint(options,Lists.newArrayList(EnumSpecies.getNameList())) || options.contains("random"))
        {
            PokemonSpec spec = PokemonSpec.from(args);
            general.get("pokemon").set(spec.name);
        }
        else
        {
            general.get("pokemon").set("all");
        }

        // Each branch fills one list and empties the other. The checks run in the order wb, wba,
        // bb, bba, so the first match wins.
        if(capture)
        {
            // The length check guards nextInt, which throws on a zero bound, so with an empty pear
            // whitelist wb falls through to the later branches. For a three-ball list, nextInt(3)
            // returns 0, 1 or 2, and that single entry becomes the whole whitelist.
            if (options.contains("wb") && !(generalpear.get("ballwhitelist").getStringList().length <= 0))
            {
                int whichball = new Random().nextInt(generalpear.get("ballwhitelist").getStringList().length);

                String[] newball = {generalpear.get("ballwhitelist").getStringList()[whichball]};
                general.get("ballwhitelist").set(newball);
                general.get("ballblacklist").set(new String[]{});

            }
            else if(options.contains("wba"))
            {
                // Copies the entire pear whitelist instead of one random entry.
                general.get("ballwhitelist").set(generalpear.get("ballwhitelist").getStringList());
                general.get("ballblacklist").set(new String[]{});
            }
            else if(options.contains("bb") && !(generalpear.get("ballblacklist").getStringList().length <= 0))
            {

                int whichball = new Random().nextInt(generalpear.get("ballblacklist").getStringList().length);

                String[] newball = {generalpear.get("ballblacklist").getStringList()[whichball]};
                general.get("ballblacklist").set(newball);
                general.get("ballwhitelist").set(new String[]{});

            }
            else if(options.contains("bba"))
            {
                general.get("ballblacklist").set(generalpear.get("ballblacklist").getStringList());
                general.get("ballwhitelist").set(new String[]{});
            }
            else
            {
                // No ball option, or wb or bb with an empty pear list, clears both ball lists.
                general.get("ballwhitelist").set(new String[]{});
                general.get("ballblacklist").set(new String[]{});
            }
        }
        else
        {
            // Types get the same scheme: one random entry for wt or bt, the full pear list for wta
            // or bta, and both lists emptied otherwise, with the same empty-list guard before
            // nextInt.
            if (options.contains("wt") && !(generalpear.get("typewhitelist").getStringList().length <= 0))
            {

                int whichtype = new Random().nextInt(generalpear.get("typewhitelist").getStringList().length);

                String[] newtype = {generalpear.get("typewhitelist").getStringList()[whichtype]};
                general.get("typewhitelist").set(newtype);
                general.get("typeblacklist").set(new String[]{});

            }
            else if(options.contains("wta"))
            {
                general.get("typewhitelist").set(generalpear.get("typewhitelist").getStringList());
                general.get("typeblacklist").set(new String[]{});
            }
            else if(options.contains("bt") && !(generalpear.get("typeblacklist").getStringList().length <= 0))
            {

                int whichtype = new Random().nextInt(generalpear.get("typeblacklist").getStringList().length);

                String[] newtype = {generalpear.get("typeblacklist").getStringList()[whichtype]};
                general.get("typeblacklist").set(newtype);
                general.get("typewhitelist").set(new String[]{});

            }
            else if(options.contains("bta"))
            {
                general.get("typeblacklist").set(generalpear.get("typeblacklist").getStringList());
                general.get("typewhitelist").set(new String[]{});
            }
            else
            {
                general.get("typewhitelist").set(new String[]{});
                general.get("typeblacklist").set(new String[]{});
            }
        }



        // Persists the edits and re-reads the main file; Config's static fields are not refreshed
        // here.
        configReload();

        // The confirmation is the randomset text of the langadmin category, preceded by the lang
        // prefix.
        sender.func_145747_a(new TextComponentString(prefix + ChatMethod.coloredMsg(langadmin.get("randomset").getString())));
    }

    /**
     * Saving before loading matters: load re-reads the file, so unsaved in-memory changes would
     * otherwise be replaced by what is on disk.
     */
    private void  configReload(){
        if (PixelEvent.config.hasChanged()) {
            PixelEvent.config.save();
        }
        PixelEvent.config.load();
    }

    /**
     * Writes fixed values: event capture in lower case, pokemon all, and each filter list set to
     * one empty string rather than to an empty array.
     */
    private void reset(Configuration cfgg){

        ConfigCategory cfg = cfgg.getCategory("general");
        Config.readConfig();
        cfg.get("event").set("capture");
        cfg.get("pokemon").set("all");
        cfg.get("typewhitelist").set(new String[]{""});
        cfg.get("typeblacklist").set(new String[]{""});
        cfg.get("ballwhitelist").set(new String[]{""});
        cfg.get("ballblacklist").set(new String[]{""});

        configReload();
    }

    @Override
    public int func_82362_a()
    {
        return 2;
    }

    /**
     * Suggestions are the enum constant names of every EnumSpecies value, passed with the
     * arguments to the inherited func_175762_a.
     */
    @Nonnull
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos pos)
    {
        List<String> pokemon = new ArrayList<String>();

        for (EnumSpecies p : EnumSpecies.values()) {
            pokemon.add(p.name());
        }

        return func_175762_a(args, pokemon);
    }

    /**
     * No argument position gets special treatment: false for every index.
     */
    @Override
    public boolean func_82358_a(String[] args, int index){
        return false;
    }
}
