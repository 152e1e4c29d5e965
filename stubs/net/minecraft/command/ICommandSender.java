// Stand-in for Minecraft 1.12.2's ICommandSender: only what this mod calls.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {
    void func_145747_a(ITextComponent component);

    String func_70005_c_();

    boolean func_70003_b(int permLevel, String commandName);

    MinecraftServer func_184102_h();
}
