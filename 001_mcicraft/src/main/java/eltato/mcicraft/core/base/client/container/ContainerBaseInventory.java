package eltato.mcicraft.core.base.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

/** ContainerBase for a tile with an inventory. */
public class ContainerBaseInventory extends ContainerBase {

	/**
	 * Adds nothing to ContainerBase; subclasses add the player inventory and their own slots.
	 */
	public ContainerBaseInventory(InventoryPlayer invPlayer, TileEntity tile) {
		super(invPlayer, tile);
	}
}
