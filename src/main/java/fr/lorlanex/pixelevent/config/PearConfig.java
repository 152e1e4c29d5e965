/*
 * Loads four string lists from the general category of PixelEvent.configpear: type and ball
 * whitelists and blacklists. readConfig loads the file, initGeneralConfig reads each list with the
 * current array as default, and the file is saved only when reading added or changed a key.
 */
package fr.lorlanex.pixelevent.config;

import fr.lorlanex.pixelevent.PixelEvent;

import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.Level;

public class PearConfig {
    private static final String CATEGORY_GENERAL = "general";
    /**
     * Arrays start empty, so a first run writes each key as an empty list; entries are free text
     * such as Water or Masterball and are not checked here.
     */
    private static String[] typewhitelist = new String[] {};
    private static String[] typeblacklist = new String[] {};
    private static String[] ballwhitelist = new String[] {};
    private static String[] ballblacklist = new String[] {};
	
    public static void readConfig() {
        Configuration cfg = PixelEvent.configpear;
        try {
            cfg.load();
            initGeneralConfig(cfg);
        } catch (Exception exception) {
            PixelEvent.logger.log(Level.ERROR, "Problem loading config file!", exception);
        } finally {
            if (cfg.hasChanged())
                cfg.save();
        }
    }
    
    /**
     * Each getStringList returns the file's list when the key exists; otherwise it records and
     * returns the current array, so a key deleted between reloads is rewritten with the last
     * loaded list.
     */
    private static void initGeneralConfig(Configuration cfg) {
        cfg.addCustomCategoryComment(CATEGORY_GENERAL, "General configuration");
        typeblacklist  = cfg.getStringList("typeblacklist", CATEGORY_GENERAL, typeblacklist, "Put here types your players can't catch/kill for the event ex: Water");
        typewhitelist  = cfg.getStringList("typewhitelist", CATEGORY_GENERAL, typewhitelist, "Put here types your plaers need to catch/kill ex: Water");
        ballblacklist  = cfg.getStringList("ballblacklist", CATEGORY_GENERAL, ballblacklist, "Put here balls your players can't use for the event ex: Masterball");
        ballwhitelist  = cfg.getStringList("ballwhitelist", CATEGORY_GENERAL, ballwhitelist, "Put here ball you want force player to use ex: Masterball");
    }
}
