// Stand-in for Minecraft 1.12.2's TextComponentString: carries its text, style and siblings.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class TextComponentString implements ITextComponent {
    private final String text;
    private final Style style = new Style();
    private final List<ITextComponent> siblings = new ArrayList<>();

    public TextComponentString(String text) {
        this.text = text;
    }

    @Override
    public Style func_150256_b() {
        return style;
    }

    @Override
    public ITextComponent func_150257_a(ITextComponent sibling) {
        // Adds it as is; the game also sets this style as the sibling's parent.
        siblings.add(sibling);
        return this;
    }

    @Override
    public String func_150261_e() {
        return text;
    }

    @Override
    public List<ITextComponent> func_150253_a() {
        return siblings;
    }
}
