/*
 * Builds the read-only page listing the Pokémon types that the event's rules name.
 * createInfoTypePage rereads config and lang, then takes the type whitelist when it has entries
 * and the blacklist otherwise. It finds each type's icon by mapping the name to an item registry
 * name through PixelEvent.itemfortype. The new page, stored in infotypepage, has three rows, a
 * back button that rebuilds and opens the ResumeConfig page, and a close button that calls
 * func_71053_j.
 */
package fr.lorlanex.pixelevent.playergui;

import com.google.common.collect.Lists;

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

public class InfoType
{
    public static IPage infotypepage;
    public static void createInfoTypePage()
    {
        Config.readConfig();
        Lang.readConfig();
        final Configuration cfg = PixelEvent.config;
        final ConfigCategory general = cfg.getCategory("general");
        final Configuration cfglang = PixelEvent.lang;
        final ConfigCategory gui = cfglang.getCategory("langgui");
        Set<Button> buttons = new HashSet<>();
        final String type;
        final String back = ChatMethod.coloredMsg(gui.get("back").getString());
        final String close = ChatMethod.coloredMsg(gui.get("close").getString());
        // This is the same rule as the ball page: any whitelist entry hides the blacklist, and the
        // title follows whichever list was chosen.
        if (general.get("typewhitelist").getStringList().length > 0)
        {
            type = ChatMethod.coloredMsg(gui.get("typewhitelistinfo").getString());
            ArrayList<String> typewhitelist = Lists.newArrayList(general.get("typewhitelist").getStringList());
            for (int i = 0; i < typewhitelist.size(); i++)
            {
                String name = typewhitelist.get(i);
                // Names are looked up exactly as written, so an icon is found only when
                // itemfortype has a key with that spelling.
                String registry = PixelEvent.itemfortype.get(name);
                // The registry name is resolved to an item, and requireNonNull aborts the build if
                // none exists.
                buttons.add(new Button(TextFormatting.WHITE + name, "", new ItemStack(Objects.requireNonNull(Item.func_111206_d(registry))), i));
            }
        }
        else
        {
            // This branch also runs when both lists are empty, giving a blacklist-titled page with
            // only the back and close buttons.
            type = ChatMethod.coloredMsg(gui.get("typeblacklistinfo").getString());
            ArrayList<String> typeblacklist = Lists.newArrayList(general.get("typeblacklist").getStringList());
            for (int i = 0; i < typeblacklist.size(); i++)
            {
                String name = typeblacklist.get(i);
                String registry = PixelEvent.itemfortype.get(name);
                buttons.add(new Button(TextFormatting.WHITE + name, "", new ItemStack(Objects.requireNonNull(Item.func_111206_d(registry))), i));
            }
        }
        // Fixed slots 26 and 22 must match onButtonClick. List entries take slots 0 to size-1 and
        // stay clear of both only up to 22 entries.
        buttons.add(new Button(back, "", new ItemStack(Items.field_151137_ax), 26));
        buttons.add(new Button(close, "", new ItemStack(Blocks.field_150397_co, 1, 14), 22));
        infotypepage = new IPage()
        {
            @Override
            public Set<Button> getButtons(EntityPlayerMP entityPlayerMP)
            {
                return buttons;
            }
            @Override
            public void onButtonClick(EntityPlayerMP entityPlayerMP, int i, ClickType clickType)
            {
                // Every other slot, including all list entries, is ignored.
                if (i == 22)
                {
                    entityPlayerMP.func_71053_j();
                }
                else if (i == 26)
                {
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
                return 3;
            }
            @Override
            public String getDisplayName(EntityPlayerMP entityPlayerMP)
            {
                return type;
            }
        };
    }
}
