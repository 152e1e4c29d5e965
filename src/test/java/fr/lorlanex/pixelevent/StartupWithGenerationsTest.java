package fr.lorlanex.pixelevent;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/** Start-up when latest.log names PixelmonGenerations: no command, even with a claim plugin. */
class StartupWithGenerationsTest {

    @Test
    void registersNoCommand() throws Exception {
        Host.start("griefprevention", "PixelmonGenerations");
        assertNull(Host.server.func_71187_D().getCommand("pea"));
    }
}
