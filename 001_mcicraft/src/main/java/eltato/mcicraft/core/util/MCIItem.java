/*
 * Holds one config-gated item entry for MCIBlockManager. The constructor adds the entry to the
 * manager, the manager's config step sets valid, and its preInit step registers the item under
 * uniqueName. Every addRecipe overload ends in the IRecipe form, which sets hasRecipe so that
 * postInit does not report the entry.
 */
package eltato.mcicraft.core.util;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.ShapedOreRecipe;

import cpw.mods.fml.common.registry.GameRegistry;

import eltato.mcicraft.core.util.MCIBlock.EnumMCIMod;

/** The item counterpart of MCIBlock. */
public class MCIItem {

	public final EnumMCIMod mod;
	public final int id;
	public final String name;
	public final String uniqueName;
	boolean valid = false;
	boolean hasRecipe = false;
	boolean noRecipe = false;
	private Item item;

	public MCIItem(EnumMCIMod mod, int id, String name, String uniqueName) {
		this.mod = mod;
		this.id = id;
		this.name = name;
		this.uniqueName = uniqueName;
		MCIBlockManager.INSTANCE.add(this);
	}

	public boolean isValid() {
		return valid;
	}

	public void setItem(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return item;
	}

	public void addRecipe(IRecipe recipe) {
		GameRegistry.addRecipe(recipe);
		hasRecipe = true;
	}

	public void addRecipe(int amount, Object... recipe) {
		addRecipe(new ItemStack(item, amount), recipe);
	}

	/**
	 * Unlike the amount form, this form accepts any output stack, not only this item.
	 */
	public void addRecipe(ItemStack output, Object... recipe) {
		addRecipe(new ShapedOreRecipe(output, recipe));
	}

	public void setNoRecipe() {
		noRecipe = true;
	}
}
