/*
 * Builds the last two-row menu of the guided setup, with toggles and clear actions for keys in the
 * area and general config categories. createOtherPage reads the config to write lore that shows
 * each setting's state and the size of the claim lists, then stores a new page in otherpage. Each
 * toggle or clear click follows the same order: read the config, change one key, reload, rebuild
 * the page and reopen it so the lore updates. Validate closes the menu, runs the config check and
 * turns the guided setup flag off.
 */
package fr.lorlanex.pixelevent.pixconfig;

import de.norrerex.aquaapi.ui.api.AquaUI;
import de.norrerex.aquaapi.ui.api.Button;
import de.norrerex.aquaapi.ui.api.IPage;

import fr.lorlanex.pixelevent.PixelEvent;
import fr.lorlanex.pixelevent.commands.PixelEventCmdAdmin;
import fr.lorlanex.pixelevent.config.Config;
import fr.lorlanex.pixelevent.config.Lang;
import fr.lorlanex.pixelevent.methods.ChatMethod;
import fr.lorlanex.pixelevent.methods.CheckEvent;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;

public class OtherConfig {
    /**
     * Replaced on every createOtherPage call.
     */
    public static IPage otherpage;

    public static void createOtherPage() {

        Config.readConfig();
        Lang.readConfig();

        Configuration cfg = PixelEvent.config;
        ConfigCategory general = cfg.getCategory("general");
        ConfigCategory area = cfg.getCategory("area");

        Configuration cfglang = PixelEvent.lang;
        ConfigCategory gui = cfglang.getCategory("langgui");

        String validate = ChatMethod.coloredMsg(gui.get("validate").getString());
        String wilderness = ChatMethod.coloredMsg(gui.get("wilderness").getString());
        String bossbarname = ChatMethod.coloredMsg(gui.get("bossbarname").getString());
        String clearwhitelist = ChatMethod.coloredMsg(gui.get("clearwhitelist").getString());
        String clearblacklist = ChatMethod.coloredMsg(gui.get("clearblacklist").getString());
        String claims = ChatMethod.coloredMsg(gui.get("claims").getString());
        String othermenuname = ChatMethod.coloredMsg(gui.get("othermenuname").getString());

        // The {claimlistsize} placeholder in the lang text is replaced with the list's length
        // before colouring; for example, three saved claims turn "Size: {claimlistsize}" into
        // "Size: 3".
        String loresizewhitelistclaim = ChatMethod.coloredMsg(gui.get("sizewhitelistclaim").getString().replace("{claimlistsize}", String.valueOf(area.get("whitelistclaim").getStringList().length)));
        String loresizeblacklistclaim = ChatMethod.coloredMsg(gui.get("sizeblacklistclaim").getString().replace("{claimlistsize}", String.valueOf(area.get("blacklistclaim").getStringList().length)));

        String lorewilderness;
        // Each toggle's lore joins a state line and a line describing the click, separated by a
        // newline.
        if (area.get("allowwilderness").getBoolean()) {
            lorewilderness = ChatMethod.coloredMsg(gui.get("wildernessallowed").getString()) + "\n" + ChatMethod.coloredMsg(gui.get("toggleallowed").getString());
        } else {
            lorewilderness = ChatMethod.coloredMsg(gui.get("wildernessdenied").getString()) + "\n" + ChatMethod.coloredMsg(gui.get("toggledeny").getString());
        }

        String lorebossbar;
        if (general.get("enablebossbar").getBoolean()) {
            lorebossbar = ChatMethod.coloredMsg(gui.get("bossbarenable").getString()) + "\n" + ChatMethod.coloredMsg(gui.get("toggleenable").getString());
        } else {
            lorebossbar = ChatMethod.coloredMsg(gui.get("bossbardisable").getString()) + "\n" + ChatMethod.coloredMsg(gui.get("toggledisable").getString());
        }

        String loreplayerclaims;
        if (area.get("allowclaim").getBoolean()) {
            loreplayerclaims = ChatMethod.coloredMsg(gui.get("claimallowed").getString()) + "\n" + ChatMethod.coloredMsg(gui.get("toggleallowed").getString());
        } else {
            loreplayerclaims = ChatMethod.coloredMsg(gui.get("claimdenied").getString()) + "\n" + ChatMethod.coloredMsg(gui.get("toggledeny").getString());
        }

        Set<Button> buttons = new HashSet<>();


        // These slot ids are the ids matched in onButtonClick; slots 7 and 16 clear the claim
        // whitelist and the claim blacklist.
        buttons.add(new Button(wilderness, lorewilderness, new ItemStack(Items.field_179564_cE,1,10), 1));
        buttons.add(new Button(bossbarname, lorebossbar, new ItemStack(Items.field_151159_an), 4));
        buttons.add(new Button(clearwhitelist, loresizewhitelistclaim, new ItemStack(Items.field_151016_H), 7));
        buttons.add(new Button(claims, loreplayerclaims, new ItemStack(Items.field_179564_cE,1,1), 10));

        // requireNonNull throws NullPointerException if the item lookup returns null, which aborts
        // the page build.
        buttons.add(new Button(validate, "", new ItemStack(Objects.requireNonNull(Item.func_111206_d("minecraft:stained_glass_pane")),1,5), 13));

        buttons.add(new Button(clearblacklist, loresizeblacklistclaim, new ItemStack(Items.field_151137_ax), 16));


        otherpage = new IPage() {
            @Override
            public Set<Button> getButtons(EntityPlayerMP player) {
                return buttons;
            }

            @Override
            public void onButtonClick(EntityPlayerMP player, int id, ClickType clickType) {
                if (id==1) {
                    Config.readConfig();
                    // Flips the stored boolean, so two clicks bring it back to its first value.
                    area.get("allowwilderness").set(!area.get("allowwilderness").getBoolean());
                    Config.reloadConfig();
                    createOtherPage();
                    AquaUI.openUI(player,otherpage);
                } else if (id==3) {
                    Config.readConfig();
                    general.get("leaderboard").set(!general.get("leaderboard").getBoolean());
                    Config.reloadConfig();
                    createOtherPage();
                    AquaUI.openUI(player,otherpage);
                } else if (id==4) {
                    Config.readConfig();
                    general.get("enablebossbar").set(!general.get("enablebossbar").getBoolean());
                    Config.reloadConfig();
                    createOtherPage();
                    AquaUI.openUI(player,otherpage);
                } else if (id==7) {
                    // The key is saved as an empty list whatever it held.
                    Config.readConfig();
                    area.get("whitelistclaim").set(new String[0]);
                    Config.reloadConfig();
                    createOtherPage();
                    AquaUI.openUI(player,otherpage);
                } else if (id==10) {
                    Config.readConfig();
                    area.get("allowclaim").set(!area.get("allowclaim").getBoolean());
                    Config.reloadConfig();
                    createOtherPage();
                    AquaUI.openUI(player,otherpage);
                } else if (id==13) {
                    player.func_71053_j();
                    player.func_145747_a(new TextComponentString(TextFormatting.GREEN+"Setup finish! Now checking any error..."));
                    // The check runs before the flag is cleared; unlike the validate buttons on
                    // the other pages, this one does not test the flag, so it ends setup whether
                    // or not setup was running.
                    CheckEvent.checkConfig(player);
                    PixelEventCmdAdmin.stepConfig=false;
                } else if (id==16) {
                    Config.readConfig();
                    // Same as slot 7, but for the claim blacklist; after the rebuild the lore
                    // count reads zero.
                    area.get("blacklistclaim").set(new String[0]);
                    Config.reloadConfig();
                    createOtherPage();
                    AquaUI.openUI(player,otherpage);
                }
            }

            @Override
            public boolean onClose(EntityPlayerMP player) {
                return true;
            }

            @Override
            public int getRows(EntityPlayerMP serverPlayer) {
                // Two rows cover slots 0 to 17, and the highest id used here is 16.
                return 2;
            }

            @Override
            public String getDisplayName(EntityPlayerMP player) {
                return othermenuname;
            }
        };
    }
}
