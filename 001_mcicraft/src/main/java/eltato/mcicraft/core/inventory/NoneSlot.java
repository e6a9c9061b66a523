package eltato.mcicraft.core.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** An output slot: nothing can be put in. */
public class NoneSlot extends Slot {

	public NoneSlot(IInventory inventory, int index, int x, int y) {
		super(inventory, index, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		// Players cannot put items in. The inventory itself can still fill the slot, and items can
		// be taken out.
		return false;
	}
}
