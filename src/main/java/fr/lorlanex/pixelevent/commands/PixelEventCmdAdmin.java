/*
 * Implements an in-game command whose help text lists /pea subcommands. One-word subcommands start
 * or stop the event, reload configuration, open UI pages or edit claim lists, while longer forms
 * write the pokemon or event setting or replace the type and ball lists. Each call reads the
 * prefix and the lang, langadmin, general and area categories from the shared PixelEvent
 * configurations. It then hands the work to HandlerEvent, CheckEvent, the pixconfig page classes,
 * or the claim helpers for whichever claim API PixelEvent reports. The static start, bossbar and
 * stepConfig fields are written here and are public, so other classes can see the event state. A
 * completion method mirrors the subcommand words and supplies species, type, ball and event names
 * for later arguments.
 */
package fr.lorlanex.pixelevent.commands;

import com.google.common.collect.Lists;
import com.griefdefender.api.claim.Claim;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.EnumType;
import com.pixelmonmod.pixelmon.enums.items.EnumPokeballs;

import de.norrerex.aquaapi.ui.api.AquaUI;

import fr.lorlanex.pixelevent.HandlerEvent;
import fr.lorlanex.pixelevent.PixelEvent;
import fr.lorlanex.pixelevent.claimutils.griefdefender;
import fr.lorlanex.pixelevent.claimutils.griefprevention;
import fr.lorlanex.pixelevent.config.Config;
import fr.lorlanex.pixelevent.config.Lang;
import fr.lorlanex.pixelevent.config.SQL;
import fr.lorlanex.pixelevent.methods.ChatMethod;
import fr.lorlanex.pixelevent.methods.CheckEvent;
import fr.lorlanex.pixelevent.pixconfig.BallConfig;
import fr.lorlanex.pixelevent.pixconfig.EventConfig;
import fr.lorlanex.pixelevent.pixconfig.StepConfig;
import fr.lorlanex.pixelevent.pixconfig.TimerConfig;
import fr.lorlanex.pixelevent.pixconfig.TypeConfig;
import fr.lorlanex.pixelevent.playergui.ResumeConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;

import org.spongepowered.api.Sponge;
import org.spongepowered.api.boss.BossBarColors;
import org.spongepowered.api.boss.BossBarOverlays;
import org.spongepowered.api.boss.ServerBossBar;
import org.spongepowered.api.text.Text;
import org.spongepowered.api.text.channel.MessageChannel;
import org.spongepowered.common.boss.ServerBossBarBuilder;

public class PixelEventCmdAdmin extends CommandBase implements ICommand {

    /**
     * Extra command name returned by func_71514_a, alongside the literal pixeleventadmin returned
     * by func_71517_b; every help line uses this shorter form.
     */
    private final List<String> aliases = Lists.newArrayList("pea");
    /**
     * Set true only by the start case after its config check passes; nothing in this class sets it
     * back to false.
     */
    public static boolean start = false;
    /**
     * Built only by start when enablebossbar is true; otherwise it keeps whatever it held before,
     * which is null until the first such start.
     */
    public static ServerBossBar bossbar;
    /**
     * Set true by the config subcommand just before StepConfig.stepOne runs.
     */
    public static boolean stepConfig = false;

    @Nonnull
    @Override
    public String func_71517_b() {
        return "pixeleventadmin";
    }

