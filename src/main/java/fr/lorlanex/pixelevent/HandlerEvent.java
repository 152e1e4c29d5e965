/*
 * Runs a timed Pixelmon contest. While PixelEventCmdAdmin.start is true, capture or kill events of
 * the configured kind are passed, with the claim found at the event's location, to the
 * griefdefender or griefprevention helper chosen by PixelEvent.getApi(). The tick scheduler counts
 * the static ticksleft down once per server tick, refreshes the shared boss bar and calls
 * stopEvent(false) when it reaches zero. stopEvent reads the ranking from the database at
 * PixelEvent.path, runs the configured reward entries per rank and per score level, and broadcasts
 * a paginated ranking. Every field except bossbar is static, so all instances share the timer and
 * flags.
 */
package fr.lorlanex.pixelevent;

import com.google.common.collect.Lists;
import com.griefdefender.api.claim.Claim;
import com.pixelmonmod.pixelmon.api.events.BeatWildPixelmonEvent;
import com.pixelmonmod.pixelmon.api.events.CaptureEvent;

import fr.lorlanex.pixelevent.claimutils.griefdefender;
import fr.lorlanex.pixelevent.claimutils.griefprevention;
import fr.lorlanex.pixelevent.commands.PixelEventCmdAdmin;
import fr.lorlanex.pixelevent.config.SQL;
import fr.lorlanex.pixelevent.methods.ChatMethod;
import fr.lorlanex.pixelevent.pagination.PaginationApi;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.spongepowered.api.Sponge;
import org.spongepowered.api.boss.ServerBossBar;
import org.spongepowered.api.entity.Entity;
import org.spongepowered.api.entity.living.player.Player;
import org.spongepowered.api.text.Text;
import org.spongepowered.api.text.channel.MessageChannel;

public class HandlerEvent {

    //Initialisation des variables
    public static int ticksleft = ((PixelEvent.config.getCategory("general").get("timer").getInt())*60*20);
    /**
     * True until the first tick of a running event reloads ticksleft from config.
     */
    public static boolean init = true;
    //Récupération des infos de la console
    private static MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance().func_184102_h();

    /**
     * Set only inside scheduler, copied from PixelEventCmdAdmin.bossbar on ticks where
     * enablebossbar is true; onJoinEvent adds players to whatever it holds at that moment.
     */
    private ServerBossBar bossbar;

    //Capture event pour récup les gagnants
    @SubscribeEvent
    public void onCapture(final CaptureEvent.SuccessfulCapture e) {

        //Recup des ConfigCategory
        Configuration cfgg = PixelEvent.config;
        ConfigCategory general = cfgg.getCategory("general");
        ConfigCategory area = cfgg.getCategory("area");

        // Matched case-insensitively, and onKill checks "Kill" the same way, so only one of the
        // two handlers acts for a given event setting.
        if(general.get("event").getString().equalsIgnoreCase("Capture")) {
            if(PixelEventCmdAdmin.start) {
                String player = e.player.func_70005_c_();
                Entity pokeball = (Entity) e.pokeball;

                // The pokeball's world name selects the Sponge world; Optional.get() throws
                // NoSuchElementException if no world with that name is found.
                UUID worlduuid = Sponge.getServer().getWorld(e.pokeball.func_130014_f_().func_72912_H().func_76065_j()).get().getUniqueId();

                // Fetching the pokeball again from that world gives a Sponge entity, whose
                // location is used for the claim lookup.
                Entity entity = Sponge.getServer().getWorld(worlduuid).get().getEntity(pokeball.getUniqueId()).get();

                // Compared case-sensitively with "gd" and "gp"; any other value means no helper is
                // called for this capture.
                if(PixelEvent.getApi().equals("gd")) {
                    // The claim is taken at the pokeball's block position, not the player's.
                    Claim claim = griefdefender.getGDApi().getClaimManager(worlduuid).getClaimAt(entity.getLocation().getPosition().toInt());

                    // A new helper object is created per event and receives the config categories,
                    // the claim, the event and the player name.
                    new griefdefender().onCaptureEventGD(general, area, claim, e, player);
                }
                else if(PixelEvent.getApi().equals("gp")) {
                    me.ryanhamshire.griefprevention.api.claim.Claim claim = griefprevention.getGPApi().getClaimManager(entity.getWorld()).getClaimAt(entity.getLocation());

                    new griefprevention().onCaptureEventGP(general, area, claim, e, player);
                }
            }
        }
    }

