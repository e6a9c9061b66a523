// Stand-in for Forge's ShapedOreRecipe: a shaped recipe whose ingredients may be ore names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ShapedOreRecipe implements IRecipe {
	private final ItemStack output;
	private final Object[] input;
	private final int width, height;
	private boolean mirrored = true;

	public ShapedOreRecipe(Block result, Object... recipe) {
		this(new ItemStack(result), recipe);
	}

	public ShapedOreRecipe(ItemStack result, Object... recipe) {
		output = result.func_77946_l();
		int idx = 0;
		if (recipe[idx] instanceof Boolean) {
			mirrored = (Boolean) recipe[idx++];
			// Forge also takes the rest of the recipe as one array after the flag.
			if (recipe[idx] instanceof Object[] && !(recipe[idx] instanceof String[])) {
				recipe = (Object[]) recipe[idx];
				idx = 0;
			}
		}
		List<String> rows = new ArrayList<String>();
		if (recipe[idx] instanceof String[]) {
			for (String s : (String[]) recipe[idx++])
				rows.add(s);
		} else {
			while (idx < recipe.length && recipe[idx] instanceof String)
				rows.add((String) recipe[idx++]);
		}
		height = rows.size();
		// Width comes from the first row and later rows are not checked: a shorter row throws
		// StringIndexOutOfBoundsException at charAt below and a longer one is cut off, where Forge
		// throws a RuntimeException when the rows' total length is not width times height.
		width = rows.isEmpty() ? 0 : rows.get(0).length();
		Map<Character, Object> keys = new HashMap<Character, Object>();
		for (; idx + 1 < recipe.length; idx += 2)
			keys.put((Character) recipe[idx], ingredient(recipe[idx + 1]));
		input = new Object[width * height];
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++) {
				char c = rows.get(y).charAt(x);
				if (c != ' ') {
					if (!keys.containsKey(c))
						throw new RuntimeException("Invalid shaped ore recipe: no ingredient for '" + c + "' making " + output);
					input[x + y * width] = keys.get(c);
				}
			}
	}

	static Object ingredient(Object o) {
		if (o instanceof ItemStack)
			return ((ItemStack) o).func_77946_l();
		if (o instanceof Item)
			return new ItemStack((Item) o);
		if (o instanceof Block)
			return new ItemStack((Block) o, 1, OreDictionary.WILDCARD_VALUE);
		if (o instanceof String)
			return OreDictionary.getOres((String) o);
		throw new RuntimeException("Invalid recipe ingredient: " + o);
	}

	static boolean matches(Object want, ItemStack have) {
		if (want == null)
			return have == null;
		if (have == null)
			return false;
		if (want instanceof ItemStack)
			return OreDictionary.itemMatches((ItemStack) want, have, false);
		for (Object s : (List) want)
			if (OreDictionary.itemMatches((ItemStack) s, have, false))
				return true;
		return false;
	}

	public boolean func_77569_a(InventoryCrafting inv, World world) {
		int size = inv.getWidth();
		for (int ox = 0; ox <= size - width; ox++)
			for (int oy = 0; oy <= inv.func_70302_i_() / size - height; oy++)
				if (check(inv, ox, oy, false) || (mirrored && check(inv, ox, oy, true)))
					return true;
		return false;
	}

	private boolean check(InventoryCrafting inv, int ox, int oy, boolean mirror) {
		int size = inv.getWidth();
		for (int x = 0; x < size; x++)
			for (int y = 0; y < inv.func_70302_i_() / size; y++) {
				int sx = x - ox, sy = y - oy;
				Object want = null;
				if (sx >= 0 && sy >= 0 && sx < width && sy < height)
					want = input[(mirror ? width - sx - 1 : sx) + sy * width];
				if (!matches(want, inv.func_70463_b(x, y)))
					return false;
			}
		return true;
	}

	public ItemStack func_77572_b(InventoryCrafting inv) {
		return output.func_77946_l();
	}

	public ItemStack func_77571_b() {
		return output;
	}

	public Object[] getInput() {
		return input;
	}
}
