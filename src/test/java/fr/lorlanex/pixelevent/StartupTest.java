/*
 * Starts the host once with GriefPrevention and checks what start-up leaves behind. That is three
 * config files holding default entries, a PixelEvent table in the database, seven registered
 * command names, and the log line for loaded commands.
 */
package fr.lorlanex.pixelevent;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Start-up with GriefPrevention present: files, database and the four commands. */
class StartupTest {

    @BeforeAll
    static void start() throws Exception {
        Host.start("griefprevention");
    }

    @Test
    void writesTheFilesAndTableAndRegistersTheCommands() throws Exception {
        assertTrue(Host.file("config/PixelEvent/config.cfg").contains("S:event=Capture"));
        assertTrue(Host.file("config/PixelEvent/lang.cfg").contains("S:prefix=&d[PixelEvent] "));
        assertTrue(Host.file("config/PixelEvent/pear.cfg").contains("S:ballwhitelist <"));
        // The JDBC URL comes from the mod itself, so the check looks at the same database the mod
        // wrote.
        try (Connection conn = DriverManager.getConnection(PixelEvent.path);
             ResultSet table = conn.getMetaData().getTables(null, null, "PixelEvent", null)) {
            assertTrue(table.next());
        }
        // The seven names are the long names, the short aliases and the callback. getCommand finds
        // aliases because registerCommand maps them too.
        for (String command : new String[]{"pixelevent", "pe", "pixeleventadmin", "pea", "pixeleventadminrandom", "pear", "pixeleventcallback"}) {
            assertNotNull(Host.server.func_71187_D().getCommand(command), command);
        }
        assertTrue(Host.file("logs/latest.log").contains("Commands loaded !"));
    }
}
