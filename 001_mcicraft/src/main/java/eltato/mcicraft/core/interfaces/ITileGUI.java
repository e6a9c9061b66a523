package eltato.mcicraft.core.interfaces;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;

/** A tile that feeds a ContainerBase: who may use it, whether it changed, and what to send. */
public interface ITileGUI {

	boolean isGUIUseableByPlayer(EntityPlayer player);

	/**
	 * TileMole answers this from gethasChanged.
	 */
	boolean hasChanged();

	/**
	 * Sends the tile's values to the player's open container, one id per value.
	 */
	void sendGUIInfo(Container container, EntityPlayerMP player);
}
