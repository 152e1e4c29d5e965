/*
 * Handles claim-based rules when the claim plugin is GriefDefender. Four static methods add or
 * remove a claim's UUID string in the "whitelistclaim" or "blacklistclaim" list of the area config
 * category. Each works on a copied list and writes it back only when something changed, bracketing
 * the write with Config.readConfig and Config.reloadConfig. Two instance methods gate a successful
 * capture or a won wild battle by area settings, then check the pokemon, type and ball rules
 * through CheckEvent. A match adds a point through SQLMethod, and the chat messages can be muted
 * per player through PixelEventCmd.toggle.
 */
package fr.lorlanex.pixelevent.claimutils;

import com.google.common.collect.Lists;
import com.griefdefender.api.Core;
import com.griefdefender.api.GriefDefender;
import com.griefdefender.api.claim.Claim;
import com.pixelmonmod.pixelmon.api.events.BeatWildPixelmonEvent;
import com.pixelmonmod.pixelmon.api.events.CaptureEvent;

import fr.lorlanex.pixelevent.commands.PixelEventCmd;
import fr.lorlanex.pixelevent.config.Config;
import fr.lorlanex.pixelevent.methods.ChatMethod;
import fr.lorlanex.pixelevent.methods.CheckEvent;
import fr.lorlanex.pixelevent.methods.SQLMethod;

import java.util.ArrayList;

import net.minecraft.util.text.TextComponentString;

public class griefdefender {

