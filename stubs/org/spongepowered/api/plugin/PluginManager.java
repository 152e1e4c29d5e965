// Stand-in for Sponge API 7's PluginManager: answers from the server's start arguments.
package org.spongepowered.api.plugin;

import net.minecraftforge.fml.common.Loader;

public class PluginManager {
    public boolean isLoaded(String id) {
        return Loader.isModLoaded(id);
    }
}
