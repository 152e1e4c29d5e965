/*
 * Builds and handles a four-row chest menu where an admin sorts every EnumPokeballs value into a
 * whitelist or a blacklist, both stored in the general category of the mod config. createBallPage
 * reads the config and lang values. It makes one button per ball plus a validate button and a
 * reset button, and stores a new anonymous IPage in ballpage. Each click that changes a list
 * writes both lists back, rebuilds the page and reopens it, so the labels match the saved state.
 * setBallWhiteList and setBallBlacklist write one list and empty the other without going through
 * the menu.
 */
package fr.lorlanex.pixelevent.pixconfig;

import com.google.common.collect.Lists;
import com.pixelmonmod.pixelmon.enums.items.EnumPokeballs;

import de.norrerex.aquaapi.ui.api.AquaUI;
import de.norrerex.aquaapi.ui.api.Button;
import de.norrerex.aquaapi.ui.api.IPage;

import fr.lorlanex.pixelevent.PixelEvent;
import fr.lorlanex.pixelevent.commands.PixelEventCmdAdmin;
import fr.lorlanex.pixelevent.config.Config;
import fr.lorlanex.pixelevent.config.Lang;
import fr.lorlanex.pixelevent.methods.ChatMethod;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;

public class BallConfig {

    /**
     * Replaced by a new page on each createBallPage call, so createBallPage must run before this
     * is opened.
     */
    public static IPage ballpage;

    public static void createBallPage() {
        Config.readConfig();
        Lang.readConfig();

        Configuration cfg = PixelEvent.config;
        ConfigCategory general = cfg.getCategory("general");

        Configuration cfglang = PixelEvent.lang;
        ConfigCategory gui = cfglang.getCategory("langgui");

        String validate = ChatMethod.coloredMsg(gui.get("validate").getString());
        String cantvalidate = ChatMethod.coloredMsg(gui.get("cantvalidate").getString());
        String resetconfig = ChatMethod.coloredMsg(gui.get("resetconfig").getString());
        String ballwhitelisted = ChatMethod.coloredMsg(gui.get("ballwhitelisted").getString());
        String ballblacklisted = ChatMethod.coloredMsg(gui.get("ballblacklisted").getString());
        String ballnotinconfig = ChatMethod.coloredMsg(gui.get("ballnotinconfig").getString());
        String ballmenuname = ChatMethod.coloredMsg(gui.get("ballmenuname").getString());

        // Mutable copies of the saved lists; the page's click handler edits these same objects, so
        // they hold the menu's working state until the next rebuild.
        ArrayList<String> ballwhitelist = Lists.newArrayList(general.get("ballwhitelist").getStringList());
        ArrayList<String> ballblacklist = Lists.newArrayList(general.get("ballblacklist").getStringList());

        // A ball's position in this list is both its button slot id and the index used to find it
        // again on click; for example, slot 0 is the first enum constant.
        ArrayList<EnumPokeballs> listball = Lists.newArrayList(EnumPokeballs.values());

        Set<Button> buttons = new HashSet<>();

        for (int i = 0; i < listball.size(); i++) {
            String name = listball.get(i).name();
            String registry = listball.get(i).getItem().getRegistryName().toString();
            String lore;
            // The whitelist is checked first, so a name found in both lists is labelled
            // whitelisted.
            if (ballwhitelist.contains(name)) {
                lore = ballwhitelisted;
            } else if (ballblacklist.contains(name)) {
                lore = ballblacklisted;
            } else {
                lore = ballnotinconfig;
            }
            // requireNonNull throws NullPointerException if the registry-name lookup returns null,
            // which aborts the whole page build.
            buttons.add(new Button(name, lore, new ItemStack(Objects.requireNonNull(Item.func_111206_d(registry))), i));
        }
        // When both lists hold entries, for example whitelist [A] and blacklist [B], slot 33 gets
        // red text with the cantvalidate lore; otherwise it gets green text and no lore.
        if (ballblacklist.size()>0 && ballwhitelist.size()>0) {
            buttons.add(new Button(TextFormatting.RED+validate, cantvalidate, new ItemStack(Blocks.field_150397_co, 1, 14), 33));
        } else {
            buttons.add(new Button(TextFormatting.GREEN+validate, "", new ItemStack(Blocks.field_150397_co, 1, 5), 33));
        }

        buttons.add(new Button(resetconfig, "", new ItemStack(Blocks.field_150397_co, 1, 14), 29));



        // The anonymous page captures buttons, both lists, general and listball from this call, so
        // each rebuild gives a page with its own fresh copies.
        ballpage = new IPage() {
            @Override
            public Set<Button> getButtons(EntityPlayerMP player) {
                return buttons;
            }



            @Override
            public void onButtonClick(EntityPlayerMP player, int id, ClickType clickType) {
                if (id==33) {
                    // Recomputed from the live lists rather than taken from the button's colour,
                    // so the check matches what the handler currently holds.
                    if (ballblacklist.size()>0 && ballwhitelist.size()>0) {
                        player.func_145747_a(new TextComponentString(TextFormatting.RED+"Can't validate the config. The blacklist\n"+TextFormatting.RED+"and the whitelist size are both\n"+TextFormatting.RED+"greater than 1."));
                    } else {
                        player.func_71053_j();
                        // Only during guided setup does validating lead on to the type page;
                        // otherwise the menu just closes.
                        if (PixelEventCmdAdmin.stepConfig) {
                            StepConfig.stepThree(player);
                        }
                    }
                } else if (id==29) {
                    // Clearing first makes both arrays below length zero, so empty lists are saved
                    // for both keys.
                    ballwhitelist.clear();
                    ballblacklist.clear();
                    String[] newballwhitelist = new String[ballwhitelist.size()];
                    String[] newballblacklist = new String[ballblacklist.size()];
                    Config.readConfig();
                    general.get("ballblacklist").set(newballblacklist);
                    general.get("ballwhitelist").set(newballwhitelist);
                    Config.reloadConfig();
                    createBallPage();
                    AquaUI.openUI(player,ballpage);
                } else if (id>=0 && id<=26) {
                        // This lookup relies on the slot id equalling the ball's index in
                        // listball.
                        String name = listball.get(id).name();
                        // Cycle: whitelisted -> blacklisted -> not listed -> whitelisted
                        if (ballwhitelist.contains(name)) {
                            ballwhitelist.remove(name);
                            ballblacklist.add(name);
                        } else if (ballblacklist.contains(name)) {
                            ballblacklist.remove(name);
                            ballwhitelist.remove(name);
                        } else {
                            ballblacklist.remove(name);
                            ballwhitelist.add(name);
                        }
                    // The lists are copied into arrays because the property values are set as
                    // String arrays; the order follows the order in which names were added.
                    String[] newballwhitelist = new String[ballwhitelist.size()];
                    for (int i=0; i<ballwhitelist.size(); i++) {
                        newballwhitelist[i] = ballwhitelist.get(i);
                    }
                    String[] newballblacklist = new String[ballblacklist.size()];
                    for (int i=0; i<ballblacklist.size(); i++) {
                        newballblacklist[i] = ballblacklist.get(i);
                    }
                    // Both keys are written even though only one name changed, because a click can
                    // move a name out of one list and into the other.
                    Config.readConfig();
                    general.get("ballblacklist").set(newballblacklist);
                    general.get("ballwhitelist").set(newballwhitelist);
                    Config.reloadConfig();
                    // Rebuilding replaces ballpage with a page whose lore and lists come from the
                    // values just written, and reopening shows it in place of this one.
                    createBallPage();
                    AquaUI.openUI(player,ballpage);
                }
            }


            @Override
            public boolean onClose(EntityPlayerMP player) {
                return true;
            }

            @Override
            public int getRows(EntityPlayerMP serverPlayer) {
                return 4;
            }

            @Override
            public String getDisplayName(EntityPlayerMP player) {
                return ballmenuname;
            }
        };
    }

