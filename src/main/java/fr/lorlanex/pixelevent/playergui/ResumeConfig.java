/*
 * Builds the two-row summary page that shows how the current event is set up: kind and goal,
 * allowed Pokémon, timer, ball and type rules, and wilderness and claim permissions.
 * createResumePage rereads config and lang, formats each label from the langgui category, and adds
 * one button per setting at a fixed slot. The ball and type buttons open the InfoBall and InfoType
 * pages, whose back buttons call createResumePage again. All text is fixed at build time, so the
 * remaining time shown is a snapshot and reopening the page refreshes it.
 */
package fr.lorlanex.pixelevent.playergui;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.config.PixelmonBlocks;
import com.pixelmonmod.pixelmon.config.PixelmonItems;
import com.pixelmonmod.pixelmon.config.PixelmonItemsHeld;
import com.pixelmonmod.pixelmon.config.PixelmonItemsPokeballs;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.items.ItemPixelmonSprite;

import de.norrerex.aquaapi.ui.api.AquaUI;
import de.norrerex.aquaapi.ui.api.Button;
import de.norrerex.aquaapi.ui.api.IPage;

import fr.lorlanex.pixelevent.HandlerEvent;
import fr.lorlanex.pixelevent.PixelEvent;
import fr.lorlanex.pixelevent.commands.PixelEventCmdAdmin;
import fr.lorlanex.pixelevent.config.Config;
import fr.lorlanex.pixelevent.config.Lang;
import fr.lorlanex.pixelevent.methods.ChatMethod;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;

