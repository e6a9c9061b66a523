/*
 * Holds the client-side slots and readouts of a heavy water convertor tile: one BatterySlot at
 * index 0 beside the player inventory. updateGUIInfo maps id 0 to energy, 1 to heavy water and 2
 * to water, narrowing each long to int, and ignores other ids.
 */
package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.inventory.BatterySlot;
import eltato.mcicraft.machines.blocks.TileHeavyWaterConvertor;

public class ContainerHeavyWaterConvertor extends ContainerBase {

	private int counter = 0;
	public int storedenergy = 0;
	public int storedHeavyWater = 0;
	public int storedWater = 0;

	public ContainerHeavyWaterConvertor(InventoryPlayer invPlayer,
			TileEntity entity) {
		super(invPlayer, entity);
		// The check runs after the super call, so the base constructor has already received the
		// tile when a wrong type is rejected.
		if (!(entity instanceof TileHeavyWaterConvertor)) {
			throw new IllegalArgumentException(
					"ContainerHeavyWaterConvertor needs a TileHeavyWaterConvertor as its entity");
		}
		AddPlayerInventory(invPlayer);
		this.func_75146_a(new BatterySlot((TileHeavyWaterConvertor) entity, 0, 8, 8));
	}

	@Override
	public void updateGUIInfo(int id, long value) {
		switch (id) {
		case 0:
			this.storedenergy = (int) value;
			break;
		case 1:
			this.storedHeavyWater = (int) value;
			break;
		case 2:
			this.storedWater = (int) value;
			break;
		}
	}

}
