// Stand-in for FML's LanguageRegistry: the English display name of a block or item.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

public class LanguageRegistry {
	public static void addName(Object obj, String name) {
		String key;
		if (obj instanceof ItemStack)
			key = ((ItemStack) obj).func_77977_a();
		else if (obj instanceof Block)
			key = ((Block) obj).func_149739_a();
		else if (obj instanceof Item)
			key = ((Item) obj).func_77658_a();
		else
			throw new IllegalArgumentException("Cannot name " + obj);
		StatCollector.put(key + ".name", name);
	}
}