    //Kill event pour récup les gagants
    @SubscribeEvent
    public void onKill(final BeatWildPixelmonEvent e) {

        //Recup des ConfigCategory
        Configuration cfgg = PixelEvent.config;
        ConfigCategory general = cfgg.getCategory("general");
        ConfigCategory area = cfgg.getCategory("area");

        if (general.get("event").getString().equalsIgnoreCase("Kill")) {
            if(PixelEventCmdAdmin.start) {
                String player = e.player.func_70005_c_();
                Player sp = (Player) e.player;

                if(PixelEvent.getApi().equals("gd")) {
                    // Here the claim is looked up at the player's own position, unlike onCapture,
                    // which uses the pokeball.
                    Claim claim = griefdefender.getGDApi().getClaimManager(sp.getWorldUniqueId().get()).getClaimAt(sp.getPosition().toInt());

                    new griefdefender().onKillEventGD(general, area, claim, e, player);
                }
                else if(PixelEvent.getApi().equals("gp")) {
                    me.ryanhamshire.griefprevention.api.claim.Claim claim = griefprevention.getGPApi().getClaimManager(sp.getWorld()).getClaimAt(sp.getLocation());

                    new griefprevention().onKillEventGP(general, area, claim, e, player);
                }
            }
        }
    }

    @SubscribeEvent
    public void onJoinEvent(final PlayerEvent.PlayerLoggedInEvent event) {
        // Late joiners are added to the bar only while an event runs and the bar is enabled.
        if(PixelEventCmdAdmin.start) {
            if(PixelEvent.config.getCategory("general").get("enablebossbar").getBoolean()) {
                // The player is found by name, so Optional.get() throws if the lookup comes back
                // empty.
                bossbar.addPlayer(Sponge.getServer().getPlayer(event.player.func_70005_c_()).get());
            }
        }
    }

    @SubscribeEvent
    public void scheduler(TickEvent.ServerTickEvent e) {
        // Only the START phase counts, so ticksleft drops by exactly one per server tick, matching
        // the 20 ticks per second in minutes*60*20; e.g. timer 5 gives 6000.
        if (e.phase.equals(TickEvent.Phase.START)) {
            if(PixelEventCmdAdmin.start) {
                // This class never sets init back to true. Later events rely on the idle branch
                // below to reload ticksleft.
                if(init) {
                    ticksleft = ((PixelEvent.config.getCategory("general").get("timer").getInt())*60*20);
                    init = false;
                }
                // Decrementing before the bar update and the zero check means the first running
                // tick already shows startvalue - 1.
                ticksleft--;
                //Verif si la bossbar est activé
                if(PixelEvent.config.getCategory("general").get("enablebossbar").getBoolean()) {
                    // Recomputed from config each tick, so changing timer mid-event rescales the
                    // bar without resetting ticksleft.
                    int startvalue = ((PixelEvent.config.getCategory("general").get("timer").getInt())*60*20);
                    // Example: ticksleft 6000 shows 5 min 0 s, and ticksleft 1219 gives 60 whole
                    // seconds, shown as 1 min 0 s.
                    int seconds = (ticksleft / 20) % 60;
                    int min =  ((ticksleft / 20) / 60);

                    // Copied every tick, so this field follows whatever bar PixelEventCmdAdmin
                    // currently holds.
                    bossbar = PixelEventCmdAdmin.bossbar;

                    // Float division: timer 5 (startvalue 6000) with ticksleft 3000 gives 0.5.
                    float percent = (float) ticksleft / startvalue;

                    ConfigCategory general = PixelEvent.config.getCategory("general");

                    // pokemon and event are read every tick, so the bar text follows config edits
                    // during the event.
                    String nom = general.get("pokemon").getString();
                    String event = general.get("event").getString();

                    // Each placeholder is replaced literally; a template lacking one of them
                    // simply omits that value.
                    String barname = PixelEvent.lang.getCategory("lang").get("event.bossbar").getString().replace("{pokemon}", nom).replace("{event}", event).replace("{mtimeleft}", String.valueOf(min)).replace("{stimeleft}", String.valueOf(seconds));

                    bossbar.setName(Text.of(ChatMethod.coloredMsg(barname)));
                    bossbar.setPercent(percent);
                }
                // Only the exact value 0 ends the event. stopEvent(false) then checks
                // ticksleft == 0 to pick the time-up message.
                if(ticksleft == 0) {
                    // stopEvent clears PixelEventCmdAdmin.start, so the next tick takes the idle
                    // branch.
                    stopEvent(false);
                }
            }
            else {
                ConfigCategory general = PixelEvent.config.getCategory("general");
                // While idle, ticksleft follows the config, so a timer change applies to the next
                // event.
                ticksleft = (general.get("timer").getInt() * 60 * 20);
            }
        }
    }

