/*
 * Builds a three-row menu page where a player sorts the entries of PixelEvent.itemfortype into the
 * "typewhitelist" and "typeblacklist" config lists, and offers two helpers that overwrite those
 * lists directly. createTypePage reads config and lang, copies both lists, gives each map entry a
 * button whose lore shows its current list, and stores the page in the static typepage. A click on
 * an entry or on reset mutates the copied lists, writes them back as arrays, reloads the config,
 * then rebuilds and reopens the page, since the page only holds the state captured at build time.
 * The validate slot moves on to StepConfig.stepFour only when at most one list is non-empty.
 */
package fr.lorlanex.pixelevent.pixconfig;

import com.google.common.collect.Lists;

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

public class TypeConfig {

    /**
     * Swapped for a fresh page on each createTypePage call; setTypeWhiteList and setTypeBlacklist
     * do not rebuild it.
     */
    public static IPage typepage;

    public static void createTypePage() {
        Config.readConfig();
        Lang.readConfig();

        Configuration cfg = PixelEvent.config;
        ConfigCategory general = cfg.getCategory("general");
        Configuration cfglang = PixelEvent.lang;
        ConfigCategory gui = cfglang.getCategory("langgui");
        String validate = ChatMethod.coloredMsg(gui.get("validate").getString());
        String cantvalidate = ChatMethod.coloredMsg(gui.get("cantvalidate").getString());
        String resetconfig = ChatMethod.coloredMsg(gui.get("resetconfig").getString());
        String typewhitelisted = ChatMethod.coloredMsg(gui.get("typewhitelisted").getString());
        String typeblacklisted = ChatMethod.coloredMsg(gui.get("typeblacklisted").getString());
        String typenotinconfig = ChatMethod.coloredMsg(gui.get("typenotinconfig").getString());
        String typemenuname = ChatMethod.coloredMsg(gui.get("typemenuname").getString());

        // These are mutable copies of the saved lists. The click handler edits them and writes
        // them back, so they are rebuilt together with the page after each save.
        ArrayList<String> typewhitelist = Lists.newArrayList(general.get("typewhitelist").getStringList());
        ArrayList<String> typeblacklist = Lists.newArrayList(general.get("typeblacklist").getStringList());
        Set<Button> buttons = new HashSet<>();

        // The button slot equals the entry's position i, which pairs the i-th key (the shown name)
        // with the i-th value (the item registry name). onButtonClick later looks a name up by the
        // same index.
        for (int i = 0; i < PixelEvent.itemfortype.size(); i++) {
            String name = PixelEvent.itemfortype.keySet().toArray()[i].toString();
            String registry = PixelEvent.itemfortype.values().toArray()[i].toString();
            String lore;
            // Whitelist membership is tested first, so a name present in both lists is shown as
            // whitelisted.
            if (typewhitelist.contains(name)) {
                lore = typewhitelisted;
            } else if (typeblacklist.contains(name)) {
                lore = typeblacklisted;
            } else {
                lore = typenotinconfig;
            }
            // requireNonNull throws if the registry name does not resolve to an item, which aborts
            // building the whole page.
            buttons.add(new Button(name, lore, new ItemStack(Objects.requireNonNull(Item.func_111206_d(registry))), i));
        }

        // Having entries in both lists at once blocks validation. In that case the validate button
        // in slot 24 shows red with the cantvalidate lore; otherwise it shows green. Slot 20 is
        // the reset button.
        if (typewhitelist.size() > 0 && typeblacklist.size() > 0) {
            buttons.add(new Button(TextFormatting.RED + validate, cantvalidate, new ItemStack(Blocks.field_150397_co, 1, 14), 24));
        } else
            buttons.add(new Button(TextFormatting.GREEN + validate, "", new ItemStack(Blocks.field_150397_co, 1, 5), 24));
        buttons.add(new Button(resetconfig, "", new ItemStack(Blocks.field_150397_co, 1, 14), 20));

        typepage = new IPage() {
            @Override
            public Set<Button> getButtons(EntityPlayerMP entityPlayerMP) {
                return buttons;
            }

            @Override
            public void onButtonClick(EntityPlayerMP entityPlayerMP, int i, ClickType clickType) {
                // The same both-lists rule is checked again against the captured lists, so the
                // click outcome matches what the button showed.
                if (i == 24) {
                    if (typeblacklist.size() > 0 && typewhitelist.size() > 0) {
                        entityPlayerMP.func_145747_a(new TextComponentString(cantvalidate));
                    } else{
                        entityPlayerMP.func_71053_j();
                        if (PixelEventCmdAdmin.stepConfig){
                            StepConfig.stepFour(entityPlayerMP);
                        }
                    }
                } else if (i == 20) {
                    // Clearing before the arrays are sized makes both written arrays length 0,
                    // which empties both config lists.
                    typewhitelist.clear();
                    typeblacklist.clear();
                    String[] newtypewhitelist = new String[typewhitelist.size()];
                    String[] newtypeblacklist = new String[typeblacklist.size()];
                    Config.readConfig();
                    general.get("typeblacklist").set(newtypeblacklist);
                    general.get("typewhitelist").set(newtypewhitelist);
                    Config.reloadConfig();
                    createTypePage();
                    AquaUI.openUI(entityPlayerMP, typepage);
                } else if (i >= 0 && i <= 17) {
                    String name = PixelEvent.itemfortype.keySet().toArray()[i].toString();

                    // Each click cycles a name through three states: an unlisted name goes to the
                    // whitelist, a whitelisted name moves to the blacklist, and a blacklisted name
                    // is dropped from both. For example, three clicks on an unlisted name leave it
                    // unlisted again.
                    if (typewhitelist.contains(name)) {
                        typewhitelist.remove(name);
                        typeblacklist.add(name);
                    } else if (typeblacklist.contains(name)) {
                        typeblacklist.remove(name);
                        typewhitelist.remove(name);
                    } else {
                        typeblacklist.remove(name);
                        typewhitelist.add(name);
                    }
                    // The lists are copied into String arrays because the config entries are set
                    // from arrays.
                    String[] newtypewhitelist = new String[typewhitelist.size()];
                    for (int j = 0; j < typewhitelist.size(); j++) {
                        newtypewhitelist[j] = typewhitelist.get(j);
                    }
                    String[] newtypeblacklist = new String[typeblacklist.size()];
                    for (int k = 0; k < typeblacklist.size(); k++) {
                        newtypeblacklist[k] = typeblacklist.get(k);
                    }
                    Config.readConfig();
                    general.get("typeblacklist").set(newtypeblacklist);
                    general.get("typewhitelist").set(newtypewhitelist);
                    Config.reloadConfig();
                    createTypePage();
                    AquaUI.openUI(entityPlayerMP, typepage);
                }
            }

            @Override
            public boolean onClose(EntityPlayerMP entityPlayerMP) {
                return true;
            }

            @Override
            public int getRows(EntityPlayerMP entityPlayerMP) {
                return 3;
            }

            @Override
            public String getDisplayName(EntityPlayerMP entityPlayerMP) {
                return typemenuname;
            }
        };
    }

