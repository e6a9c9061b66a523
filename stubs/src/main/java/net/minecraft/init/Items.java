// Stand-in for Minecraft's Items: the vanilla items the mods name, registered under their game names.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemFlintAndSteel;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemSeeds;

public class Items {
	static {
		Blocks.field_150350_a.getClass();
	}
	public static final Item field_151033_d = reg(259, "flint_and_steel", new ItemFlintAndSteel());
	/**
	 * Plain Items here, such as this shovel, the hoe, the milk bucket and dye, lack the game's
	 * digging, tilling, drinking and dye use.
	 */
	public static final Item field_151037_a = reg(256, "iron_shovel", new Item().func_77625_d(1).func_77656_e(250));
	public static final Item field_151044_h = reg(263, "coal", new Item().func_77627_a(true));
	public static final Item field_151042_j = reg(265, "iron_ingot", new Item());
	public static final Item field_151043_k = reg(266, "gold_ingot", new Item());
	public static final Item field_151012_L = reg(293, "diamond_hoe", new Item().func_77625_d(1).func_77656_e(1561));
	public static final Item field_151014_N = reg(295, "wheat_seeds", new ItemSeeds(Blocks.field_150464_aj, Blocks.field_150458_ak));
	public static final Item field_151015_O = reg(296, "wheat", new Item());
	public static final Item field_151133_ar = reg(325, "bucket", new ItemBucket(Blocks.field_150350_a).func_77625_d(16));
	public static final Item field_151137_ax = reg(331, "redstone", new Item());
	public static final Item field_151117_aB = reg(335, "milk_bucket", new Item().func_77625_d(1));
	public static final Item field_151113_aN = reg(347, "clock", new Item());
	public static final Item field_151114_aO = reg(348, "glowstone_dust", new Item());
	public static final Item field_151100_aR = reg(351, "dye", new Item().func_77627_a(true));
	public static final Item field_151103_aS = reg(352, "bone", new Item());
	public static final Item field_151102_aT = reg(353, "sugar", new Item());
	public static final Item field_151107_aW = reg(356, "repeater", new Item());

	private static Item reg(int id, String name, Item item) {
		Item.field_150901_e.func_148756_a(id, name, item);
		// The translation key is the registry name, not the game's own (ingotIron for iron_ingot).
		item.func_77655_b(name);
		return item;
	}
}
