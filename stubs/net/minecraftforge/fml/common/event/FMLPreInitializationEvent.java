// Stand-in for FML's pre-init event: the config folder and the mod's logger.
package net.minecraftforge.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {
    private final File configDirectory;
    private final Logger log;

    public FMLPreInitializationEvent(File configDirectory, Logger log) {
        this.configDirectory = configDirectory;
        this.log = log;
    }

    public File getModConfigurationDirectory() {
        return configDirectory;
    }

    public Logger getModLog() {
        return log;
    }
}
