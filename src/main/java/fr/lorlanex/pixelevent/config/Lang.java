/*
 * Holds every player-facing message and GUI label of the plugin as a static String with an English
 * default, and lets server owners reword them through the lang Configuration. readConfig loads
 * that file, then initGeneralConfig, initAdminConfig and initGuiConfig each read their keys from
 * one category, passing the field's current value as the default, so an absent key is created with
 * that text and a present key replaces the field. The finally block saves the file only when
 * reading added or altered something. Texts carry & markers followed by a code character and brace
 * placeholders such as {score}; no replacement of those placeholders happens in this class.
 */
package fr.lorlanex.pixelevent.config;

import fr.lorlanex.pixelevent.PixelEvent;

import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.Level;

/**
 * All state is static, so the values are shared by every caller and each readConfig overwrites
 * them in place; no instance is needed or created here.
 */
public class Lang {
    /**
     * Section names inside the lang file; each init method writes only under its own one, so
     * moving a key to another constant makes Forge treat it as a new entry while the old one stays
     * in the file.
     */
    private static final String CATEGORY_LANG = "lang";
    private static final String CATEGORY_LANG_ADMIN = "langadmin";
    private static final String CATEGORY_LANG_GUI = "langgui";
    
    /**
     * Defaults below matter only when the file lacks the matching key; once a key exists, the
     * file's text replaces the field at readConfig.
     */
    private static String prefix  = "&d[PixelEvent] ";
	private static String commandpenoscore  = "&cYou don't have point yet !";
	/**
	 * {score} is the placeholder for the player's point count, as the comment written to the file
	 * for command.pe.score states.
	 */
	private static String commandpescore  = "&aYou have &e{score} &apoint(s).";
	private static String eventsuccess  = "&aYou win 1 point with PixelEvent ! Do /pe info for more information !";
	private static String eventnothere  = "&cYou can't participate to the event in this area !";
	private static String eventnomatch  = "&cYou don't meet the requirements to get a point for this event, check /pe info!";
	/**
	 * Carries two placeholders, {mtimeleft} and {stimeleft}, so the remaining time is shown as
	 * separate minute and second parts rather than as one number.
	 */
	private static String bossbar  = "PixelEvent - Time left : {mtimeleft} minute(s) and {stimeleft} second(s)";
	/**
	 * {level} stands for the amount of points the player has to exceed, per the file comment for
	 * event.levelreward.
	 */
	private static String levelreward  = "&aYou get the reward of the level {level}!";
	private static String wrongcmd = "&cWrong command";
	private static String cantseeleaderboard = "&cYou can't see the leaderboard during the event ! ";
	private static String eventstarted = "&eAn event has started, /pe info!";
	/**
	 * Three separate end messages, so the stop reason can be worded differently: a manual stop,
	 * the timer running out, and a player reaching the goal.
	 */
	private static String eventstopped = "&cThe event has been stopped!";
	private static String eventstoppedtime = "&aEvent ended, time over!";
	private static String eventstoppedgoal = "&aEvent ended, a player reach the goal!";
	
	// ADMIN //
	private static String checkwiki = "&eCheck the wiki with the following link :";
	private static String reload = "&aPixelEvent's config/lang reloaded!";
	private static String notclaim = "&cNot a claim";
	private static String alreadyinlist = "&cAlready in the list";
	private static String notinlist = "&cNot in the list";
	private static String claimaddw = "&aClaim added to the whitelist";
	private static String claimaddb = "&aClaim added to the blacklist";
	private static String claimdelw = "&aClaim removed from the whitelist";
	private static String claimdelb = "&aClaim removed from the blacklist";
	/**
	 * {choice} is the placeholder for the chosen Pokemon; this text lives under the langadmin
	 * category as setpokemon.
	 */
	private static String setpokemon = "&aPokemon for the event set to &e{choice}";
	private static String randomset = "&aConfig random set, do /pe info!";
	private static String pokemonerror = "&cNot a valid pokemon";
	private static String alreadyinblacklist = "&cThis claim is already in the blacklist!";
	private static String alreadyinwhitelist = "&cThis claim is already in the whitelist!";
	
