// Stand-in for Minecraft 1.12.2's InventoryPlayer: the mod only hands it on to its container.
package net.minecraft.entity.player;

public class InventoryPlayer {
}
