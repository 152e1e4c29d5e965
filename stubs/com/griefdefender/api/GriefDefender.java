// Stand-in for GriefDefender: its core, answering from the stand-in world's claims.
package com.griefdefender.api;

public class GriefDefender {
    private static final Core CORE = new Core();

    public static Core getCore() {
        return CORE;
    }
}
