package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.machines.blocks.TileItemExtractor;

/** Container for the item extractor: its mode and five filter stacks, mirrored for the screen. */
public class ContainerItemExtractor extends ContainerBase {

	public int mode = 0;
	/** Raised when a mode arrives; the screen clears it after updating its label. */
	public boolean modechange = true;
	/**
	 * One entry per filter slot, ids 0 to 4; a null entry stands for an empty filter slot.
	 */
	public ItemStack[] stacks = new ItemStack[5];

	public ContainerItemExtractor(InventoryPlayer invPlayer, TileEntity entity) {
		super(invPlayer, entity);
		// Any other tile entity fails here at construction, not later when the screen reads its
		// fields.
		if (!(entity instanceof TileItemExtractor)) {
			throw new IllegalArgumentException("ContainerItemExtractor needs a TileItemExtractor as its entity");
		}
		AddPlayerInventory(invPlayer);
	}

	@Override
	public void updateGUIInfo(int id, long value) {
		// Only id 0 carries the mode; the long is cut to an int and other ids are ignored.
		if (id == 0) {
			this.mode = (int) value;
			this.modechange = true;
		}
	}

	@Override
	public void updateGUIInfoItemStack(int id, ItemStack value) {
		// Ids outside 0 to 4 are dropped, so a stray id cannot run past the end of the array.
		if (id >= 0 && id < 5) {
			this.stacks[id] = value == null ? null : value.func_77946_l();
		}
	}
}