    /**
     * Replaces the whitelist with the given names and empties the blacklist, so the result passes
     * the validate check. Both lists are written before reloadConfig; typepage is not rebuilt here
     * and keeps its old state until createTypePage runs again.
     */
    public static void setTypeWhiteList(List<String> type){
        Config.readConfig();
        Configuration cfg = PixelEvent.config;
        ConfigCategory general = cfg.getCategory("general");

        String[] newtypewhitelist = new String[type.size()];
        for (int j = 0; j < type.size(); j++) {
            newtypewhitelist[j] = type.get(j);
        }
        String[] newtypeblacklist = new String[0];
        Config.readConfig();
        general.get("typeblacklist").set(newtypeblacklist);
        general.get("typewhitelist").set(newtypewhitelist);

        Config.reloadConfig();
    }

    /**
     * Mirrors setTypeWhiteList: the given names become the blacklist and the whitelist is emptied,
     * with the same reload and no page rebuild.
     */
    public static void setTypeBlacklist(List<String> type){
        Config.readConfig();
        Configuration cfg = PixelEvent.config;
        ConfigCategory general = cfg.getCategory("general");

        String[] newtypeblacklist = new String[type.size()];
        for (int j = 0; j < type.size(); j++) {
            newtypeblacklist[j] = type.get(j);
        }
        String[] newtypewhitelist = new String[0];
        Config.readConfig();
        general.get("typeblacklist").set(newtypeblacklist);
        general.get("typewhitelist").set(newtypewhitelist);

        Config.reloadConfig();
    }

}
