// Stand-in for Minecraft 1.12.2's Item and its registry: each item is registered under its id when
// made, and the server makes them all (its own, then Pixelmon's) before it loads the mod.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class Item {
    private static final Map<String, Item> REGISTRY = new HashMap<>();

    private final ResourceLocation registryName;

    public Item(String id) {
        this.registryName = new ResourceLocation(id);
        REGISTRY.put(registryName.toString(), this);
    }

    public static Item func_111206_d(String id) {
        return REGISTRY.get(new ResourceLocation(id).toString());
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
