/*
 * A slot whose placement check is MCICraft.isBattery, so only stacks that test accepts can be put
 * in through it.
 */
package eltato.mcicraft.core.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.MCICraft;

/** Takes batteries only. */
public class BatterySlot extends Slot {

	public BatterySlot(IInventory inventory, int index, int x, int y) {
		super(inventory, index, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		return MCICraft.isBattery(stack);
	}
}
