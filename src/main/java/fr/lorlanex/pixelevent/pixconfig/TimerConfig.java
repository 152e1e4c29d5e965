/*
 * Builds and refreshes a one-row menu page that lets a player view and step the configured "timer"
 * value in minutes. createTimerPage reads the config and lang files, captures the current timer,
 * the page title and the button set, and stores a new page in the static timerpage. Every click
 * that changes the value goes through changeMinutes. That method writes the config, calls
 * createTimerPage again and reopens timerpage for the player, because the anonymous page only
 * knows the values captured when it was built. The centre slot hands off to StepConfig.stepFive
 * while PixelEventCmdAdmin.stepConfig is set.
 */
package fr.lorlanex.pixelevent.pixconfig;

import com.pixelmonmod.pixelmon.config.PixelmonItems;

import de.norrerex.aquaapi.ui.api.AquaUI;
import de.norrerex.aquaapi.ui.api.Button;
import de.norrerex.aquaapi.ui.api.IPage;

import fr.lorlanex.pixelevent.PixelEvent;
import fr.lorlanex.pixelevent.commands.PixelEventCmdAdmin;
import fr.lorlanex.pixelevent.config.Config;
import fr.lorlanex.pixelevent.config.Lang;
import fr.lorlanex.pixelevent.methods.ChatMethod;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;

public class TimerConfig {

    /**
     * Replaced on each createTimerPage call, so any code still holding an older reference keeps a
     * page with stale values.
     */
    public static IPage timerpage;

    public static void createTimerPage() {
        // Both configs are read before any lookup, and changeMinutes relies on this rebuild to
        // show the value it has just set.
        Config.readConfig();
        Lang.readConfig();
        Configuration cfg = PixelEvent.config;
        ConfigCategory general = cfg.getCategory("general");
        Configuration cfglang = PixelEvent.lang;
        ConfigCategory gui = cfglang.getCategory("langgui");
        String timermenuname = ChatMethod.coloredMsg(gui.get("timermenuname").getString());
        String timername = ChatMethod.coloredMsg(gui.get("time").getString());
        int timer = general.get("timer").getInt();
        // The {minutes} placeholder in the lang text is replaced by the current timer; for
        // example, timer 15 turns "{minutes} min" into "15 min".
        String timeractualvalue = ChatMethod.coloredMsg(gui.get("timeractualvalue").getString().replace("{minutes}",
                String.valueOf(timer)));

        Set<Button> buttons = new HashSet<>();
        // The stack size mirrors the timer up to 64 minutes and falls back to 1 above that; for
        // example, 45 gives 45 items and 90 gives 1.
        int count = 1;
        if (timer <= 64) {
            count = timer;
        }
        buttons.add(new Button(timername, timeractualvalue, new ItemStack(PixelmonItems.hourglassGold, count), 4));

        // Slots 0 to 3 subtract and slots 5 to 8 add. Each stack size equals its step in minutes,
        // and the slot number is the index that onButtonClick switches on.
        buttons.add(new Button(TextFormatting.RED + "-30m", "", new ItemStack(Items.field_151166_bC, 30), 0));
        buttons.add(new Button(TextFormatting.RED + "-10m", "", new ItemStack(Items.field_151166_bC, 10), 1));
        buttons.add(new Button(TextFormatting.RED + "-5m", "", new ItemStack(Items.field_151166_bC, 5), 2));
        buttons.add(new Button(TextFormatting.RED + "-1m", "", new ItemStack(Items.field_151166_bC, 1), 3));
        buttons.add(new Button(TextFormatting.GREEN + "+1m", "", new ItemStack(Items.field_151045_i, 1), 5));
        buttons.add(new Button(TextFormatting.GREEN + "+5m", "", new ItemStack(Items.field_151045_i, 5), 6));
        buttons.add(new Button(TextFormatting.GREEN + "+10m", "", new ItemStack(Items.field_151045_i, 10), 7));
        buttons.add(new Button(TextFormatting.GREEN + "+30m", "", new ItemStack(Items.field_151045_i, 30), 8));
    
        timerpage = new IPage() {
            @Override
            public Set<Button> getButtons(EntityPlayerMP entityPlayerMP) {
                // The same set object is returned for every player and on every call.
                return buttons;
            }

            @Override
            public void onButtonClick(EntityPlayerMP entityPlayerMP, int i, ClickType clickType) {

                // timer is the value captured when this page was built, so every step is relative
                // to that snapshot and not to later config edits.
                switch (i) {
                    case 0:
                        // A decrease is applied only if the result stays above zero. With timer
                        // 20, -30 would give -10 and is refused, while -10 gives 10 and is
                        // written.
                        if (timer - 30 > 0) {
                            changeMinutes(timer - 30, general, entityPlayerMP);
                        } else{
                            entityPlayerMP.func_145747_a(new TextComponentString(TextFormatting.RED + "[PixelEvent] Can't reduce the timer !"));
                        }
                        break;
                    case 1:
                        if (timer - 10 > 0) {
                            changeMinutes(timer - 10, general, entityPlayerMP);
                        } else {
                            entityPlayerMP.func_145747_a(new TextComponentString(TextFormatting.RED + "[PixelEvent] Can't reduce the timer !"));
                        }
                        break;
                    case 2:
                        if (timer - 5 > 0) {
                            changeMinutes(timer - 5, general, entityPlayerMP);
                        } else {
                            entityPlayerMP.func_145747_a(new TextComponentString(TextFormatting.RED + "[PixelEvent] Can't reduce the timer !"));
                        }
                        break;
                    case 3:
                        if (timer - 1 > 0) {
                            changeMinutes(timer - 1, general, entityPlayerMP);
                        } else {
                            entityPlayerMP.func_145747_a(new TextComponentString(TextFormatting.RED + "[PixelEvent] Can't reduce the timer !"));
                        }
                        break;
                    case 4:
                        // The centre hourglass changes no value. It calls func_71053_j on the
                        // player and continues the guided setup only while stepConfig is on.
                        entityPlayerMP.func_71053_j();
                        if (PixelEventCmdAdmin.stepConfig){
                            StepConfig.stepFive(entityPlayerMP);
                        }
                        break;
                    // Increases have no upper bound.
                    case 5:
                        changeMinutes(timer + 1, general, entityPlayerMP);
                        break;
                    case 6:
                        changeMinutes(timer + 5, general, entityPlayerMP);
                        break;
                    case 7:
                        changeMinutes(timer + 10, general, entityPlayerMP);
                        break;
                    case 8:
                        changeMinutes(timer + 30, general, entityPlayerMP);
                        break;
                }
            }

            @Override
            public boolean onClose(EntityPlayerMP entityPlayerMP) {
                return true;
            }

            @Override
            public int getRows(EntityPlayerMP entityPlayerMP) {
                return 1;
            }

            @Override
            public String getDisplayName(EntityPlayerMP entityPlayerMP) {
                return timermenuname;
            }
        };
    }

    /**
     * Writes the given minutes into the "timer" entry of the category captured by the caller, then
     * rebuilds timerpage so its buttons and click logic see the new value, and opens that new page
     * for the player. The rebuild must come before openUI, or the player would be shown the old
     * page with the old snapshot.
     */
    public static void changeMinutes(int timer, ConfigCategory general, EntityPlayerMP entityPlayerMP){
        Config.readConfig();
        general.get("timer").set(timer);
        Config.reloadConfig();
        createTimerPage();
        AquaUI.openUI(entityPlayerMP, timerpage);
    }

}