    /**
     * Builds the help text printed for help, for an empty call and after an unknown one-word
     * subcommand; a new subcommand needs a line here and an entry in the first-word completion
     * list.
     */
    @Nonnull
    @Override
    public String func_71518_a(@Nonnull ICommandSender sender) {
        return TextFormatting.LIGHT_PURPLE + "PixelEvent Admin Commands\n" +
                TextFormatting.AQUA + "/pea discord -> Get support and check my other plugins here !\n" +
                TextFormatting.AQUA + "/pea wiki\n" +
                TextFormatting.GREEN + "/pea start\n" +
                TextFormatting.GREEN + "/pea stop\n" +
                TextFormatting.GREEN + "/pea reload\n" +
                TextFormatting.GREEN + "/pea config\n" +
                TextFormatting.GREEN + "/pea check\n" +
                TextFormatting.GREEN + "/pea info\n" +
                TextFormatting.GREEN + "/pea addclaimwhitelist\n" +
                TextFormatting.GREEN + "/pea delclaimwhitelist\n" +
                TextFormatting.GREEN + "/pea addclaimblacklist\n" +
                TextFormatting.GREEN + "/pea delclaimblacklist\n" +
                TextFormatting.GREEN + "/pea timer\n" +
                TextFormatting.GREEN + "/pea setpokemon <pokemonname|all>\n" +
                TextFormatting.GREEN + "/pea type\n" +
                TextFormatting.GREEN + "/pea allowtype [list type with space]\n" +
                TextFormatting.GREEN + "/pea denytype [list type with space]\n" +
                TextFormatting.GREEN + "/pea ball\n" +
                TextFormatting.GREEN + "/pea allowball [list ball with space]\n" +
                TextFormatting.GREEN + "/pea denyball [list ball with space]\n" +
                TextFormatting.GREEN + "/pea event [capture/kill]\n";
    }

    @Nonnull
    @Override
    public List<String> func_71514_a() {
        return this.aliases;
    }

