/*
 * Provides a pump tile's client-side container: the player inventory plus one BatterySlot at index
 * 0. updateGUIInfo stores energy for id 0 and water for id 2.
 */
package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.inventory.BatterySlot;
import eltato.mcicraft.machines.blocks.TilePump;

public class ContainerPump extends ContainerBase {

	private int counter = 0;
	public int storedenergy = 0;
	public int storedWater = 0;

	public ContainerPump(InventoryPlayer invPlayer,
			TileEntity entity) {
		super(invPlayer, entity);
		if (!(entity instanceof TilePump)) {
			throw new IllegalArgumentException(
					"ContainerPump needs a TilePump as its entity");
		}
		AddPlayerInventory(invPlayer);
		this.func_75146_a(new BatterySlot((TilePump) entity, 0, 8, 8));
	}

	@Override
	public void updateGUIInfo(int id, long value) {
		// Any other id, including 1, falls through the switch and changes nothing.
		switch (id) {
		case 0:
			this.storedenergy = (int) value;
			break;
		case 2:
			this.storedWater = (int) value;
			break;
		}
	}

}
