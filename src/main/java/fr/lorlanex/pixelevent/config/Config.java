/*
 * Holds the event, area and reward settings in static fields and fills them from the main
 * Configuration. readConfig loads the file and then runs each init method. Each init method
 * fetches its keys with the Configuration getters, which add any missing key with the field's
 * current value as default and the given description. The file is saved afterwards if anything
 * changed. reloadConfig only saves and reloads the main, language and pear Configuration objects
 * and does not refresh these fields.
 */
package fr.lorlanex.pixelevent.config;

import fr.lorlanex.pixelevent.PixelEvent;

import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.Level;

public class Config
{

	// General settings
	private static final String CATEGORY_GENERAL = "general";
	/**
	 * Starting values double as defaults. Each getter call passes the field itself, so a key
	 * missing from the file is created with whatever the field holds at that moment, which after
	 * an earlier read is the last value read.
	 */
	private static String event = "Capture";
	private static String pokemon = "all";
	private static String[] typewhitelist = new String[]{};
	private static String[] typeblacklist  = new String[]{};
	private static String[] ballwhitelist  = new String[]{};
	private static String[] ballblacklist  = new String[]{};
	private static int timer = 5;
	private static boolean enablebossbar = false;
	private static int goal = 0;

	// Area
	private static final String CATEGORY_AREA = "area";
	private static boolean allowwilderness = true;
	private static boolean allowclaim = false;
	private static String[] whitelistclaim = new String[]{};
	private static String[] blacklistclaim = new String[]{};

	//Rewards section
	private static final String CATEGORY_REWARD = "reward";
	/**
	 * Default reward commands carry the %player% token, one list per top-five rank and
	 * rewardplaying for other participants.
	 */
	private static String[] rewardfirst = new String[]{ "give %player% minecraft:diamond 20" };
	private static String[] rewardsecond =  new String[]{"give %player% minecraft:diamond 15"};
	private static String[] rewardthirth =  new String[]{"give %player% minecraft:diamond 10"};
	private static String[] rewardfourth =  new String[]{"give %player% minecraft:diamond 5"};
	private static String[] rewardfifth =  new String[]{"give %player% minecraft:diamond 3"};
	private static String[] rewardplaying =  new String[]{"give %player% minecraft:diamond 1"};
	private static int minscorerewardplaying = 10;
	private static String[] rewardlevel = new String[]{};


	/**
	 * Read the configuration file and initialize all the config
	 */
	public static void readConfig()
	{

		Configuration cfg = PixelEvent.config;
		try
		{
			cfg.load();
			initGeneralConfig(cfg);
			initAreaConfig(cfg);
			initRewardConfig(cfg);
		}
		catch (Exception e1)
		{
			// Any exception during loading or reading is logged instead of thrown, so fields not
			// yet reached keep their previous values.
			PixelEvent.logger.log(Level.ERROR, "Problem loading config file!", e1);
		}
		finally
		{
			// Runs even after a failure, so keys created before the error are still written to the
			// file.
			if (cfg.hasChanged())
			{
				cfg.save();
			}
		}
	}

	/**
	 * Load general config
	 * @param cfg file to read and load
	 */
	private static void initGeneralConfig(Configuration cfg)
	{
		cfg.addCustomCategoryComment(CATEGORY_GENERAL, "General configuration");

		// The bounds 1 to 10080 minutes span 7 × 24 × 60, one week.
		timer = cfg.getInt("timer", CATEGORY_GENERAL, timer, 1, 10080, "Timer of the event in minutes");
		event = cfg.getString("event", CATEGORY_GENERAL, event, "Type of event : Capture or Kill");
		pokemon = cfg.getString("pokemon", CATEGORY_GENERAL, pokemon, "You can put a pokemon name to allow only this pokemon during the event, or leave it to <all> to allow all pokemons");
		typeblacklist = cfg.getStringList("typeblacklist", CATEGORY_GENERAL, typeblacklist, "Put here types your players can't catch/kill for the event ex: Water");
		typewhitelist = cfg.getStringList("typewhitelist", CATEGORY_GENERAL, typewhitelist, "Put here types your plaers need to catch/kill ex: Water");
		enablebossbar = cfg.getBoolean("enablebossbar",CATEGORY_GENERAL,enablebossbar,"Set true to  display bossbar during the event");
		ballblacklist = cfg.getStringList("ballblacklist", CATEGORY_GENERAL, ballblacklist, "Put here balls your players can't use for the event ex: Masterball");
		ballwhitelist = cfg.getStringList("ballwhitelist", CATEGORY_GENERAL, ballwhitelist, "Put here ball you want force player to use ex: Masterball");
		goal = cfg.getInt("goal",CATEGORY_GENERAL, goal,0,100000,"Set a goal if you want to stop the event when player reach it. Leave 0 to use only the timer");

	}

