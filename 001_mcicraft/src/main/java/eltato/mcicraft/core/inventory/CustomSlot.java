/*
 * Keeps one block and accepts a stack only when its item maps back to that block.
 */
package eltato.mcicraft.core.inventory;

import net.minecraft.block.Block;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** Takes only the item form of one block. */
public class CustomSlot extends Slot {

	private final Block accepted;

	public CustomSlot(Block accepted, IInventory inventory, int index, int x, int y) {
		super(inventory, index, x, y);
		this.accepted = accepted;
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		// Null stacks and a null accepted block are refused; blocks are compared by identity.
		return stack != null && accepted != null && Block.func_149634_a(stack.func_77973_b()) == accepted;
	}
}
