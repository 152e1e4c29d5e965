/*
 * Maintains per-claim whitelist and blacklist UUID lists in a config category, and decides whether
 * a Pixelmon capture or wild-battle win inside a GriefPrevention claim earns an event point. Each
 * of the four static Add/Del methods first rejects wilderness and then works on a copy of the
 * list. It writes the list back only when something changed, between Config.readConfig() and
 * Config.reloadConfig(), and replies to the sender with a lang key. The two event methods read the
 * same whitelistclaim and blacklistclaim entries plus the allowwilderness and allowclaim flags to
 * compute an allowed flag. They then let CheckEvent judge the match, credit SQLMethod.addPoint and
 * send a chat key unless PixelEventCmd.toggle mutes the player.
 */
package fr.lorlanex.pixelevent.claimutils;

import com.google.common.collect.Lists;
import com.pixelmonmod.pixelmon.api.events.BeatWildPixelmonEvent;
import com.pixelmonmod.pixelmon.api.events.CaptureEvent;

import fr.lorlanex.pixelevent.commands.PixelEventCmd;
import fr.lorlanex.pixelevent.config.Config;
import fr.lorlanex.pixelevent.methods.ChatMethod;
import fr.lorlanex.pixelevent.methods.CheckEvent;
import fr.lorlanex.pixelevent.methods.SQLMethod;

import java.util.ArrayList;

import me.ryanhamshire.griefprevention.GriefPrevention;
import me.ryanhamshire.griefprevention.api.GriefPreventionApi;
import me.ryanhamshire.griefprevention.api.claim.Claim;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.config.ConfigCategory;

public class griefprevention {

