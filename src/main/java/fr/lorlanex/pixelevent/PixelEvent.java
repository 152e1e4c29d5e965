/*
 * Sets up the server-side Forge mod through its lifecycle handlers. preInit registers AquaUI,
 * opens three Forge Configuration files in a "PixelEvent" folder under the mod configuration
 * directory, reads them, and creates the SQLite database file on first launch. init registers
 * HandlerEvent and builds the configuration pages, filling the type-to-gem map between the event
 * page and the ball page. onServerStart picks the claim plugin through Sponge and registers four
 * commands only when a claim plugin is found and latest.log has no line containing
 * "PixelmonGenerations". Other classes read the public static fields.
 */
package fr.lorlanex.pixelevent;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.enums.EnumType;

import de.norrerex.aquaapi.ui.api.AquaUI;

import fr.lorlanex.pixelevent.commands.PixelEventCallback;
import fr.lorlanex.pixelevent.commands.PixelEventCmd;
import fr.lorlanex.pixelevent.commands.PixelEventCmdAdmin;
import fr.lorlanex.pixelevent.commands.PixelEventCmdRandom;
import fr.lorlanex.pixelevent.config.Config;
import fr.lorlanex.pixelevent.config.Lang;
import fr.lorlanex.pixelevent.config.PearConfig;
import fr.lorlanex.pixelevent.config.SQL;
import fr.lorlanex.pixelevent.pixconfig.BallConfig;
import fr.lorlanex.pixelevent.pixconfig.EventConfig;
import fr.lorlanex.pixelevent.pixconfig.OtherConfig;
import fr.lorlanex.pixelevent.pixconfig.TimerConfig;
import fr.lorlanex.pixelevent.pixconfig.TypeConfig;
import fr.lorlanex.pixelevent.playergui.ResumeConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Scanner;
import java.util.TreeMap;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.Logger;
import org.spongepowered.api.Sponge;

@Mod(modid = PixelEvent.MODID, name = PixelEvent.MODNAME, version = PixelEvent.VERSION, acceptableRemoteVersions="*", acceptedMinecraftVersions = "[1.12.2]", dependencies = "required-after:pixelmon", serverSideOnly = true)
public class PixelEvent {
	
	public static final String MODID = "pixelevent";
	public static final String MODNAME = "PixelEvent";
	public static final String VERSION = "7.2.1";
	
	/**
	 * Holds "none", "gp" or "gd". Only onServerStart changes it, so any read before server start
	 * sees "none".
	 */
	public static String claimplugin = "none";
	
	public static Logger logger;
	
	/**
	 * These three Configuration fields stay null until preInit assigns them.
	 */
	public static net.minecraftforge.common.config.Configuration config;
    public static net.minecraftforge.common.config.Configuration configpear;
	public static net.minecraftforge.common.config.Configuration lang;
	
	/**
	 * JDBC URL of the SQLite file. For example, a directory path of "config/PixelEvent" gives
	 * "jdbc:sqlite:config/PixelEvent/PixelEvent.db".
	 */
	public static String path;
	
	/**
	 * Maps a type name from EnumType.getName to a gem item id. initTypes fills it during init, and
	 * the TreeMap keeps the keys in name order.
	 */
	public static TreeMap<String, String> itemfortype = new TreeMap<String, String>();
	
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
    	AquaUI.register();
    	
    	// The logger is assigned here and used later by onServerStart, so preInit must run first.
    	logger = event.getModLog();
    	
    	File directory = new File(event.getModConfigurationDirectory(), "PixelEvent");
    	
        config = new net.minecraftforge.common.config.Configuration(new File(directory.getPath(), "config.cfg"));
        configpear = new net.minecraftforge.common.config.Configuration(new File(directory.getPath(), "pear.cfg"));
        lang = new net.minecraftforge.common.config.Configuration(new File(directory.getPath(), "lang.cfg"));
        
        Config.readConfig();
        Lang.readConfig();
        PearConfig.readConfig();
    	
