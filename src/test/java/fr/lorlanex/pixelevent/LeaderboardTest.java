/*
 * Builds one ranking of twelve players during an event on a GriefPrevention server, then checks
 * who may see the leaderboard and how it pages. The tests run in a fixed order because they share
 * that state: the first needs the event still running, and the second stops it.
 */
package fr.lorlanex.pixelevent;

import static fr.lorlanex.pixelevent.Host.run;
import static fr.lorlanex.pixelevent.Host.sent;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The ranking in pages of 5 and its previous/next callback, with GriefPrevention. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LeaderboardTest {

    /** P1 to P12 score 12 down to 1, except P7 who ties P6 on 6 points, scored later. */
    @BeforeAll
    static void twelveScores() throws Exception {
        Host.start("griefprevention");
        run("join Admin", "op Admin", "pea start");
        for (int player = 1; player <= 12; player++) {
            run("join P" + player);
            // P1 gets 12 captures, down to P12 with 1; the sleep below spaces out the players'
            // scoring times.
            for (int point = player == 7 ? 6 : 13 - player; point > 0; point--) {
                run("capture P" + player + " Pikachu PokeBall");
            }
            Thread.sleep(5);
        }
    }

    @Test
    @Order(1)
    void duringAnEventOnlyOpsSeeIt() {
        sent("P1");
        sent("Admin");
        run("as P1 pe leaderboard");
        // An ordinary player is refused while the event runs. The op Admin sees the ranking, with
        // first place on the line after the header.
        assertEquals(Arrays.asList("You can't see the leaderboard during the event ! "), sent("P1"));
        run("as Admin pe leaderboard");
        assertEquals("[1] P1 12 point(s)", sent("Admin").get(1));
    }

    @Test
    @Order(2)
    void pagesOfFiveInScoreOrderTurnedByTheCallback() {
        run("pea stop");
        sent("P2");
        run("as P2 pe leaderboard");
        List<String> first = sent("P2");
        assertEquals(Arrays.asList("[PixelEvent] ", "[1] P1 12 point(s)", "[2] P2 11 point(s)", "[3] P3 10 point(s)",
                "[4] P4 9 point(s)", "[5] P5 8 point(s)"), first.subList(0, 6));
        String nav = first.get(6);
        // 12 entries at 5 per page make page 1 of 3. Each button runs the callback with the
        // pagination's UUID and the player's name.
        assertTrue(nav.matches("« Previous \\[run /pixeleventcallback [-0-9a-f]{36} P2 previous] Page 1/3 Next » \\[run /pixeleventcallback [-0-9a-f]{36} P2 next]"));
        // Cuts the command out of the next button's run marker, without its leading slash.
        String next = nav.substring(nav.lastIndexOf("[run /") + 6, nav.length() - 1);
        run("as P2 " + next);
        assertEquals(Arrays.asList("[PixelEvent] ", "[6] P6 7 point(s)", "[7] P7 6 point(s)", "[8] P8 5 point(s)",
                "[9] P9 4 point(s)", "[10] P10 3 point(s)"), sent("P2").subList(0, 6));
        // From page 2, the first next shows page 3 and the second stays there, so the same four
        // lines arrive twice.
        run("as P2 " + next, "as P2 " + next);
        List<String> last = sent("P2");
        assertEquals(Arrays.asList("[PixelEvent] ", "[11] P11 2 point(s)", "[12] P12 1 point(s)"), last.subList(0, 3));
        assertEquals(last.subList(0, 4), last.subList(4, 8));
        // Previous from page 3 goes back to page 2, which starts at rank 6.
        run("as P2 " + next.replace(" next", " previous"));
        assertEquals("[6] P6 7 point(s)", sent("P2").get(1));
    }
}