    /**
     * With forced=true it only clears the start flag, hides the bar and broadcasts eventstopped,
     * with no ranking or rewards. With forced=false it also hides the bar, then ranks players,
     * hands out rewards and broadcasts the result.
     */
    public static void stopEvent(boolean forced) {
        //Recup de la config
        Configuration cfgg = PixelEvent.config;
        ConfigCategory general = cfgg.getCategory("general");
        ConfigCategory lang = PixelEvent.lang.getCategory("lang");
        String prefix = ChatMethod.coloredMsg(PixelEvent.lang.getCategory("lang").get("prefix").getString());
        String event = general.get("event").getString();
        if(forced) {
            PixelEventCmdAdmin.start = false;
            if(general.get("enablebossbar").getBoolean()) {
                PixelEventCmdAdmin.bossbar.setVisible(false);
            }
            Text stopmsg = Text.of(prefix + ChatMethod.coloredMsg(lang.get("eventstopped").getString()));
            MessageChannel.TO_ALL.send(stopmsg);
        }
        else {
            if(general.get("enablebossbar").getBoolean()) {
                PixelEventCmdAdmin.bossbar.setVisible(false);
            }
            ConfigCategory reward = cfgg.getCategory("reward");
            // start is cleared before any database work, so the event ends even if the query below
            // fails.
            PixelEventCmdAdmin.start = false;
            //Requête du classement
            String ranking = "SELECT * FROM PixelEvent ORDER BY score DESC, date";
            // Filled inside the try block but read after it, so it is declared outside.
            List<ITextComponent> playerslist = new ArrayList<>();
            //Classement
            try (Connection conn = DriverManager.getConnection(PixelEvent.path);
                 Statement stmt = conn.createStatement()) {
                stmt.execute(ranking);

                // Highest score first; ties are broken by date in ascending order, so the earlier
                // row ranks higher.
                ResultSet rows = stmt.executeQuery(ranking);

                // Parcours du classement et distribution des récompenses
                int rank = 0;
                // rank counts from 1. Ranks 1 to 5 use their own reward lists, and later ranks
                // need at least minscorerewardplaying.
                while (rows.next()) {
                    rank++;
                    int score = rows.getInt("score");
                    String pseudo = rows.getString("pseudo");

                    // Every row, rewarded or not, gets a ranking line for the pagination.
                    playerslist.add(new TextComponentString(TextFormatting.GREEN + "[" + rank + "] " + TextFormatting.YELLOW + pseudo + " " + TextFormatting.GOLD + score + TextFormatting.GREEN + " point(s)"));

                    if(rank == 1) {
                        String[] rewards = reward.get("rewardfirst").getStringList();
                        // Entries beginning with kill or capture have the form prefix;command, and
                        // only the piece after the first ';' is run, and only when the prefix
                        // matches the event; e.g. "kill;cmd %player%" in a Kill event with pseudo
                        // Ash runs "cmd Ash". Other entries run whole.
                        for(String rewardl : rewards) {
                            // startsWith is case-sensitive, so an entry beginning "Kill;" falls to
                            // the third branch and runs whole, prefix included.
                            if(event.toLowerCase().equalsIgnoreCase("kill") && rewardl.startsWith("kill")) {
                                // Prefixed entries must contain ';'. Without it, split(";")[1]
                                // throws ArrayIndexOutOfBoundsException, which the SQLException
                                // catch does not handle. Pieces after a second ';' are dropped.
                                server.func_71187_D().func_71556_a(server, rewardl.split(";")[1].replace("%player%", pseudo));
                            }
                            if(event.toLowerCase().equalsIgnoreCase("capture") && rewardl.startsWith("capture")) {
                                server.func_71187_D().func_71556_a(server, rewardl.split(";")[1].replace("%player%", pseudo));
                            }
                            if(!(rewardl.startsWith("capture")) && !(rewardl.startsWith("kill"))) {
                                server.func_71187_D().func_71556_a(server, rewardl.replace("%player%", pseudo));
                            }
                        }
                    }
                    else if(rank == 2) {
                        // Same three-way handling as rank 1, using the rewardsecond list.
                        String[] rewards = reward.get("rewardsecond").getStringList();
                        for(String rewardl : rewards) {
                            if(event.toLowerCase().equalsIgnoreCase("kill") && rewardl.startsWith("kill")) {
                                server.func_71187_D().func_71556_a(server, rewardl.split(";")[1].replace("%player%", pseudo));
                            }
                            if(event.toLowerCase().equalsIgnoreCase("capture") && rewardl.startsWith("capture")) {
                                server.func_71187_D().func_71556_a(server, rewardl.split(";")[1].replace("%player%", pseudo));
                            }
                            if(!(rewardl.startsWith("capture")) && !(rewardl.startsWith("kill"))) {
                                server.func_71187_D().func_71556_a(server, rewardl.replace("%player%", pseudo));
                            }
                        }
                    }
                    else if(rank == 3) {
                        // The key rewardthirth is read exactly as spelled, so the config must use
                        // that name.
                        String[] rewards = reward.get("rewardthirth").getStringList();
                        for(String rewardl : rewards) {
                            if(event.toLowerCase().equalsIgnoreCase("kill") && rewardl.startsWith("kill")) {
                                server.func_71187_D().func_71556_a(server, rewardl.split(";")[1].replace("%player%", pseudo));
                            }
                            if(event.toLowerCase().equalsIgnoreCase("capture") && rewardl.startsWith("capture")) {
                                server.func_71187_D().func_71556_a(server, rewardl.split(";")[1].replace("%player%", pseudo));
                            }
                            if(!(rewardl.startsWith("capture")) && !(rewardl.startsWith("kill"))) {
                                server.func_71187_D().func_71556_a(server, rewardl.replace("%player%", pseudo));
                            }
                        }
                    }
                    else if(rank == 4) {
                        // Same handling as the ranks above, using rewardfourth.
                        String[] rewards = reward.get("rewardfourth").getStringList();
                        for(String rewardl : rewards) {
                            if(event.toLowerCase().equalsIgnoreCase("kill") && rewardl.startsWith("kill")) {
                                server.func_71187_D().func_71556_a(server, rewardl.split(";")[1].replace("%player%", pseudo));
                            }
                            if(event.toLowerCase().equalsIgnoreCase("capture") && rewardl.startsWith("capture")) {
                                server.func_71187_D().func_71556_a(server, rewardl.split(";")[1].replace("%player%", pseudo));
                            }
                            if(!(rewardl.startsWith("capture")) && !(rewardl.startsWith("kill"))) {
                                server.func_71187_D().func_71556_a(server, rewardl.replace("%player%", pseudo));
                            }
                        }
                    }
                    else if(rank == 5) {
                        // Same handling as the ranks above, using rewardfifth.
                        String[] rewards = reward.get("rewardfifth").getStringList();
                        for(String rewardl : rewards) {
                            if(event.toLowerCase().equalsIgnoreCase("kill") && rewardl.startsWith("kill")) {
                                server.func_71187_D().func_71556_a(server, rewardl.split(";")[1].replace("%player%", pseudo));
                            }
                            if(event.toLowerCase().equalsIgnoreCase("capture") && rewardl.startsWith("capture")) {
                                server.func_71187_D().func_71556_a(server, rewardl.split(";")[1].replace("%player%", pseudo));
                            }
                            if(!(rewardl.startsWith("capture")) && !(rewardl.startsWith("kill"))) {
                                server.func_71187_D().func_71556_a(server, rewardl.replace("%player%", pseudo));
                            }
                        }
                    }
                    else if(rank > 5) {
                        // E.g. with minscorerewardplaying 10, rank 7 scoring 9 gets nothing here,
                        // while scoring 10 gets rewardplaying; the level rewards below still apply
                        // to both.
                        if(score >= reward.get("minscorerewardplaying").getInt()) {
                            String[] rewards = reward.get("rewardplaying").getStringList();
                            for(String rewardl : rewards) {
                                if(event.toLowerCase().equalsIgnoreCase("kill") && rewardl.startsWith("kill")) {
                                    server.func_71187_D().func_71556_a(server, rewardl.split(";")[1].replace("%player%", pseudo));
                                }
                                if(event.toLowerCase().equalsIgnoreCase("capture") && rewardl.startsWith("capture")) {
                                    server.func_71187_D().func_71556_a(server, rewardl.split(";")[1].replace("%player%", pseudo));
                                }
                                if(!(rewardl.startsWith("capture")) && !(rewardl.startsWith("kill"))) {
                                    server.func_71187_D().func_71556_a(server, rewardl.replace("%player%", pseudo));
                                }
                            }
                        }
                    }
                    // Level rewards apply to every row, whatever its rank. Each entry is
                    // threshold;command, and every threshold the score reaches fires; e.g.
                    // ["10;a","20;b"] with score 25 runs both.
                    ArrayList<String> rewardlevel = Lists.newArrayList(reward.get("rewardlevel").getStringList());
                    String message = ChatMethod.coloredMsg(lang.get("event.levelreward").getString());

                    // The lambda can read score and pseudo because both are effectively final
                    // within each loop pass.
                    rewardlevel.forEach(level -> {
                        // A non-numeric threshold throws NumberFormatException, which is not
                        // caught here.
                        int levelstep = Integer.parseInt(level.split(";")[0]);
                        String cmd = level.split(";")[1];
                        // Only players found online by name get level rewards; offline rows get
                        // none, and nothing is kept for them.
                        if(score >= levelstep &&  server.func_184103_al().func_152612_a(pseudo) != null)	{
                            server.func_71187_D().func_71556_a(server, cmd.replaceAll("%player%", pseudo));
                            // The chat note fills {level} with the threshold just reached, one
                            // message per threshold.
                            server.func_184103_al().func_152612_a(pseudo).func_145747_a(new TextComponentString(message.replace("{level}", String.valueOf(levelstep))));
                        }
                    });
                }

                stmt.close();

                new SQL(PixelEvent.path).deconnection();

            } catch (SQLException ex) {
                // On failure only the message is printed; rows read so far stay in playerslist,
                // and the broadcast and pagination below still run.
                System.out.println(ex.getMessage());
            }

            //Création de la page des paginations
            PaginationApi classementpage = new PaginationApi.PaginationBuilder(UUID.randomUUID())
                    .setTitle(new TextComponentString(ChatMethod.coloredMsg(lang.get("prefix").getString())))
                    .setTexts(playerslist)
                    .setLinesPerPage(5)
                    .build();

            // ticksleft is 0 only when the timer ran out. Any other call with forced=false sends
            // the goal message.
            if(ticksleft == 0) {
                Text first = Text.of(ChatMethod.coloredMsg(PixelEvent.lang.getCategory("lang").get("eventstoppedtime").getString()));
                MessageChannel.TO_ALL.send(first);
            }
            else {
                Text first = Text.of(ChatMethod.coloredMsg(PixelEvent.lang.getCategory("lang").get("eventstoppedgoal").getString()));
                MessageChannel.TO_ALL.send(first);
            }

            // The ranking, five lines per page, goes to the list returned by the server player
            // list's func_181057_v.
            classementpage.sendTo(server.func_184103_al().func_181057_v());
        }

    }
}
