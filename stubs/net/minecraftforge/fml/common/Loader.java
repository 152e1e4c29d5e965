// Stand-in for FML's Loader: knows the mods and plugins present and loads the @Mod class, calling
// its @Mod.EventHandler methods with the pre-init, init, post-init and server-starting events.
package net.minecraftforge.fml.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.simple.SimpleLogger;
import org.apache.logging.log4j.util.PropertiesUtil;

public class Loader {
    /**
     * A fixed, editable set, unlike FML, which lists the mods it found; "sponge" and "pixelmon"
     * count as present from the start.
     */
    public static final Set<String> present = new LinkedHashSet<>(Arrays.asList("sponge", "pixelmon"));

    public static boolean isModLoaded(String modid) {
        return present.contains(modid);
    }

    public static void loadMod(MinecraftServer server, String modClass) throws Exception {
        Class<?> type = Class.forName(modClass);
        String modid = type.getAnnotation(Mod.class).modid();
        Object mod = type.getDeclaredConstructor().newInstance();
        SimpleLogger log = new SimpleLogger(modid, Level.INFO, true, false, false, false, null, null, PropertiesUtil.getProperties(), System.out);
        Object[] events = {new FMLPreInitializationEvent(server.func_71209_f("config"), log), new FMLInitializationEvent(), new FMLPostInitializationEvent(), new FMLServerStartingEvent(server)};
        for (Object event : events) {
            for (Method handler : type.getMethods()) {
                if (handler.isAnnotationPresent(Mod.EventHandler.class) && handler.getParameterTypes()[0].isInstance(event)) {
                    try {
                        handler.invoke(mod, event);
                    } catch (InvocationTargetException e) {
                        throw (Exception) e.getCause();
                    }
                }
            }
        }
    }
}