    /**
     * Writes the given names in order as the whitelist and writes an empty blacklist, so
     * afterwards the two lists never both hold entries; an empty argument leaves both lists empty.
     */
    public static void setBallWhiteList(List<String> ball) {
        Config.readConfig();
        Configuration cfg = PixelEvent.config;
        ConfigCategory general = cfg.getCategory("general");
        String[] newballwhitelist = new String[ball.size()];
        for (int i=0; i<ball.size(); i++) {
            newballwhitelist[i] = ball.get(i);
        }
        String[] newballblacklist = new String[0];
        Config.readConfig();
        general.get("ballblacklist").set(newballblacklist);
        general.get("ballwhitelist").set(newballwhitelist);
        Config.reloadConfig();
    }

    /**
     * Mirror of setBallWhiteList: the given names become the blacklist and the whitelist is
     * written empty.
     */
    public static void setBallBlacklist(List<String> ball) {
        Config.readConfig();
        Configuration cfg = PixelEvent.config;
        ConfigCategory general = cfg.getCategory("general");
        String[] newballblacklist = new String[ball.size()];
        for (int i=0; i<ball.size(); i++) {
            newballblacklist[i] = ball.get(i);
        }
        String[] newballwhitelist = new String[0];
        Config.readConfig();
        general.get("ballblacklist").set(newballblacklist);
        general.get("ballwhitelist").set(newballwhitelist);
        Config.reloadConfig();
    }

}
