// Stand-in for the Minecraft 1.12.2 dedicated server with Forge, SpongeForge, Pixelmon and a claim
// plugin: it is the host the mod runs in, not rebuilt. It loads the @Mod class named in its
// arguments as FML does, ticks 20 times a second and takes console lines (see README.md).
package net.minecraft.server;

import com.flowpowered.math.vector.Vector3d;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.BeatWildPixelmonEvent;
import com.pixelmonmod.pixelmon.api.events.CaptureEvent;
import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;
import com.pixelmonmod.pixelmon.config.PixelmonBlocks;
import com.pixelmonmod.pixelmon.config.PixelmonItems;
import com.pixelmonmod.pixelmon.config.PixelmonItemsHeld;
import com.pixelmonmod.pixelmon.config.PixelmonItemsPokeballs;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;
import com.pixelmonmod.pixelmon.entities.pokeballs.EntityPokeBall;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.items.EnumPokeballs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Optional;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.network.play.client.CPacketCloseWindow;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.world.World;
import net.minecraft.world.WorldClaim;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.spongepowered.api.Server;
import org.spongepowered.api.entity.living.player.Player;

/**
 * Runs a console harness rather than a game server: main builds it and loads the mod, a daemon
 * thread queues stdin lines, and each tick drains them between the START and END events; a line
 * that is not one of its own words goes to the command handler as the server.
 */
public class MinecraftServer implements ICommandSender, Server {
    private final File dir;
    private final CommandHandler commandManager = new CommandHandler(this);
    private final PlayerList playerList = new PlayerList();
    public final World world = new World("world");
    private final Queue<String> console = new ConcurrentLinkedQueue<>();
    private volatile boolean running = true;

    /**
     * Starts the server in dir: the log is written anew, the items are registered (Minecraft's,
     * then Pixelmon's) and the mods and plugins present are named in the log, one line each.
     */
    public MinecraftServer(File dir, String... present) throws IOException {
        this.dir = dir;
        File log = new File(dir, "logs/latest.log");
        log.getParentFile().mkdirs();
        OutputStream file = new FileOutputStream(log);
        System.setOut(tee(System.out, file));
        System.setErr(tee(System.err, file));
        FMLCommonHandler.instance().setServer(this);
        // Loading each holder class makes and registers its items.
        Object[] registered = {Items.field_151045_i, Blocks.field_150397_co, PixelmonItems.hourglassGold, PixelmonItemsHeld.normalGem, PixelmonItemsPokeballs.pokeBall, PixelmonBlocks.pc};
        Loader.present.addAll(Arrays.asList(present));
        for (String mod : Loader.present) {
            System.out.println("Found mod or plugin: " + mod);
        }
    }

