// Stand-in for Minecraft's PotionEffect: an effect by potion id, cured (Forge) by the milk bucket.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class PotionEffect {
	private final int field_76462_a;
	private final List<ItemStack> curativeItems = new ArrayList<ItemStack>();

	/**
	 * Duration and amplifier are dropped, unlike Minecraft.
	 */
	public PotionEffect(int id, int duration, int amplifier) {
		field_76462_a = id;
		curativeItems.add(new ItemStack(Items.field_151117_aB));
	}

	public int func_76456_a() {
		return field_76462_a;
	}

	public boolean isCurativeItem(ItemStack stack) {
		for (ItemStack s : curativeItems)
			if (s.func_77969_a(stack))
				return true;
		return false;
	}
}