	/**
	 * Load area config
	 * @param cfg file to read and load
	 */
	private static void initAreaConfig(Configuration cfg)
	{
		cfg.addCustomCategoryComment(CATEGORY_AREA, "Area configuration");

		allowwilderness = cfg.getBoolean("allowwilderness", CATEGORY_AREA, allowwilderness, "Set to true to allow event work in wilderness");
		allowclaim = cfg.getBoolean("allowclaim", CATEGORY_AREA, allowclaim, "Set to true to allow event work in all claim");
		whitelistclaim = cfg.getStringList("whitelistclaim", CATEGORY_AREA, whitelistclaim, "Add claim uuid that you want to make it work");
		blacklistclaim = cfg.getStringList("blacklistclaim", CATEGORY_AREA, blacklistclaim, "Add claim uuid that you want to deny in the claim");

	}

	/**
	 * Load reward config
	 * @param cfg file to read and load
	 */
	private static void initRewardConfig(Configuration cfg)
	{
		cfg.addCustomCategoryComment(CATEGORY_REWARD, "Reward configuration");

		rewardfirst = cfg.getStringList("rewardfirst", CATEGORY_REWARD, rewardfirst, "Reward cmd for the winner");
		rewardsecond = cfg.getStringList("rewardsecond", CATEGORY_REWARD, rewardsecond, "Reward cmd for the second player");
		rewardthirth = cfg.getStringList("rewardthirth", CATEGORY_REWARD, rewardthirth, "Reward cmd for the thirth player");
		rewardfourth = cfg.getStringList("rewardfourth", CATEGORY_REWARD, rewardfourth, "Reward cmd for the fourth player");
		rewardfifth = cfg.getStringList("rewardfifth", CATEGORY_REWARD, rewardfifth, "Reward cmd for the fifth player");
		rewardplaying = cfg.getStringList("rewardplaying", CATEGORY_REWARD, rewardplaying, "Reward cmd for the all player that do the event/Not execute to the top 5");
		// Given bounds 1 to 9000, unlike goal, whose lower bound is 0.
		minscorerewardplaying = cfg.getInt("minscorerewardplaying",CATEGORY_REWARD, minscorerewardplaying,1,9000,"How many point player must have to get the rewardplaying reward ?");
		rewardlevel = cfg.getStringList("rewardlevel", CATEGORY_REWARD, rewardlevel, "Add reward for each level player will have. Format : amount;cmd");

	}

	/**
	 * Reload pixelevent config
	 */
	public static void reloadConfig()
	{
		Configuration cfg = PixelEvent.config;
		Configuration cfglang = PixelEvent.lang;
		Configuration cfgpear = PixelEvent.configpear;

		// Each file is saved only when it holds unsaved changes and is then reloaded from disk, so
		// in-memory edits survive the reload; the three files are handled independently.
		if (cfg.hasChanged()) {
			cfg.save();
		}
		cfg.load();

		if (cfglang.hasChanged()) {
			cfglang.save();
		}
		cfglang.load();

		if (cfgpear.hasChanged()) {
			cfgpear.save();
		}
		cfgpear.load();
	}
}
