package fr.lorlanex.pixelevent;

import static fr.lorlanex.pixelevent.Host.run;
import static fr.lorlanex.pixelevent.Host.sent;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.norrerex.aquaapi.ui.api.AquaUI;

import fr.lorlanex.pixelevent.pixconfig.EventConfig;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The chest-window menus, clicked through as a player does, with GriefPrevention. */
class MenusTest {

    /**
     * Runs once for the class, so the host and its players stay up across all tests.
     */
    @BeforeAll
    static void start() throws Exception {
        Host.startWithPlayers("griefprevention");
    }

    @BeforeEach
    void freshSettings() {
        // The host is shared, so without this a config change made by one test would carry into
        // the next.
        Host.fresh();
    }

    @Test
    void summaryOpensItsBallAndTypeWindowsWithBackAndClose() {
        // One entry in each whitelist makes each sub-window below list exactly one item, in slot
        // 0.
        Host.setList(PixelEvent.config, "general", "typewhitelist", "Water");
        Host.setList(PixelEvent.config, "general", "ballwhitelist", "PokeBall");
        run("as Steve pe info");
        List<String> summary = sent("Steve");
        assertEquals("window Informations", summary.get(0));
        assertTrue(summary.contains("  slot 12: Types must be captured/killed | Click to see it"));
        run("click Steve 12");
        // The type and ball windows differ in size, so Close and Back sit at 22/26 here but at
        // 31/35 in the ball window.
        assertEquals(Arrays.asList("window Type you need to kill/capture during the event", "  slot 0: Water", "  slot 22: Close", "  slot 26: Back"), sent("Steve"));
        run("click Steve 26");
        // Back sends the whole summary again, line for line as it was first shown.
        assertEquals(summary, sent("Steve"));
        run("click Steve 10");
        assertEquals(Arrays.asList("window Ball to use during the event", "  slot 0: PokeBall", "  slot 31: Close", "  slot 35: Back"), sent("Steve"));
        run("click Steve 31");
        assertEquals(Arrays.asList("(window closed)"), sent("Steve"));
    }

    @Test
    void adminInfoShowsTheSummary() {
        run("as Admin pea info");
        assertEquals("window Informations", sent("Admin").get(0));
    }

    @Test
    void configWizardChainsEveryWindowToTheCheck() throws Exception {
        // Each click is the validate slot of the window then open: 13 for event, 33 for ball, 24
        // for type, and 4 for timer, which opens Other.
        run("as Admin pea config", "click Admin 13", "click Admin 33", "click Admin 24", "click Admin 4");
        List<String> lines = sent("Admin");
        for (String window : new String[]{"Config Event", "Config Ball", "Config Type", "Config Timer", "Config Other"}) {
            assertTrue(lines.contains("window " + window), window);
        }
        // Slots 1 and 4 of the Other window are clicked before 13 ends the wizard, and the file
        // checks below pin the two flags that result.
        run("click Admin 1", "click Admin 4", "click Admin 13");
        lines = sent("Admin");
        assertEquals(Arrays.asList("(window closed)", "Setup finish! Now checking any error...",
                "No error detected, the plugin is ready to use ! Don't forget to specify pokemon with /pea setpokemon and claims!"),
                lines.subList(lines.size() - 3, lines.size()));
        // The wizard's choices must reach the config file, not only the values held in memory.
        String config = Host.file("config/PixelEvent/config.cfg");
        assertTrue(config.contains("B:allowwilderness=false"));
        assertTrue(config.contains("B:enablebossbar=true"));
    }

    @Test
    void configWizardForKillSkipsTheBallWindow() {
        // Slot 5 picks Kill. Kill has no ball to choose, so validating goes straight to the Type
        // window.
        run("as Admin pea config", "click Admin 5", "click Admin 13");
        List<String> lines = sent("Admin");
        assertTrue(lines.contains("  slot 5: Kill | This event is selected"));
        assertFalse(lines.contains("window Config Ball"));
        assertTrue(lines.contains("window Config Type"));
        assertEquals("Kill", Host.value("general", "event"));
        // With the ball step skipped, three validations (type 24, timer 4, Other 13) finish the
        // wizard.
        run("click Admin 24", "click Admin 4", "click Admin 13");
        assertTrue(sent("Admin").contains("Setup finish! Now checking any error..."));
    }

