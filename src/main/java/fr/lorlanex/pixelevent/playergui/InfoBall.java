/*
 * Builds the read-only page listing the pokeballs that the event's rules name. createInfoBallPage
 * rereads the config and lang files and lists the ball whitelist if it has entries, otherwise the
 * blacklist. Each entry becomes an item button, and the finished page is stored in infoballpage.
 * Its two fixed buttons either rebuild and reopen the ResumeConfig page or call func_71053_j on
 * the player. The field stays null until createInfoBallPage has run, so callers build the page
 * before opening it.
 */
package fr.lorlanex.pixelevent.playergui;

import com.google.common.collect.Lists;
import com.pixelmonmod.pixelmon.enums.items.EnumPokeballs;

import de.norrerex.aquaapi.ui.api.AquaUI;
import de.norrerex.aquaapi.ui.api.Button;
import de.norrerex.aquaapi.ui.api.IPage;

import fr.lorlanex.pixelevent.PixelEvent;
import fr.lorlanex.pixelevent.config.Config;
import fr.lorlanex.pixelevent.config.Lang;
import fr.lorlanex.pixelevent.methods.ChatMethod;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;

public class InfoBall
{
    public static IPage infoballpage;
    public static void createInfoBallPage()
    {
        Config.readConfig();
        Lang.readConfig();
        final Configuration cfg = PixelEvent.config;
        final ConfigCategory general = cfg.getCategory("general");
        Set<Button> buttons = new HashSet<>();
        final Configuration cfglang = PixelEvent.lang;
        final ConfigCategory gui = cfglang.getCategory("langgui");
        final String typeball;
        final String back = ChatMethod.coloredMsg(gui.get("back").getString());
        final String close = ChatMethod.coloredMsg(gui.get("close").getString());
        // A non-empty whitelist always wins. The blacklist is used only when the whitelist is
        // empty, and an empty blacklist then gives a page with just the two fixed buttons.
        if (general.get("ballwhitelist").getStringList().length > 0)
        {
            typeball = ChatMethod.coloredMsg(gui.get("ballwhitelistinfo").getString());
            ArrayList<String> ballwhitelist = Lists.newArrayList(general.get("ballwhitelist").getStringList());
            for (int i = 0; i < ballwhitelist.size(); i++)
            {
                // Each entry must exactly match an EnumPokeballs constant name, because valueOf
                // throws IllegalArgumentException otherwise and no page is built.
                String name = EnumPokeballs.valueOf(ballwhitelist.get(i)).name();
                String registry = EnumPokeballs.valueOf(ballwhitelist.get(i)).getItem().getRegistryName().toString();
                // Entry i goes in slot i, so entries stay clear of fixed slots 31 and 35 while the
                // list has at most 31 entries. requireNonNull aborts the build if the registry
                // name resolves to no item.
                buttons.add(new Button(TextFormatting.WHITE + name, "", new ItemStack(Objects.requireNonNull(Item.func_111206_d(registry))), i));
            }
        }
        else
        {
            typeball = ChatMethod.coloredMsg(gui.get("ballblacklistinfo").getString());
            ArrayList<String> ballblacklist = Lists.newArrayList(general.get("ballblacklist").getStringList());
            for (int i = 0; i < ballblacklist.size(); i++)
            {
                String name = EnumPokeballs.valueOf(ballblacklist.get(i)).name();
                String registry = EnumPokeballs.valueOf(ballblacklist.get(i)).getItem().getRegistryName().toString();
                buttons.add(new Button(TextFormatting.WHITE + name, "", new ItemStack(Objects.requireNonNull(Item.func_111206_d(registry))), i));
            }
        }
        // These slot numbers must match the values tested in onButtonClick below.
        buttons.add(new Button(back, "", new ItemStack(Items.field_151137_ax), 35));
        buttons.add(new Button(close, "", new ItemStack(Blocks.field_150397_co, 1, 14), 31));
        infoballpage = new IPage()
        {
            @Override
            public Set<Button> getButtons(EntityPlayerMP entityPlayerMP)
            {
                return buttons;
            }
            @Override
            public void onButtonClick(EntityPlayerMP entityPlayerMP, int i, ClickType clickType)
            {
                // Clicks on list entries match neither test and do nothing.
                if (i == 31)
                {
                    entityPlayerMP.func_71053_j();
                }
                else if (i == 35)
                {
                    // The summary page is rebuilt before opening so it shows current settings and
                    // remaining time.
                    ResumeConfig.createResumePage();
                    AquaUI.openUI(entityPlayerMP, ResumeConfig.resumepage);
                }
            }
            @Override
            public boolean onClose(EntityPlayerMP entityPlayerMP)
            {
                return true;
            }
            @Override
            public int getRows(EntityPlayerMP entityPlayerMP)
            {
                return 4;
            }
            @Override
            public String getDisplayName(EntityPlayerMP entityPlayerMP)
            {
                return typeball;
            }
        };
    }
}
