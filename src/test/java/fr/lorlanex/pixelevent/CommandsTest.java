/*
 * Drives the mod's chat commands by typing console lines, where "as <player>" runs a line as Steve
 * or Admin, and checks both what each player was sent and the config afterwards. The server starts
 * once for the class with GriefPrevention. Before each test the config is reset to defaults and
 * earlier chat is discarded, and after each test any running event is stopped, so the tests do not
 * depend on each other. sent drains a player's messages, so each assertion sees only what arrived
 * since the previous call.
 */
package fr.lorlanex.pixelevent;

import static fr.lorlanex.pixelevent.Host.run;
import static fr.lorlanex.pixelevent.Host.sent;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.ICommand;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The typed commands of pe, pea, pear and pixeleventcallback, with GriefPrevention. */
class CommandsTest {

    /**
     * Static because the default per-method lifecycle is used; one server serves every test.
     */
    @BeforeAll
    static void start() throws Exception {
        Host.startWithPlayers("griefprevention");
    }

    @BeforeEach
    void freshSettings() {
        Host.fresh();
    }

    @AfterEach
    void stopEvent() {
        // Otherwise a test that started an event and then failed would leave that event running
        // for the next test.
        Host.stopEvent();
    }

    @Test
    void scoreTellsNoScoreThenThePoints() {
        run("as Steve pe score");
        // With no point recorded, the player gets the no-point message rather than a count.
        assertEquals(Arrays.asList("[PixelEvent] You don't have point yet !"), sent("Steve"));
        // Under the defaults (Capture, pokemon all), the capture line earns Steve a point.
        // contains is used because the start announcement arrives as well.
        run("pea start", "capture Steve Pikachu PokeBall", "as Steve pe score");
        assertTrue(sent("Steve").contains("[PixelEvent] You have 1 point(s)."));
    }

    @Test
    void wrongOrNoArgumentGivesTheUsage() {
        // Subcommands are matched by exact case, so Score is answered like a missing argument.
        List<String> usage = Arrays.asList("[PixelEvent] Wrong command", "/pixelevent <score|info|leaderboard|togglemsg>");
        run("as Steve pe");
        assertEquals(usage, sent("Steve"));
        run("as Steve pe Score");
        assertEquals(usage, sent("Steve"));
        // For pea, a missing argument and a wrong one give different first lines, but both are
        // followed by the admin help text.
        run("as Admin pea", "as Admin pea Start");
        List<String> admin = sent("Admin");
        assertEquals("Command error !", admin.get(0));
        assertTrue(admin.get(1).startsWith("PixelEvent Admin Commands"));
        assertEquals("[PixelEvent] Wrong command", admin.get(2));
        assertTrue(admin.get(3).startsWith("PixelEvent Admin Commands"));
        // One argument instead of three yields only the callback's usage line.
        run("as Steve pixeleventcallback next");
        assertEquals(Arrays.asList("/pixeleventcallback <UUID> <player> <next/previous>"), sent("Steve"));
    }

    @Test
    void checkReportsEachPairFilledOnBothSides() {
        Host.setList(PixelEvent.config, "general", "typewhitelist", "Water");
        Host.setList(PixelEvent.config, "general", "typeblacklist", "Fire");
        Host.setList(PixelEvent.config, "general", "ballwhitelist", "PokeBall");
        Host.setList(PixelEvent.config, "general", "ballblacklist", "MasterBall");
        Host.setList(PixelEvent.config, "area", "whitelistclaim", "a");
        Host.setList(PixelEvent.config, "area", "blacklistclaim", "b");
        // Each list pair filled on both sides counts as one error, three here, reported in type,
        // ball, area order.
        run("as Admin pea check");
        assertEquals(Arrays.asList("You have 3 error.",
                "Your Type Config isnt correct, seems that whitelist and blacklist are both filled and its not possible.",
                "Your Ball Config isnt correct, seems that whitelist and blacklist are both filled and its not possible.",
                "Your Area Config isnt correct, seems that whitelist and blacklist are both filled and its not possible."), sent("Admin"));
        // setList with no values empties a list. Emptying one side of each pair clears all three
        // errors.
        Host.setList(PixelEvent.config, "general", "typeblacklist");
        Host.setList(PixelEvent.config, "general", "ballwhitelist");
        Host.setList(PixelEvent.config, "area", "blacklistclaim");
        run("as Admin pea check");
        assertEquals(Arrays.asList("No error detected, the plugin is ready to use ! Don't forget to specify pokemon with /pea setpokemon and claims!"), sent("Admin"));
    }