	// GUI EVENT //
	private static String validate = "&aValidate";
	private static String resetconfig = "&eReset the config";
	/**
	 * Its wording states the rule shown to the admin: the config cannot be validated while the
	 * blacklist and whitelist sizes are both greater than 1.
	 */
	private static String cantvalidate = "&cCan't validate the config. The blacklist and the whitelist size are both greater than 1";
	private static String capture = "&eCapture";
	private static String kill = "&eKill";
	private static String eventselected = "&aThis event is selected";
	private static String eventnotselected = "&cThis event is not selected";
	private static String eventmenuname = "&cConfig Event";
	
	// GUI BALL //
	private static String ballwhitelisted = "&eWhitelisted";
	private static String ballblacklisted = "&eBlacklisted";
	private static String ballnotinconfig = "&aNot in the config";
	private static String ballmenuname = "&cConfig Ball";
	
	// GUI TYPE //
	private static String typewhitelisted = "&eWhitelisted";
	private static String typeblacklisted = "&eBlacklisted";
	private static String typenotinconfig = "&aNot in the config";
	private static String typemenuname = "&cConfig Type";
	
	// GUI TIMER //
	private static String timermenuname = "&cConfig Timer";
	/**
	 * {minutes} holds the timer value shown in the timer menu.
	 */
	private static String timeractualvalue = "&aActual value : &b {minutes} minutes &6Click here to validate!";
	
	// GUI CLAIM //
	private static String sizewhitelistclaim = "&aActually &6{claimlistsize} &awhitelised claim(s).";
	private static String sizeblacklistclaim = "&aActually &6{claimlistsize} &ablacklised claim(s).";
	private static String wilderness = "&aWilderness";
	private static String leaderboard = "&aLeaderboard during the event";
	private static String bossbarname = "&aBossbar";
	private static String clearwhitelist = "&aClear whitelist claim";
	private static String clearblacklist = "&aClear blacklist claim";
	private static String claims = "Claims";
	private static String wildernessallowed = "&aWilderness is ALLOWED";
	private static String wildernessdenied = "&cWilderness is DENIED";
	private static String leaderboardallowed = "&aLeaderboard is ALLOWED";
	private static String leaderboarddenied = "&cLeaderboard is DENIED";
	private static String bossbarenable = "&aBossbar is ENABLE";
	private static String bossbardisable = "&cBossbar is DISABLE";
	private static String claimallowed = "&aClaims are ALLOWED";
	private static String claimdenied = "&cClaims are DENIED";
	/**
	 * Toggle labels describe what a click would do, not the current state: toggleenable is meant
	 * for a setting that is on and offers to disable it, toggledisable the reverse, and the
	 * allow/deny pair works the same way.
	 */
	private static String toggleenable = "&aClick to &cDISABLE";
	private static String toggledisable = "&cClick to &aENABLE";
	private static String toggleallowed = "&aClick to &cDENY";
	private static String toggledeny = "&cClick to &aALLOW";
	
	// GUI OTHER //
	private static String othermenuname = "&cConfig Other";
	/**
	 * {goal} is the point target; timergoal is the matching text for the mode where the best score
	 * wins.
	 */
	private static String pointsgoal = "&eFirst player to &6{goal} &epoints before the end of the event";
	private static String timergoal = "&eGet the best score to be on the leaderboard!";
	private static String pokemon = "&aPokemon";
	/**
	 * {pokemon} is the name of the only Pokemon allowed; lorepokemonall is the alternative text
	 * when there is no such limit.
	 */
	private static String lorepokemonallowed = "&6{pokemon} &eonly is allowed!";
	private static String lorepokemonall = "&aNo restriction";
	private static String closemenu = "&aClose";
	private static String time = "&6Timer";
	private static String timeremaining = "&6Time remaining :";
	/**
	 * timerifrun takes both {minutes} and {seconds}, while timerifnotrun takes only {minutes}.
	 */
	private static String timerifrun = "&b{minutes} minutes and {seconds} seconds.";
	private static String timerifnotrun = "Time : &b{minutes}";
	
	// GUI RESUME //
	private static String resumemenuname = "&cInformations";
	private static String ball = "&aNo ball restriction";
	private static String ballwhitelist = "&cBalls must be used";
	private static String ballblacklist = "&cBalls not allowed";
	private static String loreblacklist = "&eClick to see it";
	private static String ballwhitelistinfo = "&aBall to use during the event";
	private static String ballblacklistinfo = "&cBall forbidden to use during the event";
	private static String type = "&aNo type restriction";
	private static String typewhitelist = "&cTypes must be captured/killed";
	private static String typeblacklist = "&cTypes not allowed";
	private static String typewhitelistinfo = "&aType you need to kill/capture during the event";
	private static String typeblacklistinfo = "&cType you can't kill/capture during the event";
	private static String close = "&aClose";
	private static String back = "&aBack";
	
