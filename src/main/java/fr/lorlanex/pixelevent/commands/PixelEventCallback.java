/*
 * Defines the /pixeleventcallback command, which turns the pages of a stored pagination for a
 * named player. It takes the pagination's UUID, a player name and next or previous, looks the
 * pagination up with PaginationApi.getPaginationFromUUID, and passes both to sendNextPage or
 * sendPreviousPage.
 */
package fr.lorlanex.pixelevent.commands;

import com.google.common.collect.Lists;

import fr.lorlanex.pixelevent.pagination.PaginationApi;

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
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class PixelEventCallback extends CommandBase implements ICommand {
    private final List<String> aliases;

    /**
     * The only alias is the same as the command name.
     */
    public PixelEventCallback(){
        this.aliases = Lists.newArrayList("pixeleventcallback");
    }

    @Override
    public String func_71517_b() {
        return "pixeleventcallback";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return TextFormatting.RED + "/pixeleventcallback <UUID> <player> <next/previous>";
    }

    @Override
    public List<String> func_71514_a(){
        return aliases;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {

        // Exactly three arguments are required and any other count gets the usage line, while a
        // third word other than next or previous (case ignored) does nothing.
        if(args.length==3) {

            if(args[2].equalsIgnoreCase("previous")) {
                EntityPlayerMP player = server.func_184103_al().func_152612_a(args[1]);
                // UUID.fromString throws IllegalArgumentException on a malformed first argument,
                // so the UUID must be given in standard form, as built when the pagination was
                // created.
                PaginationApi.sendPreviousPage(player, PaginationApi.getPaginationFromUUID(UUID.fromString(args[0])));

            } else if(args[2].equalsIgnoreCase("next")) {
                EntityPlayerMP player = server.func_184103_al().func_152612_a(args[1]);
                PaginationApi.sendNextPage(player, PaginationApi.getPaginationFromUUID(UUID.fromString(args[0])));
            }
        } else {
            sender.func_145747_a(new TextComponentString( func_71518_a(sender)));
        }
    }

    /**
     * Required permission level 0, lower than the 2 that PixelEventCmd returns.
     */
    @Override
    public int func_82362_a(){
        return 0;
    }

    @Nonnull
    @Override

    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos){
        // Completes against server.func_71213_z() at every argument position, not only the player
        // name.
        return func_71530_a(args, server.func_71213_z());
    }

    @Override
    public boolean func_82358_a(String[] args, int index)
    {
        return false;
    }

    /**
     * Every comparison returns 0, so all commands rank equal to this one.
     */
    @Override
    public int compareTo(ICommand o) {
        return 0;
    }
}