    /**
     * Dispatches in a fixed order: exactly one argument goes to a case-sensitive switch, then
     * two-argument setpokemon and event, then allowtype, denytype, allowball and denyball with any
     * count. Any other first word given with two or more arguments matches no branch and sends no
     * reply.
     */
    @Override
    public void func_184881_a(@Nonnull MinecraftServer server, @Nonnull ICommandSender sender, @Nonnull String[] args) throws CommandException {
        if(args.length<1){
            sender.func_145747_a(new TextComponentString("Command error !"));
            sender.func_145747_a(new TextComponentString(this.func_71518_a(sender)));
            return;
        }
        // All categories and the prefix are fetched once before dispatch, so every branch shares
        // the same references for the rest of the call.
        Configuration cfgg = PixelEvent.config;
        Configuration cfglang = PixelEvent.lang;
        String prefix = ChatMethod.coloredMsg(cfglang.getCategory("lang").get("prefix").getString());
        ConfigCategory langadmin = cfglang.getCategory("langadmin");
        ConfigCategory lang = cfglang.getCategory("lang");
        ConfigCategory general = cfgg.getCategory("general");
        ConfigCategory area = cfgg.getCategory("area");
        // player stays null for senders that are not EntityPlayerMP, such as the console; the
        // config, info and page cases pass it on as is.
        EntityPlayerMP player = null;
        if(sender instanceof EntityPlayerMP){
            player = (EntityPlayerMP) sender;
        }
        if(args.length == 1){
            // Matching here is case-sensitive, unlike the later branches: START falls to default
            // and gets wrongcmd followed by the help text.
            switch (args[0]) {
                case "config":
                    stepConfig = true;
                    StepConfig.stepOne(player);
                    break;
                case "check": {
                    CheckEvent.checkConfig(sender);
                    break;
                }
                case "help":
                    sender.func_145747_a(new TextComponentString(this.func_71518_a(sender)));
                    break;
                case "wiki": {
                    // Each link is sent as a gold text component whose style carries an OPEN_URL
                    // click event, so clicking the line opens the address.
                    ClickEvent urlwiki = new ClickEvent(ClickEvent.Action.OPEN_URL, "https://pixelmonmod.com/wiki/index.php?title=PixelEvent");
                    ITextComponent msgurl = new TextComponentString(TextFormatting.GOLD + "https://pixelmonmod.com/wiki/index.php?title=PixelEvent");
                    msgurl.func_150256_b().func_150241_a(urlwiki);
                    sender.func_145747_a(new TextComponentString(prefix + ChatMethod.coloredMsg(langadmin.get("checkwiki").getString())));
                    sender.func_145747_a(msgurl);
                    break;
                }
                case "discord": {
                    ClickEvent urldiscord = new ClickEvent(ClickEvent.Action.OPEN_URL, "https://invite.example/support");
                    ITextComponent msgdiscord = new TextComponentString(TextFormatting.GOLD + "https://invite.example/support");
                    msgdiscord.func_150256_b().func_150241_a(urldiscord);
                    sender.func_145747_a(msgdiscord);
                    break;
                }
                case "start": {
                    // checkConfig receives the sender, so a failed check returns here without any
                    // message of its own.
                    if (!CheckEvent.checkConfig(sender)) {
                        return;
                    }
                    // Every row of the PixelEvent table is deleted before the event is flagged as
                    // started, so rows left by an earlier run do not carry over. An SQLException
                    // is only printed to standard output, and the start still goes ahead.
                    String delete = "DELETE FROM PixelEvent";
                    try (Connection conn = DriverManager.getConnection(PixelEvent.path);
                         Statement stmt = conn.createStatement();) {
                        stmt.execute(delete);
                        stmt.close();
                        new SQL(PixelEvent.path).deconnection();
                    } catch (SQLException e) {
                        System.out.println(e.getMessage());
                    }
                    start = true;
                    HandlerEvent.init = true;
                    // Online players are added once, at start; this code adds nobody who joins
                    // afterwards.
                    if (general.get("enablebossbar").getBoolean()) {
                        //Create the new BossBar
                        bossbar = new ServerBossBarBuilder()
                                .percent(1.0f)
                                .color(BossBarColors.BLUE)
                                .name(Text.of("PixelEvent Started !"))
                                .overlay(BossBarOverlays.NOTCHED_20)
                                .visible(true)
                                .build();

                        //Add the BossBar to all players
                        bossbar.addPlayers(Sponge.getServer().getOnlinePlayers());
                    }
                    // Sent through MessageChannel.TO_ALL, unlike the other replies in this
                    // handler, which go to the sender only.
                    Text startmsg = Text.of(prefix + ChatMethod.coloredMsg(lang.get("eventstarted").getString()));
                    MessageChannel.TO_ALL.send(startmsg);
                    break;
                }
                // The true argument is passed straight to HandlerEvent.stopEvent; this case sends
                // no message of its own.
                case "stop":
                    HandlerEvent.stopEvent(true);
                    break;
                case "reload":
                    // Both files are read before reloadConfig, and the confirmation uses the
                    // langadmin reference taken at the top of the call.
                    Config.readConfig();
                    Lang.readConfig();
                    Config.reloadConfig();
                    sender.func_145747_a(new TextComponentString(prefix + ChatMethod.coloredMsg(langadmin.get("reload").getString())));
                    break;
                case "info": {
                    // The resume page is rebuilt on every call before AquaUI opens it for player.
                    ResumeConfig.createResumePage();
                    AquaUI.openUI(player, ResumeConfig.resumepage);
                    break;
                }
                case "addclaimwhitelist": {
                    // The sender's name must match an online Sponge player, else the sender is told
                    // so, and the claim is taken at that player's current position. If the API is
                    // neither "gd" nor "gp", nothing happens and no message is sent.
                    org.spongepowered.api.entity.living.player.Player spplayer = Sponge.getServer().getPlayer(sender.func_70005_c_()).orElseThrow(() -> new CommandException("You must be a player to use this command"));
                    // GriefDefender claims are looked up by world UUID and integer block position,
                    // GriefPrevention claims by world and full location; each result goes with
                    // sender, prefix and the two categories to the matching helper.
                    if (PixelEvent.getApi().equals("gd")) {
                        Claim claim = griefdefender.getGDApi().getClaimManager(spplayer.getWorldUniqueId().get()).getClaimAt(spplayer.getPosition().toInt());
                        griefdefender.AddClaimWhitelistGD(claim, sender, prefix, langadmin, area);
                    } else if (PixelEvent.getApi().equals("gp")) {
                        me.ryanhamshire.griefprevention.api.claim.Claim claim = griefprevention.getGPApi().getClaimManager(spplayer.getWorld()).getClaimAt(spplayer.getLocation());
                        griefprevention.AddClaimWhitelistGP(claim, sender, prefix, langadmin, area);
                    }
                    break;
                }
                // Same player lookup and API choice as addclaimwhitelist; the three list cases
                // differ only in which helper receives the claim.
                case "addclaimblacklist": {
                    org.spongepowered.api.entity.living.player.Player spplayer = Sponge.getServer().getPlayer(sender.func_70005_c_()).orElseThrow(() -> new CommandException("You must be a player to use this command"));
                    if (PixelEvent.getApi().equals("gd")) {
                        Claim claim = griefdefender.getGDApi().getClaimManager(spplayer.getWorldUniqueId().get()).getClaimAt(spplayer.getPosition().toInt());
                        griefdefender.AddClaimBlacklistGD(claim, sender, prefix, langadmin, area);
                    } else if (PixelEvent.getApi().equals("gp")) {
                        me.ryanhamshire.griefprevention.api.claim.Claim claim = griefprevention.getGPApi().getClaimManager(spplayer.getWorld()).getClaimAt(spplayer.getLocation());
                        griefprevention.AddClaimBlacklistGP(claim, sender, prefix, langadmin, area);
                    }
                    break;
                }
                case "delclaimwhitelist": {
                    org.spongepowered.api.entity.living.player.Player spplayer = Sponge.getServer().getPlayer(sender.func_70005_c_()).orElseThrow(() -> new CommandException("You must be a player to use this command"));
                    if (PixelEvent.getApi().equals("gd")) {
                        Claim claim = griefdefender.getGDApi().getClaimManager(spplayer.getWorldUniqueId().get()).getClaimAt(spplayer.getPosition().toInt());
                        griefdefender.DelClaimWhitelistGD(claim, sender, prefix, langadmin, area);
                    } else if (PixelEvent.getApi().equals("gp")) {
                        me.ryanhamshire.griefprevention.api.claim.Claim claim = griefprevention.getGPApi().getClaimManager(spplayer.getWorld()).getClaimAt(spplayer.getLocation());
                        griefprevention.DelClaimWhitelistGP(claim, sender, prefix, langadmin, area);
                    }
                    break;
                }
                case "delclaimblacklist": {
                    org.spongepowered.api.entity.living.player.Player spplayer = Sponge.getServer().getPlayer(sender.func_70005_c_()).orElseThrow(() -> new CommandException("You must be a player to use this command"));
                    if (PixelEvent.getApi().equals("gd")) {
                        Claim claim = griefdefender.getGDApi().getClaimManager(spplayer.getWorldUniqueId().get()).getClaimAt(spplayer.getPosition().toInt());
                        griefdefender.DelClaimBlacklistGD(claim, sender, prefix, langadmin, area);
                    } else if (PixelEvent.getApi().equals("gp")) {
                        me.ryanhamshire.griefprevention.api.claim.Claim claim = griefprevention.getGPApi().getClaimManager(spplayer.getWorld()).getClaimAt(spplayer.getLocation());
                        griefprevention.DelClaimBlacklistGP(claim, sender, prefix, langadmin, area);
                    }
                    break;
                }
                // Like info, each of the four page cases rebuilds its page and then opens it for
                // player.
                case "timer": {
                    TimerConfig.createTimerPage();
                    AquaUI.openUI(player, TimerConfig.timerpage);
                    break;
                }
                case "ball": {
                    BallConfig.createBallPage();
                    AquaUI.openUI(player, BallConfig.ballpage);
                    break;
                }
                case "type": {
                    TypeConfig.createTypePage();
                    AquaUI.openUI(player, TypeConfig.typepage);
                    break;
                }
                case "event": {
                    EventConfig.createEventPage();
                    AquaUI.openUI(player, EventConfig.eventpage);
                    break;
                }
                default:
                    sender.func_145747_a(new TextComponentString(prefix + ChatMethod.coloredMsg(lang.get("wrongcmd").getString())));
                    sender.func_145747_a(new TextComponentString(this.func_71518_a(sender)));
                    break;
            }
        } else
        if(args.length == 2 && args[0].equalsIgnoreCase("setpokemon")) {
            // Accepts all or any species name in any case, and stores the text exactly as typed,
            // so /pea setpokemon pikachu writes pikachu, not the enum constant name.
            if (args[1].equalsIgnoreCase("all") || EnumSpecies.hasPokemonAnyCase(args[1])) {
                // readConfig runs before the write; save runs only when hasChanged reports a
                // change, and load then re-reads the file.
                Config.readConfig();
                general.get("pokemon").set(args[1]);
                if (cfgg.hasChanged()) {
                    cfgg.save();
                }
                cfgg.load();
                sender.func_145747_a(new TextComponentString(prefix + ChatMethod.coloredMsg(langadmin.get("setpokemon").getString().replace("{choice}", args[1]))));
            } else {
                sender.func_145747_a(new TextComponentString(prefix + ChatMethod.coloredMsg(langadmin.get("pokemonerror").getString())));
            }
        }else
        if(args.length == 2 && args[0].equalsIgnoreCase("event")){
            // Accepts capture or kill in any case and stores it as typed; success sends no reply,
            // and only a wrong choice gets wrongcmd.
            if(args[1].equalsIgnoreCase("capture") || args[1].equalsIgnoreCase("kill")){
                Config.readConfig();
                general.get("event").set(args[1]);
                Config.reloadConfig();
            }else{
                sender.func_145747_a(new TextComponentString(prefix + ChatMethod.coloredMsg(lang.get("wrongcmd").getString())));
            }
        }else
        if(args[0].equalsIgnoreCase("allowtype")){
            // Copies args into a mutable list and drops the subcommand word, leaving only the
            // names.
            List<String> type = Lists.newArrayList(args);
            type.remove(0);
            // A lambda can only capture effectively final locals, so the AtomicBoolean serves as a
            // flag the forEach body can change.
            AtomicBoolean canadd = new AtomicBoolean(true);
            // Every name is checked before deciding, so all bad names are reported in one pass;
            // for example, allowtype Fire Foo Water reports Foo, aborts and leaves the config
            // untouched.
            type.forEach((t)->{
                if(!EnumType.hasType(t)){
                    sender.func_145747_a(new TextComponentString("§cThe type §e" + t + " §cdoesn't exist"));
                    canadd.set(false);
                }
            });
            if(!canadd.get()){
                sender.func_145747_a(new TextComponentString("§cAbort the command..."));
                return;
            }
            // The whole validated list goes to TypeConfig in one call; denytype, allowball and
            // denyball repeat this all-or-nothing pattern.
            TypeConfig.setTypeWhiteList(type);
            sender.func_145747_a(new TextComponentString("§aConfig modified!"));
        }else
        if(args[0].equalsIgnoreCase("denytype")){
            List<String> type = Lists.newArrayList(args);
            type.remove(0);
            AtomicBoolean canadd = new AtomicBoolean(true);
            type.forEach((t)->{
                if(!EnumType.hasType(t)){
                    sender.func_145747_a(new TextComponentString("§cThe type §e" + t + " §cdoesn't exist"));
                    canadd.set(false);
                }
            });
            if(!canadd.get()){
                sender.func_145747_a(new TextComponentString("§cAbort the command..."));
                return;
            }
            // Same checks as allowtype; only the target list differs.
            TypeConfig.setTypeBlacklist(type);
            sender.func_145747_a(new TextComponentString("§aConfig modified!"));
        }else
        if(args[0].equalsIgnoreCase("allowball")){
            // Ball names are checked with EnumPokeballs.hasPokeball instead of EnumType.hasType;
            // otherwise the flow matches allowtype.
            List<String> ball = Lists.newArrayList(args);
            ball.remove(0);
            AtomicBoolean canadd = new AtomicBoolean(true);
            ball.forEach((b)->{
                if(!EnumPokeballs.hasPokeball(b)){
                    sender.func_145747_a(new TextComponentString("§cThe Ball §e" + b + " §cdoesn't exist"));
                    canadd.set(false);
                }
            });
            if(!canadd.get()){
                sender.func_145747_a(new TextComponentString("§cAbort the command..."));
                return;
            }
            BallConfig.setBallWhiteList(ball);
            sender.func_145747_a(new TextComponentString("§aConfig modified!"));
        }else
        if(args[0].equalsIgnoreCase("denyball")){
            List<String> ball = Lists.newArrayList(args);
            ball.remove(0);
            AtomicBoolean canadd = new AtomicBoolean(true);
            ball.forEach((b)->{
                if(!EnumPokeballs.hasPokeball(b)){
                    sender.func_145747_a(new TextComponentString("§cThe Ball §e" + b + " §cdoesn't exist"));
                    canadd.set(false);
                }
            });
            if(!canadd.get()){
                sender.func_145747_a(new TextComponentString("§cAbort the command..."));
                return;
            }
            BallConfig.setBallBlacklist(ball);
            sender.func_145747_a(new TextComponentString("§aConfig modified!"));
        }
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public boolean func_82358_a(String[] args, int index) {
        return false;
    }

    /**
     * Suggests words by argument position, passing candidate lists to func_71530_a or
     * func_175762_a; any position not matched below gets an empty list.
     */
    @Nonnull
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos pos) {
        if(args.length == 1){
            // These 22 first words should stay in step with the subcommands handled in
            // func_184881_a and listed in the help text.
            return func_71530_a(args, "config", "check", "help", "wiki", "discord", "start", "stop", "reload",
                    "info", "addclaimwhitelist", "addclaimblacklist", "delclaimwhitelist", "delclaimblacklist", "timer",
                    "ball", "type", "event", "setpokemon", "allowtype", "denytype", "allowball", "denyball");
        }
        if(args.length == 2 && args[0].equalsIgnoreCase("setpokemon")){
            List<String> pokemon = new ArrayList<>();
            // Species are offered by enum name(), which execution accepts in any case through
            // hasPokemonAnyCase.
            for(EnumSpecies p : EnumSpecies.values()){
                pokemon.add(p.name());
            }
            return func_175762_a(args, pokemon);
        }
        // Type and ball names are offered at every position after the first, since these
        // subcommands take any number of names.
        if(args.length > 1 && (args[0].equalsIgnoreCase("allowtype") || args[0].equalsIgnoreCase("denytype"))){
            List<String> type = new ArrayList<>();
            for(EnumType t : EnumType.values()){
                // Types are offered by getName(), while balls below use the enum name().
                type.add(t.getName());
            }
            return func_175762_a(args, type);
        }
        if(args.length > 1 && (args[0].equalsIgnoreCase("allowball") || args[0].equalsIgnoreCase("denyball"))){
            List<String> ball = new ArrayList<>();
            for(EnumPokeballs b : EnumPokeballs.values()){
                ball.add(b.name());
            }
            return func_175762_a(args, ball);
        }
        // Only the two values the event branch accepts are offered.
        if(args.length == 2 && args[0].equalsIgnoreCase("event")){
            return func_71530_a(args, "capture", "kill");
        }
        return Collections.emptyList();
    }
}
