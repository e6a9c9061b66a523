/*
 * Lays out the client-side slots of an electronic workbench tile and mirrors the energy and item
 * stacks the server reports. After the tile type check, the constructor places the player
 * inventory, three NoneSlots at indices 0 to 2, a 13 by 3 grid at indices 3 to 41 and a
 * BatterySlot at 42. updateGUIInfo and updateGUIInfoItemStack then store incoming data.
 */
package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.inventory.BatterySlot;
import eltato.mcicraft.core.inventory.NoneSlot;
import eltato.mcicraft.machines.blocks.TileElectronicWorkbench;

public class ContainerElectronicWorkbench extends ContainerBase {

	public ItemStack stacks[] = new ItemStack[27];
	public ItemStack output[] = new ItemStack[3];
	public int storedEnergy = 0;

	public ContainerElectronicWorkbench(InventoryPlayer invPlayer,
			TileEntity entity) {
		super(invPlayer, entity);

		if (!(entity instanceof TileElectronicWorkbench)) {
			throw new IllegalArgumentException(
					"ContainerElectronicWorkbench needs a TileElectronicWorkbench as its entity");
		}

		this.AddPlayerInventory(invPlayer, 36, 72);
		this.func_75146_a(new NoneSlot((TileElectronicWorkbench) entity, 0, 8, 8));
		this.func_75146_a(new NoneSlot((TileElectronicWorkbench) entity, 1, 98, 8));
		this.func_75146_a(new NoneSlot((TileElectronicWorkbench) entity, 2, 188, 8));

		int c = 0;
		int r = 0;

		// Rows are filled bottom-up, so r = 0 gives y = 134 and r = 2 gives y = 98; slot index 3 +
		// r * 13 + c covers 3 to 41.
		for (r = 0; r < 3; r++) {
			for (c = 0; c < 13; c++) {
				this.func_75146_a(new Slot((TileElectronicWorkbench) entity, r * 13 + c + 3, 8
						+ 18 * c, 144 - 18 * r - 2 - 8));

			}
		}

		this.func_75146_a(new BatterySlot((TileElectronicWorkbench) entity, 42, 8, 214));
	}

	@Override
	public void updateGUIInfo(int id, long value) {
		switch (id) {
		case 0:
			this.storedEnergy = (int) value;
			break;
		}
	}

	/**
	 * Indices below 3 go to output; the rest are shifted down by 3 into stacks, so index 5 lands
	 * in stacks[2], and a shifted index outside 0 to 26 is dropped.
	 */
	public void updateGUIInfoItemStack(int index, ItemStack stack) {
		if (index < 3) {
			// A null stack clears the entry; otherwise the result of func_77946_l on the stack is
			// stored.
			if (stack == null)
				this.output[index] = null;
			else
				this.output[index] = stack.func_77946_l();
		} else {
			index = index - 3;

			if (index >= 0 && index < this.stacks.length) {

				if (stack == null)
					this.stacks[index] = null;
				else
					this.stacks[index] = stack.func_77946_l();
			}
		}
	}

}
