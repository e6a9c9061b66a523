/*
 * Adds the player's inventory at its default place, then the trough's nine slots in one row at y
 * 35, from x 8 to x 8+8*18=152.
 */
package eltato.mcicraft.farming.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBaseInventory;
import eltato.mcicraft.farming.blocks.TileTrough;

/** The trough's container: the player's inventory and the trough's nine slots. */
public class ContainerTrough extends ContainerBaseInventory {

	public ContainerTrough(InventoryPlayer invPlayer, TileEntity entity) {
		super(invPlayer, entity);
		AddPlayerInventory(invPlayer);
		for (int i = 0; i < 9; i++)
			func_75146_a(new Slot((TileTrough) entity, i, 8 + i * 18, 35));
	}
}
