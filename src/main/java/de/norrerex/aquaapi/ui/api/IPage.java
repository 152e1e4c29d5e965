/*
 * Per-player contract that AquaUI queries for a screen's buttons, row count and title, plus click
 * and close callbacks for the page.
 */
package de.norrerex.aquaapi.ui.api;

import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;

public interface IPage {
    Set<Button> getButtons(EntityPlayerMP player);
    void onButtonClick(EntityPlayerMP player, int index, ClickType type);
    boolean onClose(EntityPlayerMP player);
    int getRows(EntityPlayerMP player);
    String getDisplayName(EntityPlayerMP player);
}
