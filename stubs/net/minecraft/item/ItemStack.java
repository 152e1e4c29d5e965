// Stand-in for Minecraft 1.12.2's ItemStack: an item, its count and damage, and its NBT, where the
// game keeps a custom name and lore (display.Name, display.Lore).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0, 0);

    private final Item item;
    private final int count;
    private final int meta;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    public ItemStack(Block block) {
        this(block.item);
    }

    public ItemStack(Block block, int count, int meta) {
        this(block.item, count, meta);
    }

    /**
     * Empty when there is no item or the count is zero or less; the game also counts air as empty.
     */
    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count, meta);
        if (tag != null) {
            copy.tag = tag.func_74737_b();
        }
        return copy;
    }

    public NBTTagCompound func_190925_c(String key) {
        if (tag == null) {
            tag = new NBTTagCompound();
        }
        if (!(tag.tags.get(key) instanceof NBTTagCompound)) {
            tag.func_74782_a(key, new NBTTagCompound());
        }
        return (NBTTagCompound) tag.tags.get(key);
    }

    public ItemStack func_151001_c(String name) {
        func_190925_c("display").func_74782_a("Name", new NBTTagString(name));
        return this;
    }

    /** How the game shows the stack: its custom name or item id, then its lore lines. */
    @Override
    public String toString() {
        NBTTagCompound display = tag == null ? null : (NBTTagCompound) tag.tags.get("display");
        NBTBase name = display == null ? null : display.tags.get("Name");
        StringBuilder shown = new StringBuilder(name != null ? name.toString() : item.getRegistryName().toString());
        if (count != 1) {
            shown.append(" x").append(count);
        }
        NBTBase lore = display == null ? null : display.tags.get("Lore");
        if (lore instanceof NBTTagList) {
            for (NBTBase line : ((NBTTagList) lore).tags) {
                shown.append(" | ").append(line);
            }
        }
        return shown.toString();
    }
}