    /**
     * cfg.load() must come first so that each getString sees the values stored in the file rather
     * than only the defaults. Any exception is logged instead of rethrown, so a failing read
     * leaves the fields it did not reach at their previous values.
     */
    public static void readConfig() {
        Configuration cfg = PixelEvent.lang;
        try {
            cfg.load();
            // The three readers are independent; if one throws, those after it are skipped, but
            // fields already read keep their new values.
            initGeneralConfig(cfg);
            initAdminConfig(cfg);
            initGuiConfig(cfg);
        } catch (Exception exception) {
            PixelEvent.logger.log(Level.ERROR, "Problem loading config file!", exception);
        } finally {
            // Saving only on change avoids rewriting the file at every load; a first run, when
            // every key is missing, adds all of them with their defaults and so triggers one save.
            // This check also runs after a caught exception, keeping keys added before the
            // failure.
            if (cfg.hasChanged())
                cfg.save();
        }
    }
	
	/**
	 * Keys here do not always match field names: commandpenoscore is stored as command.pe.noscore
	 * and eventsuccess as event.success, so renaming a field leaves the file key unchanged, while
	 * editing a key string makes the old entry unread.
	 */
	private static void initGeneralConfig(Configuration cfg) {
		cfg.addCustomCategoryComment(CATEGORY_LANG, "Language configuration");
		// If the file sets prefix to other text, that text replaces the field; if the key is
		// absent, getString records the current value, &d[PixelEvent] with its trailing space, and
		// returns it unchanged.
		prefix = cfg.getString("prefix", CATEGORY_LANG, prefix, "Prefix");
		commandpenoscore = cfg.getString("command.pe.noscore", CATEGORY_LANG, commandpenoscore, "");
		commandpescore = cfg.getString("command.pe.score", CATEGORY_LANG, commandpescore, "Key {score} for player point");
		eventsuccess = cfg.getString("event.success", CATEGORY_LANG, eventsuccess, "");
		eventnothere = cfg.getString("event.nothere", CATEGORY_LANG, eventnothere, "");
		eventnomatch = cfg.getString("event.nomatch", CATEGORY_LANG, eventnomatch, "");
		bossbar = cfg.getString("event.bossbar", CATEGORY_LANG, bossbar, "");
		levelreward = cfg.getString("event.levelreward", CATEGORY_LANG, levelreward, "Key {level} for amount of point player need to exceed");
		wrongcmd = cfg.getString("wrongcmd", CATEGORY_LANG, wrongcmd, "");
		cantseeleaderboard = cfg.getString("cantseeleaderboard", CATEGORY_LANG, cantseeleaderboard, "");
		eventstarted  = cfg.getString("eventstarted", CATEGORY_LANG, eventstarted, "");
		eventstopped  = cfg.getString("eventstopped", CATEGORY_LANG, eventstopped, "");
		eventstoppedtime  = cfg.getString("eventstoppedtime", CATEGORY_LANG, eventstoppedtime, "");
		eventstoppedgoal  = cfg.getString("eventstoppedgoal", CATEGORY_LANG, eventstoppedgoal, "");
	}
	
