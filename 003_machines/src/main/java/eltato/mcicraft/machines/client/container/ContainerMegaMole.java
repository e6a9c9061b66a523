/*
 * Builds the client-side view of a MegaMole tile: the player inventory, twenty plain slots, twenty
 * NoneSlots and fields for the state the server pushes. updateGUIInfo sets energy and four filler
 * option bytes, and updateGUIInfoItemStack fills the four-entry filler array.
 */
package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.inventory.NoneSlot;
import eltato.mcicraft.machines.blocks.TileMegaMole;

public class ContainerMegaMole extends ContainerBase {

	public ItemStack[] filler = new ItemStack[4];
	public int storedEnergy = 0;
	public byte[] filleroptions = new byte[4];

	public ContainerMegaMole(InventoryPlayer invPlayer, TileEntity entity) {
		super(invPlayer, entity);

		if (!(entity instanceof TileMegaMole))
			throw new IllegalArgumentException(
					"ContainerMegaMole needs a TileMegaMole as its entity");

		this.AddPlayerInventory(invPlayer, 36, 72);

		int r = 0;
		int c = 0;
		// filler
		for (r = 0; r < 2; r++) {
			for (c = 0; c < 10; c++) {
				// Index c + r * 10 fills 0 to 19 in two rows of ten; r = 1, c = 3 gives index 13
				// at x 89, y 39.
				this.func_75146_a(new Slot((TileMegaMole) entity, c + r
						* 10, 35 + 18 * c, 21 + 18 * r));
			}
		}

		// resource slots
		for (r = 0; r < 2; r++) {
			for (c = 0; c < 10; c++) {
				// The same grid, shifted to indices 20 to 39 and moved down to y 116 and 134.
				this.func_75146_a(new NoneSlot((TileMegaMole) entity, 20 + c
						+ r * 10, 35 + 18 * c, 116 + 18 * r));
			}
		}

	}

	@Override
	public void updateGUIInfo(int id, long value) {
		switch (id) {
		case 0:
			this.storedEnergy = (int) value;
			break;
		case 1:
			// Ids 1 to 4 map to filleroptions[id - 1], and the cast keeps only the low byte of the
			// value.
			this.filleroptions[0] = (byte) value;
			break;
		case 2:
			this.filleroptions[1] = (byte) value;
			break;
		case 3:
			this.filleroptions[2] = (byte) value;
			break;
		case 4:
			this.filleroptions[3] = (byte) value;
			break;
		}
	}

	public void updateGUIInfoItemStack(int index, ItemStack stack) {
		// Indices outside 0 to 3 are ignored instead of throwing.
		if (index < 0 || index >= this.filler.length)
			return;

		if (stack == null)
			this.filler[index] = null;
		else
			this.filler[index] = stack.func_77946_l();

	}

}
