/*
 * A slot whose placement check is MCICraft.itemCanSmelt, so only stacks that test accepts can be
 * put in through it.
 */
package eltato.mcicraft.core.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.MCICraft;

/** Takes only items that have a smelting result. */
public class SmeltableSlot extends Slot {

	public SmeltableSlot(IInventory inventory, int index, int x, int y) {
		super(inventory, index, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		return MCICraft.itemCanSmelt(stack);
	}
}
