/*
 * Implements the /pixelevent (alias /pe) player command with score, info, leaderboard and
 * togglemsg subcommands. It owns the static toggle map that griefprevention reads to mute event
 * messages, and it takes its lang strings from PixelEvent.lang. The leaderboard is read from the
 * PixelEvent SQL table and sent to the caller as a PaginationApi with five lines per page.
 */
package fr.lorlanex.pixelevent.commands;

import com.google.common.collect.Lists;

import de.norrerex.aquaapi.ui.api.AquaUI;

import fr.lorlanex.pixelevent.PixelEvent;
import fr.lorlanex.pixelevent.config.SQL;
import fr.lorlanex.pixelevent.methods.ChatMethod;
import fr.lorlanex.pixelevent.methods.SQLMethod;
import fr.lorlanex.pixelevent.pagination.PaginationApi;
import fr.lorlanex.pixelevent.playergui.ResumeConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;

public class PixelEventCmd extends CommandBase implements ICommand {
    private final List<String> aliases;

    /**
     * Maps a player name to a mute flag: true silences event messages, while a missing key or
     * false lets them show.
     */
    public static HashMap<String, Boolean> toggle = new HashMap<>();


    public PixelEventCmd() {
        this.aliases = Lists.newArrayList("pe");
    }


    @Nonnull
    @Override
    public String func_71517_b() {
        return "pixelevent";
    }
    @Nonnull
    @Override
    public String func_71518_a(@Nonnull ICommandSender sender) {
        return "/pixelevent <score|info|leaderboard|togglemsg>";
    }
    @Nonnull
    @Override
    public List<String> func_71514_a(){
        return aliases;
    }


    @Override
    public void func_184881_a(@Nonnull MinecraftServer server, @Nonnull ICommandSender sender, @Nonnull String[] args) {

        Configuration cfglang = PixelEvent.lang;
        ConfigCategory lang = cfglang.getCategory("lang");

        String prefix = ChatMethod.coloredMsg(cfglang.getCategory("lang").get("prefix").getString());
        // With no subcommand, both the wrongcmd message and the usage line are sent.
        if(args.length<1) {
            sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(lang.get("wrongcmd").getString())));
            sender.func_145747_a(new TextComponentString(func_71518_a(sender)));
        } else {
            switch (args[0]) {
                case "score":
                    // score, info and leaderboard cast the sender to EntityPlayerMP, so they
                    // expect a player sender; a score of 0 picks the noscore key instead of score.
                    if (SQLMethod.getScore(sender.func_70005_c_()) == 0) {
                        ChatMethod.sendMessage((EntityPlayerMP) sender, "command.pe.noscore");
                    } else {
                        ChatMethod.sendMessage((EntityPlayerMP) sender, "command.pe.score");
                    }
                    break;
                case "info":
                    // The resume page is rebuilt before each opening, so every call opens a
                    // freshly built resumepage.
                    ResumeConfig.createResumePage();
                    AquaUI.openUI((EntityPlayerMP) sender,  ResumeConfig.resumepage);
                    break;
                case "leaderboard":
                    // While PixelEventCmdAdmin.start is true the pixelevent.leaderboard permission
                    // is required; otherwise anyone who can run the command sees the ranking.
                    if(PixelEventCmdAdmin.start) {
                        if(sender.func_70003_b(0,"pixelevent.leaderboard")) {
                            displayLeaderboard(sender);
                        } else {
                            sender.func_145747_a(new TextComponentString(ChatMethod.coloredMsg(lang.get("cantseeleaderboard").getString())));
                        }
                    } else {
                        displayLeaderboard(sender);
                    }
                    break;
                case "togglemsg":
                    // The first use stores true (muted) and later uses flip the stored value, so
                    // the sequence is muted, shown, muted.
                    if(toggle.containsKey(sender.func_70005_c_())) {
                        toggle.put(sender.func_70005_c_(),!toggle.get(sender.func_70005_c_()));
                    } else {
                        toggle.put(sender.func_70005_c_(),true);
                    }
                    sender.func_145747_a(new TextComponentString("§aMessage toggle."));
                    break;
                default:
                    sender.func_145747_a(new TextComponentString(prefix + ChatMethod.coloredMsg(lang.get("wrongcmd").getString())));
                    sender.func_145747_a(new TextComponentString(func_71518_a(sender)));
                    break;
            }
        }
    }

    /**
     * Reads every row of PixelEvent ordered by score descending with ties by date ascending,
     * numbers the rows from 1, and pages them to the sender five per page.
     */
    private void displayLeaderboard(ICommandSender sender) {
        String ranking = "SELECT * FROM PixelEvent ORDER BY score DESC, date";
        ConfigCategory lang = PixelEvent.lang.getCategory("lang");
        List<ITextComponent> playerslist = new ArrayList<>();
        try (final Connection conn = DriverManager.getConnection(PixelEvent.path);
             final Statement stmt = conn.createStatement()) {

            stmt.execute(ranking);
            ResultSet rows = stmt.executeQuery(ranking);

            int rank = 0;

            // rank counts rows, not distinct scores, so scores 7, 7, 3 are shown as [1], [2], [3],
            // with the earlier date first among the 7s.
            while (rows.next()) {
                rank = rank + 1;
                int score = rows.getInt("score");
                String pseudo = rows.getString("pseudo");

                playerslist.add(new TextComponentString(TextFormatting.GREEN + "["+rank+"] "+TextFormatting.YELLOW+pseudo+ " " + TextFormatting.GOLD + score+ TextFormatting.GREEN +" point(s)"));

            }
            stmt.close();
            new SQL(PixelEvent.path).deconnection();
        } catch (SQLException e) {
            // No ranking is sent from a failed or partial read.
            System.out.println(e.getMessage());
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "The leaderboard can't be read now."));
            return;
        }

        // A new random UUID keys each leaderboard, the same kind of key that PixelEventCallback
        // resolves; an empty table still produces a pagination with no lines.
        PaginationApi classementpage = new PaginationApi.PaginationBuilder(UUID.randomUUID())
                .setTitle(new TextComponentString(ChatMethod.coloredMsg(lang.get("prefix").getString())))
                .setTexts(playerslist)
                .setLinesPerPage(5).build();

        classementpage.sendTo((EntityPlayerMP) sender);
    }

    /**
     * Required permission level 2 for the command as a whole.
     */
    @Override
    public int func_82362_a(){
        return 2;
    }

    @Nonnull
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos pos){
        // Only the first argument is completed, from the four subcommand names.
        if(args.length == 1) {
            return func_71530_a(args, "score", "info", "leaderboard","togglemsg");
        }
        return Collections.emptyList();
    }

    @Override
    public boolean func_82358_a(String[] args, int index)
    {
        return false;
    }

}
