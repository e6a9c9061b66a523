// Stand-in for Minecraft's furnace tile: only its fuel table (burn time in ticks per item).
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class TileEntityFurnace extends TileEntity {

	public static int func_145952_a(ItemStack stack) {
		if (stack == null)
			return 0;
		Item item = stack.func_77973_b();
		Block block = Block.func_149634_a(item);
		if (block != null && block.func_149688_o() == Material.field_151575_d)
			return 300;
		if (item == Items.field_151044_h)
			return 1600;
		// Minecraft's other fuels give 0 in this stub.
		return 0;
	}

	public static boolean func_145954_b(ItemStack stack) {
		return func_145952_a(stack) > 0;
	}
}
