package eltato.mcicraft.core.util;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.util.MCIBlock.EnumMCIMod;

/**
 * Drives each part's entries: config decides which are valid, preInit registers the valid ones
 * that were given a block or item, postInit reports valid entries that got neither a recipe nor
 * setNoRecipe.
 */
public class MCIBlockManager {

	public static final MCIBlockManager INSTANCE = new MCIBlockManager();

	private final List<MCIBlock> blocks = new ArrayList<MCIBlock>();
	private final List<MCIItem> items = new ArrayList<MCIItem>();

	void add(MCIBlock block) {
		blocks.add(block);
	}

	void add(MCIItem item) {
		items.add(item);
	}

	/** One ID per entry, keyed by its unique name; 0 or less leaves the entry out. */
	private boolean readID(EnumMCIMod mod, String uniqueName, int id, String name) {
		// The category is "ids_" plus the lower-case mod name, the key is uniqueName, and the
		// default is id. For example, uranium_block defaults to 2002.
		return MCICraft.config.get("ids_" + mod.name().toLowerCase(), uniqueName, id,
				name + ". 0 or less disables it.").getInt(id) > 0;
	}

	/**
	 * Must run before preInit. Until then valid is false and preInit registers nothing.
	 */
	public void config(EnumMCIMod mod) {
		for (MCIBlock b : blocks)
			if (b.mod == mod)
				b.valid = readID(mod, b.uniqueName, b.id, b.name);
		for (MCIItem i : items)
			if (i.mod == mod)
				i.valid = readID(mod, i.uniqueName, i.id, i.name);
	}

	public void preInit(EnumMCIMod mod) {
		for (MCIBlock b : blocks) {
			if (b.mod != mod || !b.valid || b.getBlock() == null)
				continue;
			// A block still without its own unlocalized name gets uniqueName as one.
			if (b.getBlock().func_149739_a().equals("tile.null"))
				b.getBlock().func_149663_c(b.uniqueName);
			// Only valid entries that were given a block get here. A disabled entry is never
			// registered.
			GameRegistry.registerBlock(b.getBlock(), b.itemClass, b.uniqueName);
			LanguageRegistry.addName(b.getBlock(), b.name);
		}
		for (MCIItem i : items) {
			if (i.mod != mod || !i.valid || i.getItem() == null)
				continue;
			if (i.getItem().func_77658_a().equals("item.null"))
				i.getItem().func_77655_b(i.uniqueName);
			GameRegistry.registerItem(i.getItem(), i.uniqueName);
			LanguageRegistry.addName(i.getItem(), i.name);
		}
	}

	/**
	 * Only prints a message and disables nothing.
	 */
	public void postInit(EnumMCIMod mod) {
		for (MCIBlock b : blocks)
			if (b.mod == mod && b.valid && b.getBlock() != null && !b.hasRecipe && !b.noRecipe)
				MCICraft.Print(b.name + " has no recipe");
		for (MCIItem i : items)
			if (i.mod == mod && i.valid && i.getItem() != null && !i.hasRecipe && !i.noRecipe)
				MCICraft.Print(i.name + " has no recipe");
	}
}
