/*
 * Starts the server once per subclass with that subclass's claim plugin and makes one basic claim,
 * then checks events by typing console lines and reading the chat each player received. Each test
 * begins with the default settings and both players at (0, 64, 0), outside the claim, and ends
 * with any event stopped. The per-class lifecycle lets the @BeforeAll method be non-static and
 * call the abstract plugin(). The three constants are the replies a capture or defeat can get.
 */
package fr.lorlanex.pixelevent;

import static fr.lorlanex.pixelevent.Host.run;
import static fr.lorlanex.pixelevent.Host.sent;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

/**
 * Events as they run in the game: start, stop, scoring captures and kills under the area rules and
 * filters, the timer and the goal. Run once with each claim plugin.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class EventsTest {
    /**
     * Reply to a capture or defeat that scores.
     */
    static final String SUCCESS = "[PixelEvent] You win 1 point with PixelEvent ! Do /pe info for more information !";
    /**
     * Reply when the area rules exclude the spot the player stands on.
     */
    static final String NOTHERE = "[PixelEvent] You can't participate to the event in this area !";
    /**
     * Reply when the species, type or ball filter is not met.
     */
    static final String NOMATCH = "[PixelEvent] You don't meet the requirements to get a point for this event, check /pe info!";

    private String claim;

    abstract String plugin();

    @BeforeAll
    void start() throws Exception {
        Host.startWithPlayers(plugin());
        run("claim basic 10 10 20 20");
        // The only claim made is the first in the world's list, and its UUID string is the form
        // the claim lists store.
        claim = Host.server.world.claims.get(0).getUniqueId().toString();
    }

    @BeforeEach
    void freshSettings() {
        Host.fresh();
        // Both start in the wilderness, outside the claim's 10 to 20 square.
        run("tp Steve 0 64 0", "tp Admin 0 64 0");
    }

    @AfterEach
    void stopEvent() {
        Host.stopEvent();
    }

    @Test
    void startIsRefusedWhenTheCheckFailsElseEmptiesTheScoresAndShowsTheBar() {
        Host.setList(PixelEvent.config, "general", "typewhitelist", "Water");
        Host.setList(PixelEvent.config, "general", "typeblacklist", "Fire");
        run("as Admin pea start");
        // Both type lists filled is one check error, so the start is refused and Steve is sent
        // nothing.
        assertEquals("You have 1 error.", sent("Admin").get(0));
        assertTrue(sent("Steve").isEmpty());
        Host.setList(PixelEvent.config, "general", "typeblacklist");
        // Gives Steve a point in an earlier event, which the next start must clear.
        run("pea start", "capture Steve Squirtle PokeBall", "pea stop");
        Host.set(PixelEvent.config, "general", "enablebossbar", "true");
        // Drains the first event's messages so the assertion sees only the second start.
        sent("Steve");
        run("as Admin pea start", "as Steve pe score");
        // The 100% bar comes before the start announcement, and the cleared score shows as the
        // no-point message.
        assertEquals(Arrays.asList("[boss bar] PixelEvent Started ! (100%)", "[PixelEvent] An event has started, /pe info!",
                "[PixelEvent] You don't have point yet !"), sent("Steve"));
    }

    @Test
    void stopHidesTheBarAndGivesNoRewards() throws Exception {
        Host.set(PixelEvent.config, "general", "enablebossbar", "true");
        run("pea start", "capture Steve Pikachu PokeBall");
        sent("Steve");
        // Remembers the log length so only what the stop writes is searched. A reward run would
        // appear there as an unknown command.
        int logged = Host.file("logs/latest.log").length();
        run("as Admin pea stop");
        assertEquals(Arrays.asList("[boss bar hidden]", "[PixelEvent] The event has been stopped!"), sent("Steve"));
        assertFalse(Host.file("logs/latest.log").substring(logged).contains("Unknown command"));
    }

    @Test
    void claimListsTakeTheClaimStoodInAndRefuseTheWilderness() {
        // At (15, 15), inside the claim: a second add is refused as already listed, and the
        // blacklist add is refused because the whitelist holds the claim.
        run("tp Admin 15 64 15", "as Admin pea addclaimwhitelist", "as Admin pea addclaimwhitelist", "as Admin pea addclaimblacklist");
        assertEquals(Arrays.asList(claim), Arrays.asList(Host.list("area", "whitelistclaim")));
        assertEquals(Collections.emptyList(), Arrays.asList(Host.list("area", "blacklistclaim")));
        // At (100, 100) there is no claim, so the add is refused with Not a claim.
        run("as Admin pea delclaimwhitelist", "as Admin pea delclaimwhitelist", "tp Admin 100 64 100", "as Admin pea addclaimblacklist");
        assertEquals(Arrays.asList("[PixelEvent] Claim added to the whitelist", "[PixelEvent] Already in the list",
                "[PixelEvent] This claim is already in the whitelist!", "[PixelEvent] Claim removed from the whitelist",
                "[PixelEvent] Not in the list", "[PixelEvent] Not a claim"), sent("Admin"));
        // After the removal the whitelist is empty; the second removal reports Not in the list.
        assertEquals(0, Host.list("area", "whitelistclaim").length);
    }

    @Test
    void captureScoresOrTellsWhyAndToggleMsgSilencesIt() {
        Host.set(PixelEvent.config, "general", "pokemon", "Pikachu");
        run("pea start");
        sent("Steve");
        // Magikarp misses the pokemon setting. Inside the claim, the default allowclaim false
        // refuses Pikachu with the area message.
        run("capture Steve Pikachu PokeBall", "capture Steve Magikarp PokeBall", "tp Steve 15 64 15", "capture Steve Pikachu PokeBall");
        assertEquals(Arrays.asList(SUCCESS, NOMATCH, NOTHERE), sent("Steve"));
        // While messages are toggled off, no reply is sent, yet the Pikachu capture still scores,
        // for 2 points in all.
        run("as Steve pe togglemsg", "tp Steve 0 64 0", "capture Steve Pikachu PokeBall", "capture Steve Magikarp PokeBall", "as Steve pe togglemsg", "as Steve pe score");
        assertEquals(Arrays.asList("Message toggle.", "Message toggle.", "[PixelEvent] You have 2 point(s)."), sent("Steve"));
    }

    @Test
    void killScoresWithoutBallFilter() {
        // The ball whitelist would block a PokeBall capture, but kill scoring ignores balls; the
        // type blacklist still applies.
        Host.set(PixelEvent.config, "general", "event", "Kill");
        Host.setList(PixelEvent.config, "general", "ballwhitelist", "UltraBall");
        Host.setList(PixelEvent.config, "general", "typeblacklist", "Fire");
        run("pea start");
        sent("Steve");
        // The capture earns nothing and sends nothing in a Kill event. Charmander is a Fire type,
        // so it gets NOMATCH.
        run("capture Steve Pikachu PokeBall", "defeat Steve Pikachu", "defeat Steve Charmander", "tp Steve 15 64 15", "defeat Steve Pikachu", "as Steve pe score");
        assertEquals(Arrays.asList(SUCCESS, NOMATCH, NOTHERE, "[PixelEvent] You have 1 point(s)."), sent("Steve"));
    }

    @Test
    void areaRules() {
        run("pea start");
        sent("Steve");
        // Changed after the start, so the area rules are read at each capture and not only at
        // start.
        Host.set(PixelEvent.config, "area", "allowwilderness", "false");
        // With both the wilderness and claims refused, neither spot counts. Allowing claims then
        // lets the claim count.
        run("capture Steve Pikachu PokeBall", "tp Steve 15 64 15", "capture Steve Pikachu PokeBall");
        Host.set(PixelEvent.config, "area", "allowclaim", "true");
        run("capture Steve Pikachu PokeBall");
        assertEquals(Arrays.asList(NOTHERE, NOTHERE, SUCCESS), sent("Steve"));
        Host.set(PixelEvent.config, "area", "allowwilderness", "true");
        // A non-empty claim whitelist limits scoring to the listed claims, so the wilderness is
        // refused even with allowwilderness true.
        Host.setList(PixelEvent.config, "area", "whitelistclaim", claim);
        run("capture Steve Pikachu PokeBall", "tp Steve 0 64 0", "capture Steve Pikachu PokeBall");
        Host.setList(PixelEvent.config, "area", "whitelistclaim");
        // The blacklisted claim is refused, while the wilderness counts again.
        Host.setList(PixelEvent.config, "area", "blacklistclaim", claim);
        run("capture Steve Pikachu PokeBall", "tp Steve 15 64 15", "capture Steve Pikachu PokeBall");
        assertEquals(Arrays.asList(SUCCESS, NOTHERE, SUCCESS, NOTHERE), sent("Steve"));
    }

    @Test
    void typeAndBallFilters() {
        run("pea start");
        sent("Steve");
        // Gyarados is Water/Flying and Magikarp only Water, so the type whitelist passes the first
        // and the blacklist passes the second.
        Host.setList(PixelEvent.config, "general", "typewhitelist", "Flying");
        run("capture Steve Gyarados PokeBall", "capture Steve Magikarp PokeBall");
        Host.setList(PixelEvent.config, "general", "typewhitelist");
        Host.setList(PixelEvent.config, "general", "typeblacklist", "Flying");
        run("capture Steve Gyarados PokeBall", "capture Steve Magikarp PokeBall");
        Host.setList(PixelEvent.config, "general", "typeblacklist");
        Host.setList(PixelEvent.config, "general", "ballwhitelist", "UltraBall");
        run("capture Steve Pikachu PokeBall", "capture Steve Pikachu UltraBall");
        Host.setList(PixelEvent.config, "general", "ballwhitelist");
        Host.setList(PixelEvent.config, "general", "ballblacklist", "MasterBall");
        run("capture Steve Pikachu MasterBall");
        // Seven replies in order: type whitelist, type blacklist, ball whitelist (PokeBall
        // refused, UltraBall scores), then the MasterBall blacklist.
        assertEquals(Arrays.asList(SUCCESS, NOMATCH, NOMATCH, SUCCESS, NOMATCH, SUCCESS, NOMATCH), sent("Steve"));
    }

    @Test
    void timeUpRanksEveryoneAndRunsTheRewards() throws Exception {
        // A one-minute timer ends after 1200 ticks here: 1199 ticks leave the bar at 0 seconds and
        // 2%, and one more ends the event.
        Host.set(PixelEvent.config, "general", "timer", "1");
        Host.set(PixelEvent.config, "general", "enablebossbar", "true");
        // Reward lines carry an event type, so in a Capture event only capture2 is given to second
        // place and kill2 never runs. The level 2 reward reaches P1 (3 points) but not P3 (1
        // point).
        Host.setList(PixelEvent.config, "reward", "rewardsecond", "kill;give %player% kill2", "capture;give %player% capture2");
        Host.setList(PixelEvent.config, "reward", "rewardlevel", "2;say %player% reached 2");
        // With this set to 1, P6, who is left off the five ranked lines, is still expected to get
        // the one-diamond reward.
        Host.set(PixelEvent.config, "reward", "minscorerewardplaying", "1");
        run("pea start");
        // P3 to P6 tie on 1 point; the sleep spaces out their scoring, and the ranking lists P3 to
        // P5 in join order.
        int[] scores = {3, 2, 1, 1, 1, 1};
        for (int player = 0; player < scores.length; player++) {
            run("join P" + (player + 1));
            for (int point = 0; point < scores[player]; point++) {
                run("capture P" + (player + 1) + " Pikachu PokeBall");
            }
            Thread.sleep(5);
        }
        sent("Steve");
        Host.ticks(1199);
        List<String> bar = sent("Steve");
        assertEquals("[boss bar] PixelEvent - Time left : 0 minute(s) and 59 second(s) (100%)", bar.get(0));
        assertEquals("[boss bar] PixelEvent - Time left : 0 minute(s) and 0 second(s) (2%)", bar.get(bar.size() - 1));
        Host.ticks(1);
        // Only the top five are ranked, so P6 does not appear.
        assertEquals(Arrays.asList("[boss bar hidden]", "Event ended, time over!", "[PixelEvent] ", "[1] P1 3 point(s)",
                "[2] P2 2 point(s)", "[3] P3 1 point(s)", "[4] P4 1 point(s)", "[5] P5 1 point(s)"), sent("Steve").subList(0, 8));
        assertTrue(sent("P1").contains("You get the reward of the level 2!"));
        String log = Host.file("logs/latest.log");
        // Reward commands are not registered here, so each run is logged as Unknown command with
        // %player% filled in, which proves it ran.
        for (String command : new String[]{"give P1 minecraft:diamond 20", "give P2 capture2", "give P6 minecraft:diamond 1", "say P1 reached 2"}) {
            assertTrue(log.contains("Unknown command: " + command), command);
        }
        assertFalse(log.contains("kill2"));
        assertFalse(log.contains("say P3 reached 2"));
    }

    @Test
    void goalEndsTheEventForTheFirstToReachIt() throws Exception {
        // With a goal of 2, the second point ends the event at once, without waiting for the
        // timer.
        Host.set(PixelEvent.config, "general", "goal", "2");
        run("pea start", "capture Steve Pikachu PokeBall");
        sent("Admin");
        run("capture Steve Pikachu PokeBall");
        assertEquals(Arrays.asList("Event ended, a player reach the goal!", "[PixelEvent] ", "[1] Steve 2 point(s)"), sent("Admin").subList(0, 3));
        // The winner's first-place reward ran.
        assertTrue(Host.file("logs/latest.log").contains("Unknown command: give Steve minecraft:diamond 20"));
    }

    @Test
    void playerJoiningDuringTheEventSeesTheBar() {
        Host.set(PixelEvent.config, "general", "enablebossbar", "true");
        run("pea start");
        // One tick brings the default 5-minute timer to 4 minutes 59 seconds, and a player who
        // joins later is sent the bar on joining.
        Host.ticks(1);
        run("join Alex");
        assertEquals("[boss bar] PixelEvent - Time left : 4 minute(s) and 59 second(s) (100%)", sent("Alex").get(0));
    }
}
