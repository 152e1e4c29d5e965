/*
 * Starts the host with no plugin named, then checks that start-up logs the claim-plugin warning
 * and leaves pe unregistered.
 */
package fr.lorlanex.pixelevent;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Start-up with no claim plugin: the warning, and no command. */
class StartupWithoutClaimPluginTest {

    @Test
    void warnsAndRegistersNoCommand() throws Exception {
        Host.start();
        assertTrue(Host.file("logs/latest.log").contains("Can't load the plugin, need GriefPrevention or GriefDefender !"));
        assertNull(Host.server.func_71187_D().getCommand("pe"));
    }
}