	/**
	 * Reads admin command messages from the langadmin category; here each key is spelled exactly
	 * like its field.
	 */
	private static void initAdminConfig(Configuration cfg) {
		cfg.addCustomCategoryComment(CATEGORY_LANG_ADMIN, "Language configuration");
		checkwiki = cfg.getString("checkwiki", CATEGORY_LANG_ADMIN, checkwiki, "");
		reload = cfg.getString("reload", CATEGORY_LANG_ADMIN, reload, "");
		notclaim = cfg.getString("notclaim", CATEGORY_LANG_ADMIN, notclaim, "");
		alreadyinlist = cfg.getString("alreadyinlist", CATEGORY_LANG_ADMIN, alreadyinlist, "");
		notinlist = cfg.getString("notinlist", CATEGORY_LANG_ADMIN, notinlist, "");
		claimaddw = cfg.getString("claimaddw", CATEGORY_LANG_ADMIN, claimaddw, "");
		claimaddb = cfg.getString("claimaddb", CATEGORY_LANG_ADMIN, claimaddb, "");
		claimdelw = cfg.getString("claimdelw", CATEGORY_LANG_ADMIN, claimdelw, "");
		claimdelb = cfg.getString("claimdelb", CATEGORY_LANG_ADMIN, claimdelb, "");
		setpokemon = cfg.getString("setpokemon", CATEGORY_LANG_ADMIN, setpokemon, "Key {choice}");
		randomset = cfg.getString("randomset", CATEGORY_LANG_ADMIN, randomset, "");
		pokemonerror = cfg.getString("pokemonerror", CATEGORY_LANG_ADMIN, pokemonerror, "");
		alreadyinblacklist = cfg.getString("alreadyinblacklist", CATEGORY_LANG_ADMIN, alreadyinblacklist, "");
		alreadyinwhitelist = cfg.getString("alreadyinwhitelist", CATEGORY_LANG_ADMIN, alreadyinwhitelist, "");
	}
	
