// Stand-in for Forge's OreDictionary: ore names and the stacks registered under them.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary {
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;
	/**
	 * Only treeSapling is registered up front here, while Forge also fills in many other vanilla
	 * names.
	 */
	private static final List<String> names = new ArrayList<String>();
	private static final List<ArrayList<ItemStack>> ores = new ArrayList<ArrayList<ItemStack>>();

	static {
		// Forge's vanilla entries that the mods name.
		registerOre("treeSapling", new ItemStack(Blocks.field_150345_g, 1, WILDCARD_VALUE));
	}

	public static int getOreID(String name) {
		int id = names.indexOf(name);
		if (id < 0) {
			names.add(name);
			ores.add(new ArrayList<ItemStack>());
			id = names.size() - 1;
		}
		return id;
	}

	public static String getOreName(int id) {
		return id >= 0 && id < names.size() ? names.get(id) : "Unknown";
	}

	public static void registerOre(String name, ItemStack stack) {
		// Posts no OreRegisterEvent, unlike Forge.
		ores.get(getOreID(name)).add(stack.func_77946_l());
	}

	public static void registerOre(String name, Item item) {
		registerOre(name, new ItemStack(item));
	}

	public static ArrayList<ItemStack> getOres(String name) {
		return ores.get(getOreID(name));
	}

	public static int[] getOreIDs(ItemStack stack) {
		List<Integer> ids = new ArrayList<Integer>();
		// A null stack gives an empty array here; Forge throws IllegalArgumentException.
		for (int i = 0; stack != null && i < ores.size(); i++)
			for (ItemStack s : ores.get(i))
				if (itemMatches(s, stack, false)) {
					ids.add(i);
					break;
				}
		int[] r = new int[ids.size()];
		for (int i = 0; i < r.length; i++)
			r[i] = ids.get(i);
		return r;
	}

	public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
		if (input == null || target == null)
			return input == target;
		return target.func_77973_b() == input.func_77973_b() && ((target.func_77960_j() == WILDCARD_VALUE && !strict)
				|| target.func_77960_j() == input.func_77960_j());
	}
}
