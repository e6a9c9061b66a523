// Stand-in for FML's GameRegistry: registers blocks, items, tile entities, recipes and world
// generators for the mod that is loading, under "modid:name".
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import cpw.mods.fml.common.IWorldGenerator;
import cpw.mods.fml.common.Loader;

public class GameRegistry {
	public static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();

	static {
		Items.field_151042_j.getClass();
	}

	private static String prefix(String name) {
		Loader.ModContainer mod = Loader.instance() == null ? null : Loader.instance().activeModContainer();
		return (mod == null ? "minecraft" : mod.getModId()) + ":" + name;
	}

	public static Block registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name) {
		String full = prefix(name);
		int id = 0;
		while (Block.field_149771_c.func_148754_a(id) != null || Item.field_150901_e.func_148754_a(id) != null)
			id++;
		Block.field_149771_c.func_148756_a(id, full, block);
		if (itemclass != null) {
			try {
				Item.field_150901_e.func_148756_a(id, full, itemclass.getConstructor(Block.class).newInstance(block));
			} catch (Exception e) {
				throw new RuntimeException("Cannot make the item of block " + full, e);
			}
		}
		Loader.record("block " + full);
		return block;
	}

	public static Item registerItem(Item item, String name) {
		String full = prefix(name);
		int id = 4096;
		while (Item.field_150901_e.func_148754_a(id) != null)
			id++;
		Item.field_150901_e.func_148756_a(id, full, item);
		Loader.record("item " + full);
		return item;
	}

	public static void registerTileEntity(Class<? extends TileEntity> cls, String id) {
		TileEntity.func_145826_a(cls, id);
		Loader.record("tile entity " + id + " (" + cls.getSimpleName() + ")");
	}

	public static void addRecipe(IRecipe recipe) {
		CraftingManager.func_77594_a().func_77592_b().add(recipe);
		Loader.record("recipe " + recipe.func_77571_b());
	}

	public static IRecipe addShapedRecipe(ItemStack output, Object... recipe) {
		IRecipe r = CraftingManager.func_77594_a().func_92103_a(output, recipe);
		Loader.record("recipe " + output);
		return r;
	}

	public static void addRecipe(ItemStack output, Object... recipe) {
		addShapedRecipe(output, recipe);
	}

	public static void addSmelting(Block input, ItemStack output, float xp) {
		FurnaceRecipes.func_77602_a().func_151393_a(input, output, xp);
		Loader.record("smelting " + input + " -> " + output);
	}

	/**
	 * FML sorts world generators by this weight; this stub ignores the weight and runs them in the
	 * order they were added.
	 */
	public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
		worldGenerators.add(generator);
		Loader.record("world generator " + generator.getClass().getSimpleName());
	}

	/** Runs every world generator on a new chunk, each with a random seeded for that chunk. */
	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator,
			IChunkProvider chunkProvider) {
		// FML derives each chunk's seed from the world seed and the chunk coordinates; this stub
		// draws it from the world's random instead.
		long seed = world.field_73012_v.nextLong();
		for (IWorldGenerator generator : worldGenerators)
			generator.generate(new Random(seed), chunkX, chunkZ, world, chunkGenerator, chunkProvider);
	}
}
