// Stand-in for Minecraft 1.12.2's ITextComponent: only what this mod and the stand-in call.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {
    Style func_150256_b();

    ITextComponent func_150257_a(ITextComponent sibling);

    /** The text of this component alone. */
    String func_150261_e();

    List<ITextComponent> func_150253_a();
}