    @Test
    void timerStepsAndRefusesToGoBelowOneMinute() {
        run("as Admin pea timer");
        assertTrue(sent("Admin").contains("  slot 4: Timer x5 | Actual value :  5 minutes Click here to validate!"));
        // Starting from 5, the slots add 1, 5, 10, 30 and then take away 30, 10, 5, 1: 6, 11, 21,
        // 51, 21, 11, 6, 5.
        int[] slots = {5, 6, 7, 8, 0, 1, 2, 3};
        String[] minutes = {"6", "11", "21", "51", "21", "11", "6", "5"};
        for (int i = 0; i < slots.length; i++) {
            run("click Admin " + slots[i]);
            assertEquals(minutes[i], Host.value("general", "timer"));
        }
        // The value is set directly, so the window is reopened at the next step to read it. From
        // 1, slot 3 (minus one) would reach 0 and is refused.
        Host.set(PixelEvent.config, "general", "timer", "1");
        run("as Admin pea timer", "click Admin 3");
        assertTrue(sent("Admin").contains("[PixelEvent] Can't reduce the timer !"));
        assertEquals("1", Host.value("general", "timer"));
    }

    @Test
    void ballTypeAndEventWindowsCycleResetAndRefuseToValidate() {
        // Each click on a ball moves it one step: off, then whitelisted, then blacklisted, then
        // off again, as the three asserts below trace.
        run("as Admin pea ball", "click Admin 0");
        assertArrayEquals(new String[]{"PokeBall"}, Host.list("general", "ballwhitelist"));
        run("click Admin 0");
        assertArrayEquals(new String[0], Host.list("general", "ballwhitelist"));
        assertArrayEquals(new String[]{"PokeBall"}, Host.list("general", "ballblacklist"));
        run("click Admin 0");
        assertArrayEquals(new String[0], Host.list("general", "ballblacklist"));
        // PokeBall ends up whitelisted and GreatBall blacklisted, so validate (33) is refused with
        // the message checked below.
        run("click Admin 0", "click Admin 1", "click Admin 1", "click Admin 33");
        List<String> lines = sent("Admin");
        assertTrue(lines.contains("  slot 1: GreatBall | Blacklisted"));
        assertEquals("Can't validate the config. The blacklist\nand the whitelist size are both\ngreater than 1.", lines.get(lines.size() - 1));
        // Slot 29 empties both lists in one click.
        run("click Admin 29");
        assertArrayEquals(new String[0], Host.list("general", "ballwhitelist"));
        assertArrayEquals(new String[0], Host.list("general", "ballblacklist"));

        // Slot 17 holds Water, the last of the 18 types in EnumType order. Clicking slot 20 leaves
        // the whitelist empty again.
        run("as Admin pea type", "click Admin 17");
        assertArrayEquals(new String[]{"Water"}, Host.list("general", "typewhitelist"));
        run("click Admin 20");
        assertArrayEquals(new String[0], Host.list("general", "typewhitelist"));

        run("as Admin pea event", "click Admin 5");
        assertTrue(sent("Admin").contains("  slot 5: Kill | This event is selected"));
        assertEquals("Kill", Host.value("general", "event"));
    }

    @Test
    void queuedPageWaitsForTheOpenWindowAndNullClosesOnTheNextTick() {
        EntityPlayerMP steve = Host.server.func_184103_al().func_152612_a("Steve");
        run("as Steve pe info");
        EventConfig.createEventPage();
        // Passing true queues the page behind the info window Steve has open. After a tick, the
        // info window is still what was last recorded.
        AquaUI.openUI(steve, EventConfig.eventpage, true);
        Host.ticks(1);
        assertEquals("window Informations", sent("Steve").get(0));
        run("close Steve");
        Host.ticks(1);
        assertEquals(Arrays.asList("(window closed)", "window Config Event"), sent("Steve").subList(0, 2));
        // A null page closes the window, but not at once: nothing is sent until the next tick.
        AquaUI.openUI(steve, null);
        assertTrue(sent("Steve").isEmpty());
        Host.ticks(1);
        assertEquals(Arrays.asList("(window closed)"), sent("Steve"));
        // The open-container field again holds the player's own inventory container, as it does
        // when no chest window is open.
        assertSame(steve.field_71069_bz, steve.field_71070_bA);
    }
}
