/*
 * Runs every EventsTest case with GriefDefender as the claim plugin.
 */
package fr.lorlanex.pixelevent;

class EventsWithGriefDefenderTest extends EventsTest {
    @Override
    String plugin() {
        return "griefdefender";
    }
}