    private static PrintStream tee(OutputStream console, OutputStream file) {
        return new PrintStream(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                console.write(b);
                file.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                console.write(b, off, len);
                file.write(b, off, len);
            }
        }, true);
    }

    /** Arguments: the @Mod class, then the other mods or plugins present. */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(new File(System.getProperty("user.dir")), Arrays.copyOfRange(args, 1, args.length));
        Loader.loadMod(server, args[0]);
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    server.console.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            server.console.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        System.out.println("Done! Type a command, or: join, op, tp, claim, capture, defeat, click, close, tab, as, stop");
        while (server.running) {
            // A tick that runs long starts the next one at once with no catch-up, while the game's
            // loop runs extra ticks to make up lost time.
            long next = System.currentTimeMillis() + 50;
            server.tick();
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
        System.out.println("Stopping the server");
        System.exit(0);
    }

    /** One tick: phase START, then the console lines that came in, then phase END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (String line = console.poll(); line != null; line = console.poll()) {
            runLine(line);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /** Runs one console line. */
    public void runLine(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "stop":
                    running = false;
                    break;
                case "as":
                    commandManager.func_71556_a(player(words[1]), String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
                    break;
                case "join":
                    join(words[1]);
                    break;
                case "op":
                    player(words[1]).op = true;
                    System.out.println("Made " + words[1] + " a server operator");
                    break;
                case "tp":
                    // Sets the position directly, so no move or teleport event is posted as a
                    // teleport in the game would.
                    player(words[1]).position = new Vector3d(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                    break;
                case "claim": {
                    WorldClaim claim = new WorldClaim(WorldClaim.Type.valueOf(words[1].toUpperCase()), Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5]));
                    world.claims.add(claim);
                    System.out.println("Claim " + claim.getUniqueId());
                    break;
                }
                case "capture": {
                    EntityPlayerMP player = player(words[1]);
                    EntityPixelmon pokemon = new EntityPixelmon(player.world, player.position, species(words[2]));
                    EntityPokeBall pokeball = new EntityPokeBall(player.world, player.position, EnumPokeballs.valueOf(words[3]));
                    // Only the capture event is posted: nothing is thrown, and the pokemon joins
                    // no party as in Pixelmon.
                    Pixelmon.EVENT_BUS.post(new CaptureEvent.SuccessfulCapture(player, pokeball, pokemon));
                    world.entities.removeAll(Arrays.asList(pokemon, pokeball));
                    break;
                }
                case "defeat": {
                    EntityPlayerMP player = player(words[1]);
                    EntityPixelmon pokemon = new EntityPixelmon(player.world, player.position, species(words[2]));
                    Pixelmon.EVENT_BUS.post(new BeatWildPixelmonEvent(player, new WildPixelmonParticipant(pokemon)));
                    world.entities.remove(pokemon);
                    break;
                }
                case "click": {
                    EntityPlayerMP player = player(words[1]);
                    // Calls the container directly, skipping the window id check the game's
                    // click-packet handler makes.
                    player.field_71070_bA.func_184996_a(Integer.parseInt(words[2]), 0, ClickType.PICKUP, player);
                    break;
                }
                case "close": {
                    EntityPlayerMP player = player(words[1]);
                    player.field_71135_a.func_147356_a(new CPacketCloseWindow(player.field_71070_bA.field_75152_c));
                    break;
                }
                case "tab": {
                    // What the client's tab key asks for: the completions of the last word typed.
                    String[] typed = line.replaceFirst("^\\s*tab +\\S+ +/?", "").split(" ", -1);
                    ICommand command = commandManager.getCommand(typed[0]);
                    System.out.println(command.func_184883_a(this, player(words[1]), Arrays.copyOfRange(typed, 1, typed.length), null));
                    break;
                }
                default:
                    commandManager.func_71556_a(this, line);
            }
        } catch (RuntimeException e) {
            System.out.println("Can't run '" + line + "': " + e);
        }
    }

    private EntityPlayerMP player(String name) {
        EntityPlayerMP player = playerList.func_152612_a(name);
        if (player == null) {
            throw new IllegalArgumentException("no player named " + name + " is online");
        }
        return player;
    }

    private static EnumSpecies species(String name) {
        return EnumSpecies.getFromName(name).orElseThrow(() -> new IllegalArgumentException("no species named " + name));
    }

    private void join(String name) {
        // A join for a name already online, in any case, does nothing; the game instead
        // disconnects the older connection.
        if (playerList.func_152612_a(name) == null) {
            EntityPlayerMP player = new EntityPlayerMP(this, world, name);
            playerList.func_181057_v().add(player);
            System.out.println(name + " joined the game");
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        }
    }

    /** A text as a client shows it: formatting codes taken out, click actions after their text. */
    public static String plain(ITextComponent component) {
        StringBuilder shown = new StringBuilder(TextFormatting.func_110646_a(component.func_150261_e()));
        ClickEvent click = component.func_150256_b().func_150235_h();
        if (click != null) {
            // Any action but running a command is shown as open; a run action on "Go" with "/warp"
            // gives "Go [run /warp]".
            shown.append(click.func_150669_a() == ClickEvent.Action.RUN_COMMAND ? " [run " : " [open ").append(click.func_150668_b()).append("]");
        }
        for (ITextComponent sibling : component.func_150253_a()) {
            shown.append(plain(sibling));
        }
        return shown.toString();
    }

    public CommandHandler func_71187_D() {
        return commandManager;
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public String[] func_71213_z() {
        return playerList.func_181057_v().stream().map(EntityPlayerMP::func_70005_c_).toArray(String[]::new);
    }

    public File func_71209_f(String name) {
        return new File(dir, name);
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        // The game's server logs the unformatted text, codes included, with no click actions.
        System.out.println(plain(component));
    }

    @Override
    public String func_70005_c_() {
        return "Server";
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return true;
    }

    @Override
    public MinecraftServer func_184102_h() {
        return this;
    }

    @Override
    public Optional<org.spongepowered.api.world.World> getWorld(String name) {
        // Only this one world is looked up; the game's server also holds the Nether, the End and
        // other loaded worlds.
        return Optional.of((org.spongepowered.api.world.World) world).filter(w -> world.func_72912_H().func_76065_j().equals(name));
    }

    @Override
    public Optional<org.spongepowered.api.world.World> getWorld(UUID uuid) {
        return Optional.of((org.spongepowered.api.world.World) world).filter(w -> w.getUniqueId().equals(uuid));
    }

    @Override
    public Optional<Player> getPlayer(String name) {
        return Optional.ofNullable(playerList.func_152612_a(name));
    }

    @Override
    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(playerList.func_181057_v());
    }
}
