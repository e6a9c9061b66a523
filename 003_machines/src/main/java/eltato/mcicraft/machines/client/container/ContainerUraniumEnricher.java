/*
 * Sets up a uranium enricher tile's client-side container with the player inventory, one
 * CustomSlot and two NoneSlots. It holds the energy and single progress value the server reports
 * through updateGUIInfo.
 */
package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBaseInventory;
import eltato.mcicraft.core.inventory.CustomSlot;
import eltato.mcicraft.core.inventory.NoneSlot;
import eltato.mcicraft.machines.blocks.TileUraniumEnricher;

public class ContainerUraniumEnricher extends ContainerBaseInventory {

	private int counter = 0;
	public int storedEnergy = 0;
	public float smeltingProgress = 0;

	public ContainerUraniumEnricher(InventoryPlayer invPlayer,
			TileEntity entity) {
		super(invPlayer, entity);
		if (!(entity instanceof TileUraniumEnricher)) {
			throw new IllegalArgumentException(
					"ContainerUraniumEnricher needs a TileUraniumEnricher as its entity");
		}
		AddPlayerInventory(invPlayer);
		// Slot 0 is built around the block returned by MCICraft.blockoreUranium.getBlock(); slots
		// 1 and 2 stack to its right at x 100, y 31 and 49.
		this.func_75146_a(new CustomSlot(MCICraft.blockoreUranium.getBlock(), (TileUraniumEnricher) entity, 0, 60, 40));
		this.func_75146_a(new NoneSlot((TileUraniumEnricher) entity, 1, 100,
				31));
		this.func_75146_a(new NoneSlot((TileUraniumEnricher) entity, 2, 100,
				49));
	}

	@Override
	public void updateGUIInfo(int id, long value) {
		switch (id) {
		case 0:
			this.storedEnergy = (int) value;
			break;

		case 1:
			// After the int truncation and float division, a value of 1234 becomes 12.34.
			this.smeltingProgress = (int) value;
			this.smeltingProgress = this.smeltingProgress / 100;
			break;
		}
	}

}