    @Test
    void helpWikiAndDiscord() {
        run("as Admin pea help", "as Admin pea wiki", "as Admin pea discord");
        List<String> lines = sent("Admin");
        assertTrue(lines.get(0).startsWith("PixelEvent Admin Commands\n/pea discord"));
        assertEquals("[PixelEvent] Check the wiki with the following link :", lines.get(1));
        assertEquals("https://pixelmonmod.com/wiki/index.php?title=PixelEvent [open https://pixelmonmod.com/wiki/index.php?title=PixelEvent]", lines.get(2));
        assertEquals("https://invite.example/support [open https://invite.example/support]", lines.get(3));
    }

    @Test
    void reloadRereadsFilesEditedByHand() throws Exception {
        Path lang = Host.dir.toPath().resolve("config/PixelEvent/lang.cfg");
        // The edits go straight to the files on disk, not through the loaded Configuration, so the
        // assertions show that reload reads the files again.
        Files.write(lang, Host.file("config/PixelEvent/lang.cfg").replace("S:reload=&aPixelEvent's config/lang reloaded!", "S:reload=&aRecharge !").getBytes(StandardCharsets.UTF_8));
        Path config = Host.dir.toPath().resolve("config/PixelEvent/config.cfg");
        Files.write(config, Host.file("config/PixelEvent/config.cfg").replace("S:pokemon=all", "S:pokemon=Eevee").getBytes(StandardCharsets.UTF_8));
        run("as Admin pea reload");
        assertEquals(Arrays.asList("[PixelEvent] Recharge !"), sent("Admin"));
        // The new pokemon value is visible in the in-memory config, not only on disk.
        assertEquals("Eevee", PixelEvent.config.getCategory("general").get("pokemon").getString());
    }

    @Test
    void setPokemonTakesASpeciesOrAllAndRefusesAnUnknownName() throws Exception {
        run("as Admin pea setpokemon Pikachu", "as Admin pea setpokemon Nothing");
        // The unknown name is refused and leaves Pikachu in the file.
        assertEquals(Arrays.asList("[PixelEvent] Pokemon for the event set to Pikachu", "[PixelEvent] Not a valid pokemon"), sent("Admin"));
        assertTrue(Host.file("config/PixelEvent/config.cfg").contains("S:pokemon=Pikachu"));
    }

    @Test
    void eventSetsTheTypeOrRefuses() {
        run("as Admin pea event kill");
        assertEquals("kill", Host.value("general", "event"));
        run("as Admin pea event fight");
        // fight is not an accepted event name, so it is refused and the earlier kill is kept.
        assertEquals(Arrays.asList("[PixelEvent] Wrong command"), sent("Admin"));
        assertEquals("kill", Host.value("general", "event"));
    }

    @Test
    void listsAreSetWholeOrRefusedWhole() {
        // A filled blacklist checks that allowing types empties the opposite list.
        Host.setList(PixelEvent.config, "general", "typeblacklist", "Bug");
        run("as Admin pea allowtype Water Fire");
        assertArrayEquals(new String[]{"Water", "Fire"}, Host.list("general", "typewhitelist"));
        assertArrayEquals(new String[0], Host.list("general", "typeblacklist"));
        // A list with one unknown entry (Lava, Rock) is refused as a whole and leaves the stored
        // lists unchanged.
        run("as Admin pea denytype Water Lava", "as Admin pea allowball PokeBall Rock");
        assertArrayEquals(new String[]{"Water", "Fire"}, Host.list("general", "typewhitelist"));
        assertArrayEquals(new String[0], Host.list("general", "ballwhitelist"));
        run("as Admin pea denyball MasterBall");
        assertArrayEquals(new String[]{"MasterBall"}, Host.list("general", "ballblacklist"));
        // Replies in command order: allowtype, the denytype refusal, the allowball refusal, then
        // denyball.
        assertEquals(Arrays.asList("Config modified!", "The type Lava doesn't exist", "Abort the command...",
                "The Ball Rock doesn't exist", "Abort the command...", "Config modified!"), sent("Admin"));
    }