    /**
     * Adds the claim's UUID to whitelistclaim unless the claim is wilderness, already whitelisted
     * or already blacklisted; a UUID on both lists gets both warnings and no write.
     */
    public static void AddClaimWhitelistGP(Claim claim, ICommandSender sender, String prefix, ConfigCategory langadmin, ConfigCategory area) {
        if (claim.isWilderness()) {
            sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("notclaim").getString())));
        } else {
            // The claim UUID in string form is the key stored in both lists and compared in the
            // event methods.
            String uuid = claim.getUniqueId().toString();

            ArrayList<String> listareablack = Lists.newArrayList(area.get("blacklistclaim").getStringList());
            ArrayList<String> listarea = Lists.newArrayList(area.get("whitelistclaim").getStringList());
            boolean alreadyexist = false;

            // Being blacklisted blocks the add: alreadyexist is set, so even though the else
            // branch below appends the UUID to the copy, nothing is saved.
            if(listareablack.contains(uuid)) {
                sender.func_145747_a(new TextComponentString(prefix + ChatMethod.coloredMsg(langadmin.get("alreadyinblacklist").getString())));
                alreadyexist = true;
            }

            if(listarea.contains(uuid)) {
                sender.func_145747_a(new TextComponentString(prefix + ChatMethod.coloredMsg(langadmin.get("alreadyinlist").getString())));
                alreadyexist = true;
            } else {
                listarea.add(uuid);
            }


            // Only the copy has changed so far; the config value is replaced with an array of the
            // whole list, e.g. [a, b] plus c becomes [a, b, c].
            if(!alreadyexist) {
                String[] newarea = new String[listarea.size()];
                for (int j = 0; j < listarea.size(); j++) {
                    newarea[j] = listarea.get(j);
                }
                // The set sits between readConfig and reloadConfig, the same order all four list
                // editors here use.
                Config.readConfig();
                area.get("whitelistclaim").set(newarea);
                Config.reloadConfig();
                sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("claimaddw").getString())));
            }
        }
    }
    /**
     * Mirror of AddClaimWhitelistGP with the lists swapped: a whitelisted claim is refused with
     * alreadyinwhitelist, and claimaddb confirms success.
     */
    public static void AddClaimBlacklistGP(Claim claim, ICommandSender sender, String prefix, ConfigCategory langadmin, ConfigCategory area)
    {
        if (claim.isWilderness()) {
            sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("notclaim").getString())));
        } else {
            String uuid = claim.getUniqueId().toString();

            ArrayList<String> listareawhitelist = Lists.newArrayList(area.get("whitelistclaim").getStringList());
            ArrayList<String> listarea = Lists.newArrayList(area.get("blacklistclaim").getStringList());
            boolean alreadyexist = false;

            if(listareawhitelist.contains(uuid)) {
                sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("alreadyinwhitelist").getString())));
                alreadyexist = true;
            }

                if (listarea.contains(uuid)) {
                    sender.func_145747_a(new TextComponentString(prefix + ChatMethod.coloredMsg(langadmin.get("alreadyinlist").getString())));
                    alreadyexist = true;
                } else {
                    listarea.add(uuid);
                }


            if(!alreadyexist) {
                String[] newarea = new String[listarea.size()];
                for (int j = 0; j < listarea.size(); j++) {
                    newarea[j] = listarea.get(j);
                }
                Config.readConfig();
                area.get("blacklistclaim").set(newarea);
                Config.reloadConfig();
                sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("claimaddb").getString())));
            }
        }
    }
    /**
     * Removes the claim UUID from whitelistclaim; if the UUID is absent it replies notinlist and
     * writes nothing. ArrayList.remove(Object) drops only the first match, so a UUID listed twice
     * would leave one copy.
     */
    public static void DelClaimWhitelistGP(Claim claim, ICommandSender sender, String prefix, ConfigCategory langadmin, ConfigCategory area)
    {
        if (claim.isWilderness()) {
            sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("notclaim").getString())));
        } else {
            String uuid = claim.getUniqueId().toString();

            ArrayList<String> listarea = Lists.newArrayList(area.get("whitelistclaim").getStringList());

            boolean alreadyexist = false;
            if (listarea.contains(uuid)) {
                listarea.remove(uuid);
                alreadyexist = true;
            } else {
                sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("notinlist").getString())));
            }
            if (alreadyexist) {
                String[] newarea = new String[listarea.size()];
                for (int i = 0; i < listarea.size(); i++) {
                    newarea[i] = listarea.get(i);
                }
                Config.readConfig();
                area.get("whitelistclaim").set(newarea);
                Config.reloadConfig();
                sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("claimdelw").getString())));
            }
        }
    }
    /**
     * Same removal as DelClaimWhitelistGP applied to blacklistclaim, confirmed with claimdelb.
     */
    public static void DelClaimBlacklistGP(Claim claim, ICommandSender sender, String prefix, ConfigCategory langadmin, ConfigCategory area)
    {
        if(claim.isWilderness()) {
            sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("notclaim").getString())));
        } else {
            String uuid = claim.getUniqueId().toString();
            ArrayList<String> listarea = Lists.newArrayList(area.get("blacklistclaim").getStringList());

                boolean alreadyexist = false;
            if (listarea.contains(uuid)) {
                listarea.remove(uuid);
                alreadyexist = true;
            } else {

                    sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("notinlist").getString())));
                }

                if(alreadyexist) {
                    String[] newarea = new String[listarea.size()];
                    for (int i = 0; i < listarea.size(); i++) {
                        newarea[i] = listarea.get(i);
                    }
                    Config.readConfig();
                    area.get("blacklistclaim").set(newarea);
                    Config.reloadConfig();
                    sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("claimdelb").getString())));
                }
            }
        }


    /**
     * Decides whether a successful capture counts: all four area checks must pass, then
     * CheckEvent.captureCheck is run with the configured pokemon name and the type and ball lists.
     */
    public void onCaptureEventGP(ConfigCategory general, ConfigCategory area, Claim claim, CaptureEvent.SuccessfulCapture e, String player) {
        boolean allowed = true;

        String nom = general.get("pokemon").getString();

        ArrayList<String> typewhitelist = Lists.newArrayList(general.get("typewhitelist").getStringList());
        ArrayList<String> typeblacklist = Lists.newArrayList(general.get("typeblacklist").getStringList());
        ArrayList<String> ballwhitelist = Lists.newArrayList(general.get("ballwhitelist").getStringList());
        ArrayList<String> ballblacklist = Lists.newArrayList(general.get("ballblacklist").getStringList());

        ArrayList<String> whitelistarea = Lists.newArrayList(area.get("whitelistclaim").getStringList());
        ArrayList<String> blacklistarea = Lists.newArrayList(area.get("blacklistclaim").getStringList());

        // With allowwilderness false, captures outside any claim are refused.
        if(!area.get("allowwilderness").getBoolean()) {
            if (claim.isWilderness()) {
                allowed = false;
            }
        }
        // With allowclaim false, basic and admin claims are both refused; claim kinds other than
        // those two are not affected by this flag.
        if(!area.get("allowclaim").getBoolean()) {
            if (claim.isBasicClaim() || claim.isAdminClaim()) {
                allowed = false;
            }
        }
        // An empty whitelist means no restriction; a non-empty one admits only listed claims, so
        // with whitelist [A] a capture in claim B is refused, and so is wilderness unless its UUID
        // is listed.
        if(whitelistarea.size()>0) {
            if (!whitelistarea.contains(claim.getUniqueId().toString())) {
                allowed = false;
            }
        }
        // The blacklist check runs afterwards and can only clear allowed, so a claim on both lists
        // is refused.
        if(blacklistarea.size()>0) {
            if (blacklistarea.contains(claim.getUniqueId().toString())) {
                allowed = false;
            }
        }

        // A player whose toggle maps to true gets none of these messages; the point is added
        // either way.
        boolean showmsg = (!PixelEventCmd.toggle.containsKey(e.player.func_70005_c_())) || (PixelEventCmd.toggle.get(e.player.func_70005_c_()) == false);
        // The point goes to the player string passed in, while the toggle lookup and the messages
        // use e.player.
        if(allowed) {
            if (CheckEvent.captureCheck(nom, typewhitelist, typeblacklist, ballwhitelist, ballblacklist, e)) {
                if (showmsg) {
                    ChatMethod.sendMessage(e.player, "event.success");
                }
                SQLMethod.addPoint(player);
            } else {
                if (showmsg) {
                    ChatMethod.sendMessage(e.player, "event.nomatch");
                }
            }
        } else {
            if (showmsg) {
                ChatMethod.sendMessage(e.player, "event.nothere");
            }
        }
    }

    /**
     * Same area gate as onCaptureEventGP, applied to a wild battle win; only the type lists are
     * read because CheckEvent.killCheck takes no ball lists.
     */
    public void onKillEventGP(ConfigCategory general, ConfigCategory area, Claim claim, BeatWildPixelmonEvent e, String player) {
        boolean allowed = true;

        String nom = general.get("pokemon").getString();

        ArrayList<String> typewhitelist = Lists.newArrayList(general.get("typewhitelist").getStringList());
        ArrayList<String> typeblacklist = Lists.newArrayList(general.get("typeblacklist").getStringList());


        ArrayList<String> whitelistarea = Lists.newArrayList(area.get("whitelistclaim").getStringList());
        ArrayList<String> blacklistarea = Lists.newArrayList(area.get("blacklistclaim").getStringList());

        if(!area.get("allowwilderness").getBoolean()) {
            if (claim.isWilderness()) {
                allowed = false;
            }
        }
        if(!area.get("allowclaim").getBoolean()) {
            if (claim.isBasicClaim() || claim.isAdminClaim()) {
                allowed = false;
            }
        }
        if(whitelistarea.size()>0) {
            if (!whitelistarea.contains(claim.getUniqueId().toString())) {
                allowed = false;
            }
        }
        if(blacklistarea.size()>0) {
            if (blacklistarea.contains(claim.getUniqueId().toString())) {
                allowed = false;
            }
        }

        // A player whose toggle maps to true gets none of these messages; the point is added
        // either way.
        boolean showmsg = (!PixelEventCmd.toggle.containsKey(e.player.func_70005_c_())) || (PixelEventCmd.toggle.get(e.player.func_70005_c_()) == false);
        if(allowed) {
            if (CheckEvent.killCheck(nom, typewhitelist, typeblacklist, e)) {
                if (showmsg) {
                    ChatMethod.sendMessage(e.player, "event.success");
                }
                SQLMethod.addPoint(player);
            } else {
                if (showmsg) {
                    ChatMethod.sendMessage(e.player, "event.nomatch");
                }
            }
        } else {
            if (showmsg) {
                ChatMethod.sendMessage(e.player, "event.nothere");
            }
        }
    }


    /**
     * Static access to the GriefPrevention API, so callers need no instance of this class.
     */
    public static GriefPreventionApi getGPApi() {
        return GriefPrevention.getApi();
    }
}
