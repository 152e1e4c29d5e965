// Stand-in for Minecraft 1.12.2's EntityPlayer: only what this mod calls.
package net.minecraft.entity.player;

import com.flowpowered.math.vector.Vector3d;

import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class EntityPlayer extends Entity implements ICommandSender {
    protected EntityPlayer(World world, Vector3d position, UUID uuid) {
        super(world, position, uuid);
    }

    public UUID getPersistentID() {
        return getUniqueId();
    }
}
