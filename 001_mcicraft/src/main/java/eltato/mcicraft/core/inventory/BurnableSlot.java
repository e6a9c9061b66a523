/*
 * A slot whose placement check delegates to TileEntityFurnace.func_145954_b, so it accepts exactly
 * the stacks that vanilla check accepts.
 */
package eltato.mcicraft.core.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;

/** Takes furnace fuel only. */
public class BurnableSlot extends Slot {

	public BurnableSlot(IInventory inventory, int index, int x, int y) {
		super(inventory, index, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		return TileEntityFurnace.func_145954_b(stack);
	}
}
