/*
 * Builds the client-side slot layout for an electronic furnace tile and keeps the values the
 * server sends for its screen. The constructor rejects any tile that is not a
 * TileElectronicFurnace, then adds the player inventory and seven tile slots. updateGUIInfo later
 * fills storedEnergy and three progress values by id.
 */
package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBaseInventory;
import eltato.mcicraft.core.inventory.BatterySlot;
import eltato.mcicraft.core.inventory.NoneSlot;
import eltato.mcicraft.core.inventory.SmeltableSlot;
import eltato.mcicraft.machines.blocks.TileElectronicFurnace;

public class ContainerElectronicFurnace extends ContainerBaseInventory {

	private int counter = 0;
	public int storedEnergy = 0;
	/**
	 * One entry per lane; updateGUIInfo ids 1 to 3 write entries 0 to 2.
	 */
	public float[] smeltingProgress = new float[3];

	public ContainerElectronicFurnace(InventoryPlayer invPlayer,
			TileEntity entity) {
		super(invPlayer, entity);
		if (!(entity instanceof TileElectronicFurnace)) {
			throw new IllegalArgumentException(
					"ContainerElectronicFurnace needs a TileElectronicFurnace as its entity");
		}
		AddPlayerInventory(invPlayer);
		// Lanes sit at x 37, 80 and 123, each with a SmeltableSlot at y 19 above a NoneSlot at y
		// 61, so even indices 0, 2 and 4 are the upper slots.
		this.func_75146_a(new SmeltableSlot((TileElectronicFurnace) entity, 0, 37,
				19));
		this.func_75146_a(new NoneSlot((TileElectronicFurnace) entity, 1, 37,
				61));

		this.func_75146_a(new SmeltableSlot((TileElectronicFurnace) entity, 2, 80,
				19));
		this.func_75146_a(new NoneSlot((TileElectronicFurnace) entity, 3, 80,
				61));

		this.func_75146_a(new SmeltableSlot((TileElectronicFurnace) entity, 4, 123,
				19));
		this.func_75146_a(new NoneSlot((TileElectronicFurnace) entity, 5, 123,
				61));

		this.func_75146_a(new BatterySlot((TileElectronicFurnace) entity, 6, 8, 8));
	}

	@Override
	public void updateGUIInfo(int id, long value) {
		switch (id) {
		case 0:
			this.storedEnergy = (int) value;
			break;

		case 1:
			// The value is truncated to int, then divided as a float, which keeps two decimals:
			// 4567 becomes 45.67.
			this.smeltingProgress[0] = (int) value;
			this.smeltingProgress[0] = this.smeltingProgress[0] / 100;
			break;
		case 2:
			this.smeltingProgress[1] = (int) value;
			this.smeltingProgress[1] = this.smeltingProgress[1] / 100;
			break;
		case 3:
			this.smeltingProgress[2] = (int) value;
			this.smeltingProgress[2] = this.smeltingProgress[2] / 100;
			break;
		}
	}

}
