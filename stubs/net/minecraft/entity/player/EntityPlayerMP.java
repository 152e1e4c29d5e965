// Stand-in for Minecraft 1.12.2's EntityPlayerMP: a player on the server, with a name, a UUID, a
// position, an op flag and the window it has open. What the player is sent is printed on the
// console as "[<player>] <text>" and kept in received. In the game SpongeForge mixes Sponge's Player
// into it, so the mod's casts to Player hold.
package net.minecraft.entity.player;

import com.flowpowered.math.vector.Vector3d;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.play.server.SPacketCloseWindow;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import org.spongepowered.api.entity.living.player.Player;

public class EntityPlayerMP extends EntityPlayer implements Player {
    private final String name;
    private final MinecraftServer server;
    public boolean op;
    public final List<String> received = new ArrayList<>();

    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final Container field_71069_bz = new Container() {
        @Override
        public boolean func_75145_c(EntityPlayer player) {
            return true;
        }
    };
    public Container field_71070_bA = field_71069_bz;
    public int field_71139_cq;
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

    /** An offline-mode player: the UUID comes from the name, as the game makes it. */
    public EntityPlayerMP(MinecraftServer server, World world, String name) {
        super(world, new Vector3d(0, 64, 0), UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.server = server;
        this.name = name;
    }

    /** Shows a line to the player, formatting codes taken out: printed on the console and kept. */
    public void receive(String line) {
        line = TextFormatting.func_110646_a(line);
        received.add(line);
        System.out.println("[" + name + "] " + line);
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        receive(MinecraftServer.plain(component));
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return op;
    }

    @Override
    public MinecraftServer func_184102_h() {
        return server;
    }

    /** Closes the window on the client, then on the server. */
    public void func_71053_j() {
        field_71135_a.func_147359_a(new SPacketCloseWindow(field_71070_bA.field_75152_c));
        func_71128_l();
    }

    public void func_71128_l() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    /** Sends the window's properties: the containers here have none. */
    public void func_175173_a(Container container, IInventory inventory) {
    }

    /** Sends one slot: the client shows it with the rest when the whole window is sent. */
    public void func_71111_a(Container container, int slot, ItemStack stack) {
    }

    /** Sends the whole window: its title, then each slot that holds an item. */
    public void func_71110_a(Container container, NonNullList<ItemStack> items) {
        receive("window " + field_71135_a.openWindowTitle);
        for (int slot = 0; slot < items.size(); slot++) {
            if (!items.get(slot).func_190926_b()) {
                receive("  slot " + slot + ": " + items.get(slot));
            }
        }
    }

    @Override
    public Optional<UUID> getWorldUniqueId() {
        return Optional.of(world.getUniqueId());
    }

    @Override
    public Vector3d getPosition() {
        return position;
    }
}
