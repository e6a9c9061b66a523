/*
 * Lays out a recycler tile's client-side inventory, with the player inventory, a 9 by 6 grid of
 * plain slots and a BatterySlot. It records the energy value sent with id 0.
 */
package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBaseInventory;
import eltato.mcicraft.core.inventory.BatterySlot;
import eltato.mcicraft.machines.blocks.TileRecycler;

public class ContainerRecycler extends ContainerBaseInventory {

	public int storedenergy = 0;

	public ContainerRecycler(InventoryPlayer invPlayer,
			TileEntity entity) {
		super(invPlayer, entity);
		if (!(entity instanceof TileRecycler)) {
			throw new IllegalArgumentException(
					"ContainerRecycler needs a TileRecycler as its entity");
		}
		AddPlayerInventory(invPlayer, 0, 68);

		// Row r = 0 sits lowest at y = 120 and row 5 at y = 30; slot indices run 0 to 53.
		for (int r = 0; r < 6; r++) {
			for (int c = 0; c < 9; c++) {

				// Index r * 9 + c walks the grid row by row; r = 2, c = 4 gives index 22 at x 80,
				// y 84.
				this.func_75146_a(new Slot((TileRecycler) entity, r * 9 + c,
						8 + 18 * c, 108 - 18 * r + 12));
			}
		}

		// Index 54 follows directly after the last grid index, 53.
		this.func_75146_a(new BatterySlot((TileRecycler) entity, 54, 8, 8));

	}

	@Override
	public void updateGUIInfo(int id, long value) {
		switch (id) {
		case 0:
			this.storedenergy = (int) value;
			break;
		}
	}

}
