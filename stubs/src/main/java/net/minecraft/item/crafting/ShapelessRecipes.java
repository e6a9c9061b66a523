// Stand-in for Minecraft's ShapelessRecipes: a list of stacks, in any place, making one output.
package net.minecraft.item.crafting;

import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class ShapelessRecipes implements IRecipe {
	private final ItemStack field_77580_a;
	public final List field_77579_b;

	public ShapelessRecipes(ItemStack output, List items) {
		field_77580_a = output;
		field_77579_b = items;
	}

	/** Matched as Forge's shapeless recipe matches its stacks. */
	public boolean func_77569_a(InventoryCrafting inv, World world) {
		return new ShapelessOreRecipe(field_77580_a, field_77579_b.toArray()).func_77569_a(inv, world);
	}

	public ItemStack func_77572_b(InventoryCrafting inv) {
		return field_77580_a.func_77946_l();
	}

	public ItemStack func_77571_b() {
		return field_77580_a;
	}
}
