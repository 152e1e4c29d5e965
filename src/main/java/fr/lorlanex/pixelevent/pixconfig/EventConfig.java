/*
 * Builds the two-row menu where an admin chooses whether the event is a capture event or a kill
 * event, saved as the event key in the general config category. createEventPage reads the current
 * value to label which option is selected. Each choice writes the new value, rebuilds the page and
 * reopens it. Validate closes the menu and, during guided setup, leads to the ball page for
 * capture events or straight to the type page otherwise.
 */
package fr.lorlanex.pixelevent.pixconfig;

import com.pixelmonmod.pixelmon.config.PixelmonItemsPokeballs;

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
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;

public class EventConfig {
    /**
     * Replaced on every createEventPage call.
     */
    public static IPage eventpage;

    public static void createEventPage() {

        Config.readConfig();
        Lang.readConfig();

        Configuration cfg = PixelEvent.config;
        ConfigCategory general = cfg.getCategory("general");

        String type = general.get("event").getString();

        Configuration cfglang = PixelEvent.lang;
        ConfigCategory gui = cfglang.getCategory("langgui");

        String capture = ChatMethod.coloredMsg(gui.get("capture").getString());
        String kill = ChatMethod.coloredMsg(gui.get("kill").getString());
        String selected = ChatMethod.coloredMsg(gui.get("eventselected").getString());
        String notselected = ChatMethod.coloredMsg(gui.get("eventnotselected").getString());
        String validate = ChatMethod.coloredMsg(gui.get("validate").getString());
        String menuname = ChatMethod.coloredMsg(gui.get("eventmenuname").getString());

        Set<Button> buttons = new HashSet<>();

        // Matching ignores case, so a stored "capture" or "CAPTURE" marks slot 3 as selected; any
        // value other than capture or kill leaves both options marked not selected.
        if (type.equalsIgnoreCase("capture")) {
            buttons.add(new Button(capture, selected, new ItemStack(PixelmonItemsPokeballs.pokeBall), 3));
            buttons.add(new Button(kill, notselected, new ItemStack(Items.field_151048_u), 5));
        } else if (type.equalsIgnoreCase("kill")) {
            buttons.add(new Button(capture, notselected, new ItemStack(PixelmonItemsPokeballs.pokeBall), 3));
            buttons.add(new Button(kill, selected, new ItemStack(Items.field_151048_u), 5));
        } else {
            buttons.add(new Button(capture, notselected, new ItemStack(PixelmonItemsPokeballs.pokeBall), 3));
            buttons.add(new Button(kill, notselected, new ItemStack(Items.field_151048_u), 5));
        }
        buttons.add(new Button(validate, "", new ItemStack(Blocks.field_150397_co, 1, 5), 13));

        eventpage = new IPage() {
            @Override
            public Set<Button> getButtons(EntityPlayerMP player) {
                return buttons;
            }

            @Override
            public void onButtonClick(EntityPlayerMP player, int id, ClickType clickType) {
                if (id==3) {
                    Config.readConfig();
                    // Stored with this exact casing; every read of the key uses equalsIgnoreCase,
                    // so casing never changes the result.
                    general.get("event").set("Capture");
                    Config.reloadConfig();
                    // The rebuild swaps the selected and notselected lore between the two buttons
                    // to match the saved value.
                    createEventPage();
                    AquaUI.openUI(player,eventpage);
                } else if (id==5) {
                    Config.readConfig();
                    general.get("event").set("Kill");
                    Config.reloadConfig();
                    createEventPage();
                    AquaUI.openUI(player,eventpage);
                } else if (id==13) {
                    player.func_71053_j();
                    if (PixelEventCmdAdmin.stepConfig) {
                        // Read again at click time, so it reflects the choice saved by earlier
                        // clicks; any value other than Capture skips the ball step.
                        if (general.get("event").getString().equalsIgnoreCase("Capture")) {
                            StepConfig.stepTwo(player);
                        } else {
                            StepConfig.stepThree(player);
                        }
                    }
                }
            }

            @Override
            public boolean onClose(EntityPlayerMP player) {
                return true;
            }

            @Override
            public int getRows(EntityPlayerMP serverPlayer) {
                // Two rows give 18 slots, which covers ids 3, 5 and 13.
                return 2;
            }

            @Override
            public String getDisplayName(EntityPlayerMP player) {
                return menuname;
            }
        };
    }
}
