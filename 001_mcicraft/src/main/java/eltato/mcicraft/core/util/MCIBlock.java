package eltato.mcicraft.core.util;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.ShapedOreRecipe;

import cpw.mods.fml.common.registry.GameRegistry;

/**
 * A config-gated block entry. The wrapper registers itself with MCIBlockManager when it is built;
 * the manager's config step decides isValid(), and its preInit step registers the block under
 * uniqueName with the display name.
 */
public class MCIBlock {

	public static enum EnumMCIMod {
		MCICRAFT, FARMING, MACHINES, REDSTONE
	}

	public final EnumMCIMod mod;
	public final int id;
	public final String name;
	public final String uniqueName;
	/**
	 * Only MCIBlockManager.config sets this, so it stays false until config runs for the entry's
	 * mod.
	 */
	boolean valid = false;
	boolean hasRecipe = false;
	boolean noRecipe = false;
	private Block block;
	Class<? extends ItemBlock> itemClass = ItemBlock.class;

	public MCIBlock(EnumMCIMod mod, int id, String name, String uniqueName) {
		this.mod = mod;
		this.id = id;
		this.name = name;
		this.uniqueName = uniqueName;
		// Every MCIBlock built is tracked by the manager, so entries must exist before config and
		// preInit run for their mod.
		MCIBlockManager.INSTANCE.add(this);
	}

	public boolean isValid() {
		return valid;
	}

	public void setBlock(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public void setItemClass(Class<? extends ItemBlock> itemClass) {
		this.itemClass = itemClass;
	}

	public void addRecipe(IRecipe recipe) {
		GameRegistry.addRecipe(recipe);
		hasRecipe = true;
	}

	public void addRecipe(int amount, Object... recipe) {
		// The recipe output uses the block set at this moment, so setBlock must come first.
		addRecipe(new ShapedOreRecipe(new ItemStack(block, amount), recipe));
	}

	/** Marks the entry as having no crafting recipe on purpose; safe on a disabled entry. */
	public void setNoRecipe() {
		noRecipe = true;
	}
}