    @Test
    void tabCompletion() {
        // Each expected list pins exactly what is offered for the partial word, including matches
        // across case such as K giving kill.
        assertEquals(Arrays.asList("score"), complete("pe", "s"));
        assertEquals(Arrays.asList("setpokemon"), complete("pea", "set"));
        assertEquals(Arrays.asList("Pikachu"), complete("pea", "setpokemon", "pi"));
        assertEquals(Arrays.asList("Fairy", "Fighting", "Fire", "Flying"), complete("pea", "allowtype", "Water", "f"));
        assertEquals(Arrays.asList("MasterBall"), complete("pea", "denyball", "m"));
        assertEquals(Arrays.asList("kill"), complete("pea", "event", "K"));
        assertEquals(Arrays.asList("Magikarp"), complete("pear", "capture", "Mag"));
        // For pixeleventcallback, the partial word St completes to the online player Steve.
        assertEquals(Arrays.asList("Steve"), complete("pixeleventcallback", "St"));
    }

    private List<String> complete(String command, String... args) {
        ICommand handler = Host.server.func_71187_D().getCommand(command);
        // Host.server is passed both as the server and as the command sender.
        return handler.func_184883_a(Host.server, Host.server, args, null);
    }

    @Test
    void pearRefusesConflictingOptionsAndLeavesTheFile() throws Exception {
        String before = Host.file("config/PixelEvent/config.cfg");
        // Each pair combines options that are refused together: two ball lists, two type lists,
        // two event types, and kill with a ball list.
        run("as Admin pear wb bb", "as Admin pear wt bt", "as Admin pear capture kill", "as Admin pear kill bb");
        assertEquals(Arrays.asList("Error!", "Error!", "Error!", "Error!"), sent("Admin"));
        // The whole file text is compared, so a refused pear must write nothing.
        assertEquals(before, Host.file("config/PixelEvent/config.cfg"));
    }

    @Test
    void pearTakesAWholePoolOrOneOfIt() {
        // The pools live in configpear, separate from the event config that pear writes to.
        Host.setList(PixelEvent.configpear, "general", "ballwhitelist", "UltraBall", "MasterBall");
        Host.setList(PixelEvent.configpear, "general", "typewhitelist", "Water");
        Host.setList(PixelEvent.config, "general", "ballblacklist", "PokeBall");
        // wba copies the whole ball whitelist pool, sets the event to Capture, takes the named
        // species and empties the ball blacklist.
        run("as Admin pear capture wba Pikachu");
        assertEquals(Arrays.asList("[PixelEvent] Config random set, do /pe info!"), sent("Admin"));
        assertEquals("Capture", Host.value("general", "event"));
        assertEquals("Pikachu", Host.value("general", "pokemon"));
        assertArrayEquals(new String[]{"UltraBall", "MasterBall"}, Host.list("general", "ballwhitelist"));
        assertArrayEquals(new String[0], Host.list("general", "ballblacklist"));
        // Without a species, pokemon goes back to all.
        run("as Admin pear kill wt");
        assertEquals("Kill", Host.value("general", "event"));
        assertEquals("all", Host.value("general", "pokemon"));
        assertArrayEquals(new String[]{"Water"}, Host.list("general", "typewhitelist"));
        // wb without the a picks a single ball from the pool, so only membership and length can be
        // checked.
        run("as Admin pear capture wb");
        assertTrue(Arrays.asList("UltraBall", "MasterBall").contains(Host.list("general", "ballwhitelist")[0]));
        assertEquals(1, Host.list("general", "ballwhitelist").length);
    }

    @Test
    void pearWithAnEmptyPoolClearsBothListsAndRandomPicksASpecies() {
        Host.setList(PixelEvent.config, "general", "typewhitelist", "Fire");
        Host.setList(PixelEvent.config, "general", "typeblacklist", "Bug");
        // bt with an empty blacklist pool empties both type lists, and random picks a species that
        // Pixelmon's species list accepts.
        run("as Admin pear kill bt random");
        assertArrayEquals(new String[0], Host.list("general", "typewhitelist"));
        assertArrayEquals(new String[0], Host.list("general", "typeblacklist"));
        assertTrue(EnumSpecies.hasPokemonAnyCase(Host.value("general", "pokemon")));
    }
}