public class ResumeConfig
{
    /**
     * Null until createResumePage first runs; each call replaces it with a new page.
     */
    public static IPage resumepage;
    public static void createResumePage()
    {
        Config.readConfig();
        Lang.readConfig();
        final Configuration cfg = PixelEvent.config;
        final ConfigCategory general = cfg.getCategory("general");
        final ConfigCategory area = cfg.getCategory("area");
        final Configuration cfglang = PixelEvent.lang;
        final ConfigCategory gui = cfglang.getCategory("langgui");
        final String capture = ChatMethod.coloredMsg(gui.get("capture").getString());
        final String kill = ChatMethod.coloredMsg(gui.get("kill").getString());
        final String resumemenuname = ChatMethod.coloredMsg(gui.get("resumemenuname").getString());
        final String pokemon = ChatMethod.coloredMsg(gui.get("pokemon").getString());
        // The configured pokemon value is substituted even when it is "all", but this lore is used
        // only in the single-species branch below.
        final String lorepokemonallowed = ChatMethod.coloredMsg(gui.get("lorepokemonallowed").getString().replace("{pokemon}", general.get("pokemon").getString()));
        final String closemenu = ChatMethod.coloredMsg(gui.get("closemenu").getString());
        final String lorepokemonall = ChatMethod.coloredMsg(gui.get("lorepokemonall").getString());
        final String time = ChatMethod.coloredMsg(gui.get("time").getString());
        final String ballblacklist = ChatMethod.coloredMsg(gui.get("ballblacklist").getString());
        final String ballwhitelist = ChatMethod.coloredMsg(gui.get("ballwhitelist").getString());
        final String ball = ChatMethod.coloredMsg(gui.get("ball").getString());
        final String loreblacklist = ChatMethod.coloredMsg(gui.get("loreblacklist").getString());
        final String typeblacklist = ChatMethod.coloredMsg(gui.get("typeblacklist").getString());
        final String typewhitelist = ChatMethod.coloredMsg(gui.get("typewhitelist").getString());
        final String type = ChatMethod.coloredMsg(gui.get("type").getString());
        Set<Button> buttons = new HashSet<>();
        final String pointsgoal;
        // A goal above zero means a points target: goal 50 gives the pointsgoal text with 50 in
        // place of {goal}. Zero or a negative goal falls back to the timergoal text.
        if (general.get("goal").getInt() > 0)
        {
            pointsgoal = ChatMethod.coloredMsg(gui.get("pointsgoal").getString().replace("{goal}", String.valueOf(general.get("goal").getInt())));
        }
        else
        {
            pointsgoal = ChatMethod.coloredMsg(gui.get("timergoal").getString());
        }

        // Only "capture", in any letter case, selects the capture button; any other event value is
        // shown as a kill event.
        if (general.get("event").getString().equalsIgnoreCase("capture"))
        {
            buttons.add(new Button(capture, pointsgoal, new ItemStack(PixelmonItemsPokeballs.pokeBall), 0));
        }
        else
        {
            buttons.add(new Button(kill, pointsgoal, new ItemStack(Items.field_151048_u), 0));
        }
        // "all", in any case, shows the PC block. Any other value is looked up as a species name
        // and shown as that species' photo item, so it must be a name getFromName can resolve.
        if (general.get("pokemon").getString().equalsIgnoreCase("all"))
        {
            buttons.add(new Button(pokemon, lorepokemonall, new ItemStack(PixelmonBlocks.pc), 2));
        }
        else {
            String pokemonname = general.get("pokemon").getString();
            ItemStack item = ItemPixelmonSprite.getPhoto(Pixelmon.pokemonFactory.create(EnumSpecies.getFromName(pokemonname).get()));
            buttons.add(new Button(pokemon, lorepokemonallowed, item, 2));
        }
        buttons.add(new Button(closemenu, "", new ItemStack(Blocks.field_150397_co, 1, 5), 4));
        // While an event runs, the lore shows the remaining time; otherwise it shows the
        // configured timer.
        if (PixelEventCmdAdmin.start)
        {
            // remaining time is counted in ticks (20 per second)
            int seconds = HandlerEvent.ticksleft / 20 % 60;
            // Example: ticksleft = 2450 ticks gives 122 whole seconds, shown as 2 minutes and 2
            // seconds.
            int min = (HandlerEvent.ticksleft / 20) / 60;
            final String timeremaining = ChatMethod.coloredMsg(gui.get("timeremaining").getString());
            final String timerifrun = ChatMethod.coloredMsg(gui.get("timerifrun").getString().replace("{minutes}", String.valueOf(min)).replace("{seconds}", String.valueOf(seconds)));
            buttons.add(new Button(timeremaining, timerifrun, new ItemStack(PixelmonItems.hourglassGold), 6));
        }
        else
        {
            // The timer setting is inserted unchanged as {minutes}, and no {seconds} substitution
            // is made.
            int timer = general.get("timer").getInt();
            final String timenotrun = ChatMethod.coloredMsg(gui.get("timerifnotrun").getString().replace("{minutes}", String.valueOf(timer)));
            buttons.add(new Button(time, timenotrun, new ItemStack(PixelmonItems.hourglassGold), 6));
        }
        // Slot 10 holds the ball rules only for capture events; for other events it holds an
        // unnamed filler button with no lore.
        if (general.get("event").getString().equalsIgnoreCase("capture"))
        {
            // The whitelist is checked first, as InfoBall lists it whenever it is non-empty.
            if (general.get("ballwhitelist").getStringList().length > 0)
            {
                // Both list labels carry the loreblacklist lore. With neither list set, the plain
                // ball label has no lore, and clicking it opens nothing.
                buttons.add(new Button(ballwhitelist, loreblacklist, new ItemStack(PixelmonItemsPokeballs.masterBall), 10));
            }
            else if (general.get("ballblacklist").getStringList().length > 0)
            {
                buttons.add(new Button(ballblacklist, loreblacklist, new ItemStack(PixelmonItemsPokeballs.masterBall), 10));
            }
            else
            {
                buttons.add(new Button(ball, "", new ItemStack(PixelmonItemsPokeballs.masterBall), 10));
            }
        }
        else
        {
            buttons.add(new Button("", "", new ItemStack(Blocks.field_180401_cv), 10));
        }
        // The whitelist is checked first here too, as InfoType lists it whenever it is non-empty.
        if (general.get("typewhitelist").getStringList().length > 0)
        {
            // As with balls, both type list labels share the loreblacklist lore, and the plain
            // label opens nothing when clicked.
            buttons.add(new Button(typewhitelist, loreblacklist, new ItemStack(PixelmonItemsHeld.normalGem), 12));
        }
        else if (general.get("typeblacklist").getStringList().length > 0)
        {
            buttons.add(new Button(typeblacklist, loreblacklist, new ItemStack(PixelmonItemsHeld.normalGem), 12));
        }
        else
        {
            buttons.add(new Button(type, "", new ItemStack(PixelmonItemsHeld.normalGem), 12));
        }
        // The wilderness and claim buttons each keep one item stack (damage 10 and 1) whatever the
        // setting; only the label changes.
        if (area.get("allowwilderness").getBoolean())
        {
            buttons.add(new Button(ChatMethod.coloredMsg(gui.get("wildernessallowed").getString()), "", new ItemStack(Items.field_179564_cE, 1, 10), 14));
        }
        else
        {
            buttons.add(new Button(ChatMethod.coloredMsg(gui.get("wildernessdenied").getString()), "", new ItemStack(Items.field_179564_cE, 1, 10), 14));
        }
        if (area.get("allowclaim").getBoolean())
        {
            buttons.add(new Button(ChatMethod.coloredMsg(gui.get("claimallowed").getString()), "", new ItemStack(Items.field_179564_cE, 1, 1), 16));
        }
        else
        {
            buttons.add(new Button(ChatMethod.coloredMsg(gui.get("claimdenied").getString()), "", new ItemStack(Items.field_179564_cE, 1, 1), 16));
        }

        // The anonymous page captures the buttons and labels built above, so they never change for
        // this instance.
        resumepage = new IPage() {
            @Override
            public int getRows(EntityPlayerMP entityPlayerMP) {
                return 2;
            }

            @Override
            public String getDisplayName(EntityPlayerMP entityPlayerMP) {
                return resumemenuname;
            }

            @Override
            public Set<Button> getButtons(EntityPlayerMP entityPlayerMP) {
                return buttons;
            }

            @Override
            public void onButtonClick(EntityPlayerMP entityPlayerMP, int i, ClickType clickType) {
                // Only slots 4, 10 and 12 react. The goal, Pokémon, timer, wilderness and claim
                // buttons do nothing when clicked.
                if (i == 4)
                {
                    entityPlayerMP.func_71053_j();
                }
                else if (i == 10 && general.get("event").getString().equalsIgnoreCase("capture"))
                {
                    if (general.get("ballwhitelist").getStringList().length > 0 || general.get("ballblacklist").getStringList().length > 0)
                    {
                        // The ball page is rebuilt just before opening, because its field is
                        // otherwise null or holds an older build.
                        InfoBall.createInfoBallPage();
                        AquaUI.openUI(entityPlayerMP, InfoBall.infoballpage);
                    }
                }
                else if (i == 12 && (general.get("typewhitelist").getStringList().length > 0 || general.get("typeblacklist").getStringList().length > 0))
                {
                    InfoType.createInfoTypePage();
                    AquaUI.openUI(entityPlayerMP, InfoType.infotypepage);
                }
            }

            @Override
            public boolean onClose(EntityPlayerMP entityPlayerMP)
            {
                return true;
            }
        };
    }
}
