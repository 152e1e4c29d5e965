// Stand-in for Minecraft 1.12.2's NBTTagString.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private final String data;

    public NBTTagString(String data) {
        this.data = data;
    }

    @Override
    public NBTTagString func_74737_b() {
        // Returns itself; the game's copy makes a new tag.
        return this;
    }

    @Override
    public String toString() {
        return data;
    }
}
