/*
 * Adds the player's inventory offset by 56, then the auto farmer's slots. Slots 0-8 go in one row
 * at y 18. Slots from 9 go in rows of nine as NoneSlot at x 8+(i%9)*18 and y 54+(i/9-1)*18, so
 * slot 9 sits at (8,54) and slot 44 at (152,108).
 */
package eltato.mcicraft.farming.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBaseInventory;
import eltato.mcicraft.core.inventory.NoneSlot;
import eltato.mcicraft.farming.blocks.TileAutoFarmer;

/** The player's inventory on the tall panel, a row of nine inputs, then four rows of outputs. */
public class ContainerAutoFarmer extends ContainerBaseInventory {

	public ContainerAutoFarmer(InventoryPlayer invPlayer, TileEntity entity) {
		super(invPlayer, entity);
		AddPlayerInventory(invPlayer, 0, 56);
		TileAutoFarmer tile = (TileAutoFarmer) entity;
		for (int i = 0; i < TileAutoFarmer.inputs; i++)
			func_75146_a(new Slot(tile, i, 8 + i * 18, 18));
		for (int i = TileAutoFarmer.inputs; i < tile.func_70302_i_(); i++)
			func_75146_a(new NoneSlot(tile, i, 8 + (i % 9) * 18, 54 + (i / 9 - 1) * 18));
	}
}
