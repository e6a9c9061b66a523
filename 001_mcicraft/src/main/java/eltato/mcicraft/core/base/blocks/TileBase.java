package eltato.mcicraft.core.base.blocks;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * Base tile. markDirty raises hasChanged, which an open ContainerBase reads to resend GUI info;
 * the flag is cleared at the start of each update, after the containers of the tick have read it.
 */
public class TileBase extends TileEntity {

	protected boolean hasChanged = false;

	public TileBase() {
		super();
	}

	public boolean gethasChanged() {
		return hasChanged;
	}

	@Override
	public void func_145845_h() {
		// A subclass must call super first in its update, so the flag clears before it marks new
		// changes.
		hasChanged = false;
	}

	@Override
	public void func_70296_d() {
		markDirty(true);
	}

	/** Flags a GUI change; the chunk is marked for saving only when chunk is set. */
	public void markDirty(boolean chunk) {
		hasChanged = true;
		if (chunk)
			super.func_70296_d();
	}

	public int getSizeInventoryCount() {
		// Counts items, not filled slots: two stacks of 64 count 128.
		int count = 0;
		if (this instanceof IInventory) {
			IInventory inv = (IInventory) this;
			for (int i = 0; i < inv.func_70302_i_(); i++) {
				ItemStack s = inv.func_70301_a(i);
				if (s != null)
					count += s.field_77994_a;
			}
		}
		return count;
	}
}
