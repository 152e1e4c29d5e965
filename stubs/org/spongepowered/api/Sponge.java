// Stand-in for Sponge API 7's Sponge: the server seen through Sponge, and the plugins present.
package org.spongepowered.api;

import net.minecraftforge.fml.common.FMLCommonHandler;

import org.spongepowered.api.plugin.PluginManager;

public class Sponge {
    private static final PluginManager PLUGIN_MANAGER = new PluginManager();

    public static Server getServer() {
        return FMLCommonHandler.instance().getMinecraftServerInstance();
    }

    public static PluginManager getPluginManager() {
        return PLUGIN_MANAGER;
    }
}
