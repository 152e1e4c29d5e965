package fr.lorlanex.pixelevent;

import fr.lorlanex.pixelevent.commands.PixelEventCmdAdmin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Loader;

/**
 * The stand-in server with the mod loaded, started once per test JVM (each test class has its
 * own) in a temporary folder, and fed console lines as a person types them.
 */
final class Host {
    static MinecraftServer server;
    static File dir;

    static void start(String... plugins) throws Exception {
        dir = Files.createTempDirectory("pixelevent").toFile();
        server = new MinecraftServer(dir, plugins);
        Loader.loadMod(server, PixelEvent.class.getName());
    }

    /** Starts it with Steve and the op Admin online. */
    static void startWithPlayers(String plugin) throws Exception {
        start(plugin);
        run("join Steve", "join Admin", "op Admin");
    }

    /** The default settings, and what Steve and Admin were sent so far forgotten. */
    static void fresh() {
        defaults();
        sent("Steve");
        sent("Admin");
    }

    static void stopEvent() {
        if (PixelEventCmdAdmin.start) {
            run("pea stop");
        }
    }

    static void run(String... lines) {
        for (String line : lines) {
            server.runLine(line);
        }
    }

    static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
        }
    }

    /** What the player was sent since the last call. */
    static List<String> sent(String player) {
        EntityPlayerMP online = server.func_184103_al().func_152612_a(player);
        List<String> lines = new ArrayList<>(online.received);
        online.received.clear();
        return lines;
    }

    static String file(String path) throws IOException {
        return new String(Files.readAllBytes(new File(dir, path).toPath()), StandardCharsets.UTF_8);
    }

    /** Sets a value as an admin editing the file. */
    static void set(Configuration config, String category, String key, String value) {
        config.getCategory(category).get(key).set(value);
        config.save();
    }

    static void setList(Configuration config, String category, String key, String... values) {
        config.getCategory(category).get(key).set(values);
        config.save();
    }

    static String[] list(String category, String key) {
        PixelEvent.config.load();
        return PixelEvent.config.getCategory(category).get(key).getStringList();
    }

    static String value(String category, String key) {
        PixelEvent.config.load();
        return PixelEvent.config.getCategory(category).get(key).getString();
    }

    /** The settings a fresh install has. */
    static void defaults() {
        for (String key : new String[]{"typewhitelist", "typeblacklist", "ballwhitelist", "ballblacklist"}) {
            setList(PixelEvent.config, "general", key);
        }
        set(PixelEvent.config, "general", "event", "Capture");
        set(PixelEvent.config, "general", "pokemon", "all");
        set(PixelEvent.config, "general", "timer", "5");
        set(PixelEvent.config, "general", "enablebossbar", "false");
        set(PixelEvent.config, "general", "goal", "0");
        set(PixelEvent.config, "area", "allowwilderness", "true");
        set(PixelEvent.config, "area", "allowclaim", "false");
        setList(PixelEvent.config, "area", "whitelistclaim");
        setList(PixelEvent.config, "area", "blacklistclaim");
    }
}
