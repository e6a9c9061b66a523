/*
 * Builds the client-side slots of a steam powered generator tile and keeps its energy and three
 * progress values as the server sends them. The constructor rejects other tile types, then adds
 * the player inventory, three BurnableSlots, three BatterySlots and one NoneSlot. updateGUIInfo
 * routes ids 0 to 3 into the fields.
 */
package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBaseInventory;
import eltato.mcicraft.core.inventory.BatterySlot;
import eltato.mcicraft.core.inventory.BurnableSlot;
import eltato.mcicraft.core.inventory.NoneSlot;
import eltato.mcicraft.machines.blocks.TileSteamPoweredGenerator;

public class ContainerSteamPoweredGenerator extends ContainerBaseInventory {

	private int counter = 0;
	public int storedEnergy = 0;
	public float[] smeltingProgress = new float[3];

	public ContainerSteamPoweredGenerator(InventoryPlayer invPlayer,
			TileEntity entity) {
		super(invPlayer, entity);
		if (!(entity instanceof TileSteamPoweredGenerator)) {
			throw new IllegalArgumentException(
					"ContainerSteamPoweredGenerator needs a TileSteamPoweredGenerator as its entity");
		}
		AddPlayerInventory(invPlayer);
		// BurnableSlots use indices 0 to 2 along y 19 at x 37, 80 and 123, and BatterySlots 3 to 5
		// sit directly below them at y 61.
		this.func_75146_a(new BurnableSlot((TileSteamPoweredGenerator) entity, 0, 37,
				19));
		this.func_75146_a(new BurnableSlot((TileSteamPoweredGenerator) entity, 1, 80,
				19));
		this.func_75146_a(new BurnableSlot((TileSteamPoweredGenerator) entity, 2, 123,
				19));
		this.func_75146_a(new BatterySlot((TileSteamPoweredGenerator) entity, 3, 37,
				61));
		this.func_75146_a(new BatterySlot((TileSteamPoweredGenerator) entity, 4, 80,
				61));
		this.func_75146_a(new BatterySlot((TileSteamPoweredGenerator) entity, 5, 123,
				61));
		// Index 6 sits left of the battery row, at x 8.
		this.func_75146_a(new NoneSlot((TileSteamPoweredGenerator) entity, 6, 8, 61));
	}

	@Override
	public void updateGUIInfo(int id, long value) {
		switch (id) {
		case 0:
			this.storedEnergy = (int) value;
			break;

		case 1:
			// Truncating to int and then dividing as a float keeps two decimals, so 250 becomes
			// 2.5.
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
