/*
 * Runs every EventsTest case with GriefPrevention as the claim plugin.
 */
package fr.lorlanex.pixelevent;

class EventsWithGriefPreventionTest extends EventsTest {
    @Override
    String plugin() {
        return "griefprevention";
    }
}