	/**
	 * Wilderness is rejected with "notclaim". A UUID already on the blacklist blocks the add. A
	 * UUID on both lists gets both the "alreadyinblacklist" and "alreadyinlist" messages. For
	 * example, if the UUID is only on the blacklist, it is appended to the local copy, but
	 * alreadyexist is true, so nothing is written.
	 */
	public static void AddClaimWhitelistGD(Claim claim, net.minecraft.command.ICommandSender sender, String prefix, net.minecraftforge.common.config.ConfigCategory langadmin, net.minecraftforge.common.config.ConfigCategory area) {
		if(claim.isWilderness()) {
			sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("notclaim").getString())));
		}else {
			String uuid = claim.getUniqueId().toString();
			ArrayList<String> listareablack = Lists.newArrayList(area.get("blacklistclaim").getStringList());
			ArrayList<String> listarea = Lists.newArrayList(area.get("whitelistclaim").getStringList());
			boolean alreadyexist = false;
			if(listareablack.contains(uuid)) {
				sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("alreadyinblacklist").getString())));
				alreadyexist = true;
			}
			if(listarea.contains(uuid)) {
				sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("alreadyinlist").getString())));
				alreadyexist = true;
			}else {
				// This append changes only the copy. It reaches the config only if alreadyexist is
				// still false below.
				listarea.add(uuid);
			}

			if(!alreadyexist) {
				// The list is copied into an array because the Property set call here takes a
				// String[]. The array keeps the original order with the new UUID last.
				String[] newarea = new String[listarea.size()];
				for(int j = 0; j < listarea.size(); j++) {
					newarea[j] = listarea.get(j);
				}
				// This order is shared by all four list editors: readConfig, then set, then
				// reloadConfig.
				Config.readConfig();
				area.get("whitelistclaim").set(newarea);
				Config.reloadConfig();
				sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("claimaddw").getString())));
			}
		}
	}

	/**
	 * Mirrors AddClaimWhitelistGD with the lists swapped. A UUID already on the whitelist blocks
	 * adding it to the blacklist, and the success message is "claimaddb".
	 */
	public static void AddClaimBlacklistGD(Claim claim, net.minecraft.command.ICommandSender sender, String prefix, net.minecraftforge.common.config.ConfigCategory langadmin, net.minecraftforge.common.config.ConfigCategory area) {
		if(claim.isWilderness()) {
			sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("notclaim").getString())));
		}else {
			String uuid = claim.getUniqueId().toString();
			ArrayList<String> listareawhitelist = Lists.newArrayList(area.get("whitelistclaim").getStringList());
			ArrayList<String> listarea = Lists.newArrayList(area.get("blacklistclaim").getStringList());
			boolean alreadyexist = false;
			if(listareawhitelist.contains(uuid)) {
				sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("alreadyinwhitelist").getString())));
				alreadyexist = true;
			}
			if(listarea.contains(uuid)) {
				sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("alreadyinlist").getString())));
				alreadyexist = true;
			}else {
				listarea.add(uuid);
			}

			if(!alreadyexist) {
				String[] newarea = new String[listarea.size()];
				for(int j = 0; j < listarea.size(); j++) {
					newarea[j] = listarea.get(j);
				}
				Config.readConfig();
				area.get("blacklistclaim").set(newarea);
				Config.reloadConfig();
				sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("claimaddb").getString())));
			}
		}
	}
	
	
	/**
	 * ArrayList.remove(Object) removes only the first match, so a UUID listed twice keeps one
	 * copy. A UUID that is not listed gets "notinlist" and causes no write.
	 */
	public static void DelClaimWhitelistGD(Claim claim, net.minecraft.command.ICommandSender sender, String prefix, net.minecraftforge.common.config.ConfigCategory langadmin, net.minecraftforge.common.config.ConfigCategory area) {
		if(claim.isWilderness()) {
			sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("notclaim").getString())));
		}else {
			String uuid = claim.getUniqueId().toString();
			ArrayList<String> listarea = Lists.newArrayList(area.get("whitelistclaim").getStringList());
			boolean alreadyexist = false;
			if(listarea.contains(uuid)) {
				listarea.remove(uuid);
				alreadyexist = true;
			}else {
				sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("notinlist").getString())));
			}
			if(alreadyexist) {
				String[] newarea = new String[listarea.size()];
				for(int i = 0; i < listarea.size(); i++) {
					newarea[i] = listarea.get(i);
				}
				Config.readConfig();
				area.get("whitelistclaim").set(newarea);
				Config.reloadConfig();
				sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("claimdelw").getString())));
			}
		}
	}

	/**
	 * Same as DelClaimWhitelistGD, but it edits "blacklistclaim" and reports "claimdelb".
	 */
	public static void DelClaimBlacklistGD(Claim claim, net.minecraft.command.ICommandSender sender, String prefix, net.minecraftforge.common.config.ConfigCategory langadmin, net.minecraftforge.common.config.ConfigCategory area) {
		if(claim.isWilderness()) {
			sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("notclaim").getString())));
		}else {
			String uuid = claim.getUniqueId().toString();
			ArrayList<String> listarea = Lists.newArrayList(area.get("blacklistclaim").getStringList());
			boolean alreadyexist = false;
			if(listarea.contains(uuid)) {
				listarea.remove(uuid);
				alreadyexist = true;
			}else {
				sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("notinlist").getString())));
			}
			if(alreadyexist) {
				String[] newarea = new String[listarea.size()];
				for(int i = 0; i < listarea.size(); i++) {
					newarea[i] = listarea.get(i);
				}
				Config.readConfig();
				area.get("blacklistclaim").set(newarea);
				Config.reloadConfig();
				sender.func_145747_a(new TextComponentString(prefix+ChatMethod.coloredMsg(langadmin.get("claimdelb").getString())));
			}
		}
	}
	
	
	
	/**
	 * The four area checks below can each set allowed to false, and none sets it back to true, so
	 * any single failing check blocks the event. For example, with allowwilderness true and
	 * whitelistclaim ["A"], a capture in wilderness whose UUID is not "A" still fails the
	 * whitelist check and gets "event.nothere".
	 */
	public void onCaptureEventGD(net.minecraftforge.common.config.ConfigCategory general, net.minecraftforge.common.config.ConfigCategory area, Claim claim, CaptureEvent.SuccessfulCapture e, String player){
		boolean allowed = true;
		String nom = general.get("pokemon").getString();
		ArrayList<String> typewhitelist = Lists.newArrayList(general.get("typewhitelist").getStringList()); 
		ArrayList<String> typeblacklist = Lists.newArrayList(general.get("typeblacklist").getStringList());
		ArrayList<String> ballwhitelist = Lists.newArrayList(general.get("ballwhitelist").getStringList());
		ArrayList<String> ballblacklist = Lists.newArrayList(general.get("ballblacklist").getStringList());
		ArrayList<String> whitelistarea = Lists.newArrayList(area.get("whitelistclaim").getStringList());
		ArrayList<String> blacklistarea = Lists.newArrayList(area.get("blacklistclaim").getStringList());
		
		if(area.get("allowwilderness").getBoolean() == false) {
			if(claim.isWilderness()) {
				allowed  = false;
			}
		}
		
		// Only basic and admin claims are blocked by allowclaim. Other claim kinds pass this
		// check.
		if(area.get("allowclaim").getBoolean() == false) {
			if(claim.isBasicClaim() || claim.isAdminClaim()) {
				allowed  = false;
			}
		}
		
		// An empty whitelist places no limit. A non-empty one admits only the listed claim UUIDs,
		// and the wilderness claim's UUID counts as well.
		if(whitelistarea.size() > 0) {
			if(!whitelistarea.contains(claim.getUniqueId().toString())) {
				allowed  = false;
			}
		}
		
		if(blacklistarea.size() > 0) {
			if(blacklistarea.contains(claim.getUniqueId().toString())) {
				allowed  = false;
			}
		}
		
		if(allowed) {
			if(CheckEvent.captureCheck(nom, typewhitelist, typeblacklist, ballwhitelist, ballblacklist, e)){
				// The message is skipped only when the player's name maps to true. An absent name
				// or a false value still shows it, and the point below is added either way.
				if((!PixelEventCmd.toggle.containsKey(e.player.func_70005_c_())) || (PixelEventCmd.toggle.get(e.player.func_70005_c_()) == false) ){
					ChatMethod.sendMessage(e.player, "event.success");
				}
				// The point goes to the player string passed in, not to a name read from e.player.
				SQLMethod.addPoint(player);
			}else{
				if((!PixelEventCmd.toggle.containsKey(e.player.func_70005_c_())) || (PixelEventCmd.toggle.get(e.player.func_70005_c_()) == false) ){
					ChatMethod.sendMessage(e.player, "event.nomatch");
				}
			}
		}else{
			if((!PixelEventCmd.toggle.containsKey(e.player.func_70005_c_())) || (PixelEventCmd.toggle.get(e.player.func_70005_c_()) == false) ){
				ChatMethod.sendMessage(e.player, "event.nothere");
			}
		}
	}
	
	/**
	 * Applies the same area gating as onCaptureEventGD, but CheckEvent.killCheck receives no ball
	 * whitelist or blacklist.
	 */
	public void onKillEventGD(net.minecraftforge.common.config.ConfigCategory general, net.minecraftforge.common.config.ConfigCategory area, Claim claim,BeatWildPixelmonEvent e, String player){
		boolean allowed = true;
		String nom = general.get("pokemon").getString();
		ArrayList<String> typewhitelist = Lists.newArrayList(general.get("typewhitelist").getStringList()); 
		ArrayList<String> typeblacklist = Lists.newArrayList(general.get("typeblacklist").getStringList());
		ArrayList<String> whitelistarea = Lists.newArrayList(area.get("whitelistclaim").getStringList());
		ArrayList<String> blacklistarea = Lists.newArrayList(area.get("blacklistclaim").getStringList());
		
		if(area.get("allowwilderness").getBoolean() == false) {
			if(claim.isWilderness()) {
				allowed  = false;
			}
		}
		
		if(area.get("allowclaim").getBoolean() == false) {
			if(claim.isBasicClaim() || claim.isAdminClaim()) {
				allowed  = false;
			}
		}
		
		if(whitelistarea.size() > 0) {
			if(!whitelistarea.contains(claim.getUniqueId().toString())) {
				allowed  = false;
			}
		}
		
		if(blacklistarea.size() > 0) {
			if(blacklistarea.contains(claim.getUniqueId().toString())) {
				allowed  = false;
			}
		}
		
		if(allowed) {
			if(CheckEvent.killCheck(nom, typewhitelist, typeblacklist, e)){
				if((!PixelEventCmd.toggle.containsKey(e.player.func_70005_c_())) || (PixelEventCmd.toggle.get(e.player.func_70005_c_()) == false) ){
					ChatMethod.sendMessage(e.player, "event.success");
				}
				SQLMethod.addPoint(player);
			}else{
				if((!PixelEventCmd.toggle.containsKey(e.player.func_70005_c_())) || (PixelEventCmd.toggle.get(e.player.func_70005_c_()) == false) ){
					ChatMethod.sendMessage(e.player, "event.nomatch");
				}
			}
		}else{
			if((!PixelEventCmd.toggle.containsKey(e.player.func_70005_c_())) || (PixelEventCmd.toggle.get(e.player.func_70005_c_()) == false) ){
				ChatMethod.sendMessage(e.player, "event.nothere");
			}
		}
	}
	

    /**
     * Returns GriefDefender.getCore() on every call, with no caching in this class.
     */
    public static Core getGDApi(){
    	return GriefDefender.getCore();
    }
}
