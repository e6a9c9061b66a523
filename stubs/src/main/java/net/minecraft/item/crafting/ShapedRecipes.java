// Stand-in for Minecraft's ShapedRecipes: a width x height grid of stacks making one output.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public class ShapedRecipes implements IRecipe {
	public final int field_77576_b;
	public final int field_77577_c;
	public final ItemStack[] field_77574_d;
	private final ItemStack field_77575_e;

	public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
		field_77576_b = width;
		field_77577_c = height;
		field_77574_d = items;
		field_77575_e = output;
	}

	/**
	 * Tries the shape only as given, unlike Minecraft, which also tries it mirrored left to right
	 * before it fails.
	 */
	public boolean func_77569_a(InventoryCrafting inv, World world) {
		int w = inv.getWidth(), h = inv.func_70302_i_() / w;
		for (int ox = 0; ox <= w - field_77576_b; ox++)
			for (int oy = 0; oy <= h - field_77577_c; oy++) {
				boolean ok = true;
				for (int x = 0; x < w && ok; x++)
					for (int y = 0; y < h && ok; y++) {
						int sx = x - ox, sy = y - oy;
						ItemStack want = sx >= 0 && sy >= 0 && sx < field_77576_b && sy < field_77577_c
								? field_77574_d[sx + sy * field_77576_b] : null;
						ok = OreDictionary.itemMatches(want, inv.func_70463_b(x, y), false);
					}
				if (ok)
					return true;
			}
		return false;
	}

	public ItemStack func_77572_b(InventoryCrafting inv) {
		return field_77575_e.func_77946_l();
	}

	public ItemStack func_77571_b() {
		return field_77575_e;
	}
}
