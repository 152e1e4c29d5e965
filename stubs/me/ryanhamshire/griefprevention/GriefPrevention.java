// Stand-in for GriefPrevention for Sponge: its API, answering from the stand-in world's claims.
package me.ryanhamshire.griefprevention;

import me.ryanhamshire.griefprevention.api.GriefPreventionApi;

public class GriefPrevention {
    private static final GriefPreventionApi API = new GriefPreventionApi();

    public static GriefPreventionApi getApi() {
        return API;
    }
}