        // The file check comes before any connection is opened, because opening a SQLite JDBC
        // connection creates the file. As a result, createNewDatabase and SQL.connectionfirst run
        // only when PixelEvent.db is absent.
        File f = new File(directory.getPath(), "PixelEvent.db");
        path = "jdbc:sqlite:"+directory.getPath()+"/PixelEvent.db";
        if (!f.exists()) {
            createNewDatabase(path);
        }        
    }
    
    private void createNewDatabase(String path) {
		// Try-with-resources closes this connection. A SQLException is only printed, so preInit
		// carries on without a database.
		try (Connection conn = DriverManager.getConnection(path)) {
	            if (conn != null) {
	                DatabaseMetaData meta = conn.getMetaData();
	        		new SQL(path).connectionfirst();
	                System.out.println("The driver name is " + meta.getDriverName());
	                System.out.println("A new database has been created.");
	            }
	       } catch (SQLException e) {
	    	   System.out.println(e.getMessage());
	       }
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent e) {
        // Two separate HandlerEvent instances are registered, one on the Pixelmon event bus and
        // one on the Forge event bus.
        Pixelmon.EVENT_BUS.register(new HandlerEvent());
        MinecraftForge.EVENT_BUS.register(new HandlerEvent());
        
    	EventConfig.createEventPage();
    	// Runs after the event page is created and before the ball, type, timer, other and resume
    	// pages.
    	initTypes();
    	BallConfig.createBallPage();
    	TypeConfig.createTypePage();
    	TimerConfig.createTimerPage();
    	OtherConfig.createOtherPage();
    	ResumeConfig.createResumePage();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent e) {
    }
    
    @Mod.EventHandler
    public void onServerStart(FMLServerStartingEvent e) throws FileNotFoundException
    {
        // Without Sponge, claimplugin stays "none" and no commands are registered. GriefPrevention
        // is checked first, so it wins when both plugins are loaded.
        if(Loader.isModLoaded("sponge")) {
            // GriefPrevention is tested first, so "gp" wins when both plugins are loaded.
            if (Sponge.getPluginManager().isLoaded("griefprevention")) {
            	claimplugin = "gp";
            } else if (Sponge.getPluginManager().isLoaded("griefdefender")) {
            	claimplugin = "gd";
            }
        } 
    
    	
    	if(claimplugin.equals("none")){
        	logger.warn("Can't load the plugin, need GriefPrevention or GriefDefender !");
        }else {
    	
	    // Opens the file that the server resolves for "/logs/latest.log". If that file is missing,
	    // the FileNotFoundException escapes onServerStart, because the method declares it.
	    Scanner scanner = new Scanner(e.getServer().func_71209_f("/logs/latest.log"));
	    boolean result = false;
	    // Stops at the first line containing "PixelmonGenerations", so the rest of the log is not
	    // read after a match.
	    while(scanner.hasNextLine() && result == false) {
	        String line = scanner.nextLine();
	        if(line.contains("PixelmonGenerations")){
	           result = true;
	        }
	    }
	    scanner.close();
	    // The commands are registered only when no log line matched. If a match is found, no
	    // commands are registered and nothing is logged.
	    if(!result) {
			e.registerServerCommand(new PixelEventCmd());
			e.registerServerCommand(new PixelEventCmdAdmin());
			e.registerServerCommand(new PixelEventCmdRandom());
			e.registerServerCommand(new PixelEventCallback());
    		
            logger.info("Commands loaded !");
		}
    }
    }
    
	/**
	 * Returns the same value as claimplugin, which is "none" until onServerStart finds a claim
	 * plugin.
	 */
	public static String getApi() {
		return claimplugin;
	}
	
	/**
	 * Puts one gem id into itemfortype for each type that has a case. A type with no case gets no
	 * entry, so a lookup for it returns null. Calling the method again only overwrites the same
	 * keys.
	 */
	public void initTypes(){
		EnumType.getAllTypes().forEach(types -> {
			switch (types) {
			case Bug:
				itemfortype.put(types.getName(), "pixelmon:bug_gem");
				break;
			case Dark:
				itemfortype.put(types.getName(), "pixelmon:dark_gem");
				break;
			case Dragon:
				itemfortype.put(types.getName(), "pixelmon:dragon_gem");
				break;
			case Electric:
				itemfortype.put(types.getName(), "pixelmon:electric_gem");
				break;
			case Fairy:
				itemfortype.put(types.getName(), "pixelmon:fairy_gem");
				break;
			case Fighting:
				itemfortype.put(types.getName(), "pixelmon:fighting_gem");
				break;
			case Fire:
				itemfortype.put(types.getName(), "pixelmon:fire_gem");
				break;
			case Flying:
				itemfortype.put(types.getName(), "pixelmon:flying_gem");
				break;
			case Ghost:
				itemfortype.put(types.getName(), "pixelmon:ghost_gem");
				break;
			case Grass:
				itemfortype.put(types.getName(), "pixelmon:grass_gem");
				break;
			case Ground:
				itemfortype.put(types.getName(), "pixelmon:ground_gem");
				break;
			case Ice:
				itemfortype.put(types.getName(), "pixelmon:ice_gem");
				break;
			case Normal:
				itemfortype.put(types.getName(), "pixelmon:normal_gem");
				break;
			case Poison:
				itemfortype.put(types.getName(), "pixelmon:poison_gem");
				break;
			case Psychic:
				itemfortype.put(types.getName(), "pixelmon:psychic_gem");
				break;
			case Rock:
				itemfortype.put(types.getName(), "pixelmon:rock_gem");
				break;
			case Steel:
				itemfortype.put(types.getName(), "pixelmon:steel_gem");
				break;
			case Water:
				itemfortype.put(types.getName(), "pixelmon:water_gem");
				break;
			}
		});
	}
}
