// Stand-in for Minecraft's CraftingManager: the list of crafting recipes.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class CraftingManager {
	private static final CraftingManager instance = new CraftingManager();
	private final List recipes = new ArrayList();

	public static CraftingManager func_77594_a() {
		return instance;
	}

	public List func_77592_b() {
		return recipes;
	}

	/** A shaped recipe: rows of characters, then each character with its ingredient. */
	public IRecipe func_92103_a(ItemStack output, Object... recipe) {
		IRecipe r = new ShapedOreRecipe(output, recipe);
		recipes.add(r);
		return r;
	}

	/**
	 * Unlike Minecraft, two worn tools of one kind are never combined for repair here.
	 */
	public ItemStack func_82787_a(InventoryCrafting inv, World world) {
		for (Object o : recipes) {
			IRecipe r = (IRecipe) o;
			if (r.func_77569_a(inv, world))
				return r.func_77572_b(inv);
		}
		return null;
	}
}