	/**
	 * Reads all GUI labels from langgui, with keys equal to the field names. The call order
	 * differs from the declaration order, which does not matter since each getString touches only
	 * its own key and field.
	 */
	private static void initGuiConfig(Configuration cfg) {
		cfg.addCustomCategoryComment(CATEGORY_LANG_GUI, "Language GUI configuration");
		validate = cfg.getString("validate", CATEGORY_LANG_GUI, validate, "");
		resetconfig = cfg.getString("resetconfig", CATEGORY_LANG_GUI, resetconfig, "");
		cantvalidate = cfg.getString("cantvalidate", CATEGORY_LANG_GUI, cantvalidate, "");
		capture = cfg.getString("capture", CATEGORY_LANG_GUI, capture, "");
		kill = cfg.getString("kill", CATEGORY_LANG_GUI, kill, "");
		eventselected = cfg.getString("eventselected", CATEGORY_LANG_GUI, eventselected, "");
		eventnotselected = cfg.getString("eventnotselected", CATEGORY_LANG_GUI, eventnotselected, "");
		eventmenuname = cfg.getString("eventmenuname", CATEGORY_LANG_GUI, eventmenuname, "");
		ballwhitelisted = cfg.getString("ballwhitelisted", CATEGORY_LANG_GUI, ballwhitelisted, "");
		ballblacklisted = cfg.getString("ballblacklisted", CATEGORY_LANG_GUI, ballblacklisted, "");
		ballnotinconfig = cfg.getString("ballnotinconfig", CATEGORY_LANG_GUI, ballnotinconfig, "");
		ballmenuname = cfg.getString("ballmenuname", CATEGORY_LANG_GUI, ballmenuname, "");
		typewhitelisted = cfg.getString("typewhitelisted", CATEGORY_LANG_GUI, typewhitelisted, "");
		typeblacklisted = cfg.getString("typeblacklisted", CATEGORY_LANG_GUI, typeblacklisted, "");
		typenotinconfig = cfg.getString("typenotinconfig", CATEGORY_LANG_GUI, typenotinconfig, "");
		typemenuname = cfg.getString("typemenuname", CATEGORY_LANG_GUI, typemenuname, "");
		timermenuname = cfg.getString("timermenuname", CATEGORY_LANG_GUI, timermenuname, "");
		timeractualvalue = cfg.getString("timeractualvalue", CATEGORY_LANG_GUI, timeractualvalue, "");
		sizewhitelistclaim = cfg.getString("sizewhitelistclaim", CATEGORY_LANG_GUI, sizewhitelistclaim, "");
		sizeblacklistclaim = cfg.getString("sizeblacklistclaim", CATEGORY_LANG_GUI, sizeblacklistclaim, "");
		wilderness = cfg.getString("wilderness", CATEGORY_LANG_GUI, wilderness, "");
		leaderboard = cfg.getString("leaderboard", CATEGORY_LANG_GUI, leaderboard, "");
		bossbarname = cfg.getString("bossbarname", CATEGORY_LANG_GUI, bossbarname, "");
		clearwhitelist = cfg.getString("clearwhitelist", CATEGORY_LANG_GUI, clearwhitelist, "");
		clearblacklist = cfg.getString("clearblacklist", CATEGORY_LANG_GUI, clearblacklist, "");
		claims = cfg.getString("claims", CATEGORY_LANG_GUI, claims, "");
		wildernessallowed = cfg.getString("wildernessallowed", CATEGORY_LANG_GUI, wildernessallowed, "");
		wildernessdenied = cfg.getString("wildernessdenied", CATEGORY_LANG_GUI, wildernessdenied, "");
		leaderboardallowed = cfg.getString("leaderboardallowed", CATEGORY_LANG_GUI, leaderboardallowed, "");
		leaderboarddenied = cfg.getString("leaderboarddenied", CATEGORY_LANG_GUI, leaderboarddenied, "");
		bossbarenable = cfg.getString("bossbarenable", CATEGORY_LANG_GUI, bossbarenable, "");
		bossbardisable = cfg.getString("bossbardisable", CATEGORY_LANG_GUI, bossbardisable, "");
		claimallowed = cfg.getString("claimallowed", CATEGORY_LANG_GUI, claimallowed, "");
		claimdenied = cfg.getString("claimdenied", CATEGORY_LANG_GUI, claimdenied, "");
		toggleenable = cfg.getString("toggleenable", CATEGORY_LANG_GUI, toggleenable, "");
		toggledisable = cfg.getString("toggledisable", CATEGORY_LANG_GUI, toggledisable, "");
		toggleallowed = cfg.getString("toggleallowed", CATEGORY_LANG_GUI, toggleallowed, "");
		toggledeny = cfg.getString("toggledeny", CATEGORY_LANG_GUI, toggledeny, "");
		othermenuname = cfg.getString("othermenuname", CATEGORY_LANG_GUI, othermenuname, "");
		pointsgoal = cfg.getString("pointsgoal", CATEGORY_LANG_GUI, pointsgoal, "");
		timergoal = cfg.getString("timergoal", CATEGORY_LANG_GUI, timergoal, "");
		pokemon = cfg.getString("pokemon", CATEGORY_LANG_GUI, pokemon, "");
		lorepokemonallowed = cfg.getString("lorepokemonallowed", CATEGORY_LANG_GUI, lorepokemonallowed, "");
		lorepokemonall = cfg.getString("lorepokemonall", CATEGORY_LANG_GUI, lorepokemonall, "");
		closemenu = cfg.getString("closemenu", CATEGORY_LANG_GUI, closemenu, "");
		timeremaining = cfg.getString("timeremaining", CATEGORY_LANG_GUI, timeremaining, "");
		timerifrun = cfg.getString("timerifrun", CATEGORY_LANG_GUI, timerifrun, "");
		timerifnotrun = cfg.getString("timerifnotrun", CATEGORY_LANG_GUI, timerifnotrun, "");
		time = cfg.getString("time", CATEGORY_LANG_GUI, time, "");
		ballblacklist = cfg.getString("ballblacklist", CATEGORY_LANG_GUI, ballblacklist, "");
		ballwhitelist = cfg.getString("ballwhitelist", CATEGORY_LANG_GUI, ballwhitelist, "");
		ball = cfg.getString("ball", CATEGORY_LANG_GUI, ball, "");
		loreblacklist = cfg.getString("loreblacklist", CATEGORY_LANG_GUI, loreblacklist, "");
		typeblacklist = cfg.getString("typeblacklist", CATEGORY_LANG_GUI, typeblacklist, "");
		typewhitelist = cfg.getString("typewhitelist", CATEGORY_LANG_GUI, typewhitelist, "");
		type = cfg.getString("type", CATEGORY_LANG_GUI, type, "");
		resumemenuname = cfg.getString("resumemenuname", CATEGORY_LANG_GUI, resumemenuname, "");
		ballwhitelistinfo = cfg.getString("ballwhitelistinfo", CATEGORY_LANG_GUI, ballwhitelistinfo, "");
		ballblacklistinfo = cfg.getString("ballblacklistinfo", CATEGORY_LANG_GUI, ballblacklistinfo, "");
		typewhitelistinfo = cfg.getString("typewhitelistinfo", CATEGORY_LANG_GUI, typewhitelistinfo, "");
		typeblacklistinfo = cfg.getString("typeblacklistinfo", CATEGORY_LANG_GUI, typeblacklistinfo, "");
		close = cfg.getString("close", CATEGORY_LANG_GUI, close, "");
		back = cfg.getString("back", CATEGORY_LANG_GUI, back, "");
	}
}
