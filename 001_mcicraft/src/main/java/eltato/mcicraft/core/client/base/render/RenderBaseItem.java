package eltato.mcicraft.core.client.base.render;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import eltato.mcicraft.core.interfaces.IRenderInventoryItemInterface;

/**
 * Inventory renderer for items. An IRenderInventoryItemInterface item draws itself from stack; when
 * its doInvRender returns true, or the item is not one, the item's block is drawn as RenderBase
 * draws it in inventories.
 */
public class RenderBaseItem implements IItemRenderer {
	public ItemStack stack;
	protected RenderBase blockRender = new RenderBase();

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		// Only inventory rendering is taken over; other views keep the default.
		return type == ItemRenderType.INVENTORY;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		return helper == ItemRendererHelper.INVENTORY_BLOCK;
	}

	/** data[0] is the RenderBlocks, as for every inventory item render. */
	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		// Kept in a field so the item's doInvRender can read the stack being drawn.
		stack = item;
		// An IRenderInventoryItemInterface item returns false to skip the block drawing.
		if (item.func_77973_b() instanceof IRenderInventoryItemInterface
				&& !((IRenderInventoryItemInterface) item.func_77973_b()).doInvRender(this))
			return;
		Block block = Block.func_149634_a(item.func_77973_b());
		// The block drawing happens only when the item has a block form.
		if (block != null)
			blockRender.renderInventoryBlock(block, item.func_77960_j(), 0, (RenderBlocks) data[0]);
	}
}
