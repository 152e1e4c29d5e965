/*
 * Opens each setup menu for a player, and each method rebuilds its page first so the page reads
 * the current config and language values instead of reusing an earlier one. The event and ball
 * pages call later steps from their validate buttons.
 */
package fr.lorlanex.pixelevent.pixconfig;

import de.norrerex.aquaapi.ui.api.AquaUI;

import net.minecraft.entity.player.EntityPlayerMP;

public class StepConfig {
    public static void stepOne(EntityPlayerMP player) {
        EventConfig.createEventPage();
        AquaUI.openUI(player, EventConfig.eventpage);
    }

    public static void stepTwo(EntityPlayerMP player) {
        BallConfig.createBallPage();
        AquaUI.openUI(player, BallConfig.ballpage);
    }

    public static void stepThree(EntityPlayerMP player) {
        TypeConfig.createTypePage();
        AquaUI.openUI(player, TypeConfig.typepage);
    }

    public static void stepFour(EntityPlayerMP player) {
        TimerConfig.createTimerPage();
        AquaUI.openUI(player, TimerConfig.timerpage);
    }

    public static void stepFive(EntityPlayerMP player) {
        OtherConfig.createOtherPage();
        AquaUI.openUI(player, OtherConfig.otherpage);
    }
}
