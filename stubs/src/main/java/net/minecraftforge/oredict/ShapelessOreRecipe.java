// Stand-in for Forge's ShapelessOreRecipe: ingredients in any place, each a stack or an ore name.
package net.minecraftforge.oredict;

import java.util.ArrayList;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ShapelessOreRecipe implements IRecipe {
	private final ItemStack output;
	private final ArrayList<Object> input = new ArrayList<Object>();

	public ShapelessOreRecipe(ItemStack result, Object... recipe) {
		output = result.func_77946_l();
		for (Object o : recipe)
			input.add(ShapedOreRecipe.ingredient(o));
	}

	public boolean func_77569_a(InventoryCrafting inv, World world) {
		ArrayList<Object> left = new ArrayList<Object>(input);
		for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack have = inv.func_70301_a(i);
			if (have == null)
				continue;
			boolean found = false;
			for (int j = 0; j < left.size() && !found; j++)
				if (ShapedOreRecipe.matches(left.get(j), have)) {
					left.remove(j);
					found = true;
				}
			if (!found)
				return false;
		}
		return left.isEmpty();
	}

	public ItemStack func_77572_b(InventoryCrafting inv) {
		return output.func_77946_l();
	}

	public ItemStack func_77571_b() {
		return output;
	}

	public ArrayList<Object> getInput() {
		return input;
	}
}
