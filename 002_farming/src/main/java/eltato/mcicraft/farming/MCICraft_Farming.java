/*
 * Sets up the farming module across Forge's three lifecycle phases. preInit builds block and item
 * wrappers with fixed IDs, reads the config, and attaches real Block or Item objects only to
 * wrappers that report isValid. It then hands the module to MCIBlockManager and registers tile
 * entities, the world generator, the GUI handler and the event-bus listener. load registers
 * ore-dictionary names and recipes, guarding most entries so unset ones are skipped, and postInit
 * passes control back to MCIBlockManager. The public static fields carry config values and
 * registered objects between these phases.
 */
package eltato.mcicraft.farming;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.util.MCIBlock;
import eltato.mcicraft.core.util.MCIBlock.EnumMCIMod;
import eltato.mcicraft.core.util.MCIBlockManager;
import eltato.mcicraft.core.util.MCIItem;
import eltato.mcicraft.farming.blocks.BlockAutoFarmer;
import eltato.mcicraft.farming.blocks.BlockAutoForrest;
import eltato.mcicraft.farming.blocks.BlockStrawberryBush;
import eltato.mcicraft.farming.blocks.BlockTrough;
import eltato.mcicraft.farming.blocks.TileAutoFarmer;
import eltato.mcicraft.farming.blocks.TileAutoForrest;
import eltato.mcicraft.farming.blocks.TileTrough;
import eltato.mcicraft.farming.client.gui.GUIHandler;
import eltato.mcicraft.farming.gen.WorldGen_Farming;
import eltato.mcicraft.farming.items.ItemJarMilk;
import eltato.mcicraft.farming.items.ItemMCIFood;
import eltato.mcicraft.farming.items.ItemMCISeedFood;

/**
 * The dependency string makes Forge load this mod after the core mcicraft mod, whose tab, config
 * helper and block manager it uses.
 */
@Mod(modid = "mcicraft_farming", name = "MCICraft Farming", version = "1.0.7", useMetadata = false, dependencies = "required-after:mcicraft")
public class MCICraft_Farming {

	public static MCIBlock blockTrough, blockAutoFarmer, blockStrawberryPlant, blockAutoForrest;
	public static MCIItem itemStrawberry, itemJamJar, itemJamJar_Strawberry,
			itemJamJar_Milk;
	/**
	 * Blocks take IDs 3500 to 3503 and items take 18500 to 18503, counted up from these two bases
	 * in preInit.
	 */
	public static final int IDStart = 3500;
	public static final int IDItemStart = 18500;

	/**
	 * The value here is only the default; loadConfig replaces it with the configured value during
	 * preInit.
	 */
	public static int maxAnimalsPerFeeder = 20;

	public static int maxStrawberryPlantPerChunk = 5;
	/**
	 * This is read as a 1-in-N chance, so the default 20 means one chunk in twenty; loadConfig
	 * clamps it to at least 1.
	 */
	public static int strawberryChancePerChunk = 20;

	public static boolean doWorldGen = true;
	/**
	 * The generator is built when the class loads and is registered in preInit with weight 1000.
	 */
	public static WorldGen_Farming worldgen = new WorldGen_Farming();

	/**
	 * FML injects the loaded mod object into this field.
	 */
	@Mod.Instance("mcicraft_farming")
	public static MCICraft_Farming instance;

	/**
	 * FML fills this with ClientProxy on the client and with CommonProxy on a dedicated server.
	 */
	@SidedProxy(clientSide = "eltato.mcicraft.farming.client.ClientProxy", serverSide = "eltato.mcicraft.farming.CommonProxy")
	public static CommonProxy proxy;

	/**
	 * Every wrapper made here is tagged with the FARMING mod, which is how MCIBlockManager later
	 * groups them.
	 */
	private MCIBlock regBlock(int ID, String name, String uniquename) {
		return new MCIBlock(EnumMCIMod.FARMING, ID, name, uniquename);
	}

	private MCIItem regItem(int ID, String name, String uniquename) {
		return new MCIItem(EnumMCIMod.FARMING, ID, name, uniquename);
	}

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {

		blockTrough = regBlock(IDStart, "Trough", "trough");
		blockAutoFarmer = regBlock(IDStart + 1, "Auto Farmer", "auto_farmer");
		blockStrawberryPlant = regBlock(IDStart + 2, "Strawberry Plant",
				"strawberry_plant");
		blockAutoForrest = regBlock(IDStart + 3, "Auto Forest", "auto_forrest");

		itemStrawberry = regItem(IDItemStart, "Strawberry", "strawberry");
		itemJamJar = regItem(IDItemStart + 1, "Jam Jar", "jamjar");
		itemJamJar_Strawberry = regItem(IDItemStart + 2,
				"Jam Jar (Strawberry)", "jamjar_strawberry");
		itemJamJar_Milk = regItem(IDItemStart + 3, "Jam Jar (Milk)",
				"jamjar_milk");

		// All eight wrappers exist before the config is read, and isValid is checked only after
		// it.
		loadConfig(event);

		// Register Things.
		if (blockTrough.isValid()) {
			blockTrough.setBlock(new BlockTrough()
					.func_149711_c(3.5F)
					.func_149672_a(Block.field_149777_j).func_149647_a(
							MCICraft.tabMCICraft));
		}

		if (blockAutoFarmer.isValid()) {
			blockAutoFarmer.setBlock(new BlockAutoFarmer()
					.func_149711_c(3.5F)
					.func_149672_a(Block.field_149777_j).func_149647_a(
							MCICraft.tabMCICraft));
		}

		if (blockAutoForrest.isValid()) {
			blockAutoForrest.setBlock(new BlockAutoForrest()
					.func_149711_c(3.5F)
					.func_149672_a(Block.field_149777_j)
					.func_149647_a(MCICraft.tabMCICraft)
					.func_149658_d("mcicraft:autoforrest"));
		}

		if (itemJamJar.isValid()) {
			itemJamJar.setItem(new Item()
					.func_77655_b("jamjar")
					.func_111206_d("mcicraft:jamjar")
					.func_77637_a(MCICraft.tabMCICraft));

			// The milk jar is nested under the plain jam jar, so it stays unset whenever the plain
			// jar is invalid, even if it is itself valid.
			if (itemJamJar_Milk.isValid()) {
				itemJamJar_Milk
						.setItem(new ItemJarMilk()
								.func_77655_b("jamjar_milk")
								.func_111206_d("mcicraft:jamjar_milk")
								.func_77637_a(CreativeTabs.field_78039_h));
			}

		}

		// The plant block is set before the strawberry item because the item's constructor takes
		// the plant's block from getBlock.
		if (blockStrawberryPlant.isValid() && itemStrawberry.isValid()) {
			blockStrawberryPlant.setBlock(new BlockStrawberryBush()
					.func_149647_a(MCICraft.tabMCICraft));
			itemStrawberry.setItem(new ItemMCISeedFood(1, .05f,
					blockStrawberryPlant.getBlock(), EnumPlantType.Plains)
					.func_77655_b("strawberry").func_111206_d(
							"mcicraft:strawberry"));

			// The strawberry jam item is given the plain jar's item, so it is built only when that
			// jar is valid too.
			if (itemJamJar_Strawberry.isValid() && itemJamJar.isValid())
				itemJamJar_Strawberry
						.setItem(new ItemMCIFood(7, .6f, itemJamJar.getItem())
								.func_77655_b("jamjar_strawberry")
								.func_111206_d(
										"mcicraft:jamjar_strawberry"));

		}

		// This runs after every setBlock and setItem call, so the manager sees the final objects
		// for this mod.
		MCIBlockManager.INSTANCE.preInit(EnumMCIMod.FARMING);

		// Register Tiles
		GameRegistry.registerTileEntity(TileTrough.class,
				"eltato_TileTrough");
		GameRegistry.registerTileEntity(TileAutoFarmer.class,
				"eltato_TileAutoFarmer");
		GameRegistry.registerTileEntity(TileAutoForrest.class,
				"eltato_TileAutoForrest");

		// Register WorldGen
		GameRegistry.registerWorldGenerator(worldgen, 1000);

		// GUI Handler registration.
		new GUIHandler();

		// Event bus registration.
		MinecraftForge.EVENT_BUS.register(this);

	}

	/**
	 * These IS overloads are shorthands that wrap a block or item in a new ItemStack, with or
	 * without a stack size.
	 */
	public ItemStack IS(Block b) {
		return new ItemStack(b);
	}

	public ItemStack IS(Block b, int amount) {
		return new ItemStack(b, amount);
	}

	public ItemStack IS(Item b) {
		return new ItemStack(b);
	}

	public ItemStack IS(Item b, int amount) {
		return new ItemStack(b, amount);
	}

	@Mod.EventHandler
	public void load(FMLInitializationEvent event) {

		// Each null check skips an entry whose getBlock or getItem returned null.
		if (blockStrawberryPlant.getBlock() != null) {
			OreDictionary.registerOre("cropStrawberries", new ItemStack(
					blockStrawberryPlant.getBlock()));
		}
		if (itemStrawberry.getItem() != null) {
			OreDictionary.registerOre("foodStrawberry", new ItemStack(
					itemStrawberry.getItem()));
		}

		// Recipes
		if (blockTrough.getBlock() != null) {
			// This two-row shape puts 'b' in the top middle slot and 'a' in the other five slots.
			blockTrough.addRecipe(new ShapedOreRecipe(blockTrough.getBlock(),
					true, new Object[] { "aba", "aaa", 'a', Blocks.field_150344_f, 'b',
					Items.field_151015_O }));
		}

		if (blockAutoFarmer.getBlock() != null) {

			blockAutoFarmer.addRecipe(new ShapedOreRecipe(blockAutoFarmer
					.getBlock(), true, new Object[] { "aba", "aca", "aaa", 'a',
					Blocks.field_150344_f, 'b', Items.field_151015_O, 'c',
					Items.field_151012_L }));

		}

		if (blockAutoForrest.getBlock() != null) {
			// Because 'b' is the ore name "treeSapling", any item registered under that name fills
			// the slot.
			blockAutoForrest.addRecipe(new ShapedOreRecipe(blockAutoForrest
					.getBlock(), true, new Object[] { "aba", "aca", "aaa", 'a', Items.field_151042_j, 'b',
					"treeSapling", 'c',
					Items.field_151037_a }));
		}

		// These two calls are not guarded, unlike the recipes above, so they run even when the
		// plant or strawberry is invalid.
		blockStrawberryPlant.setNoRecipe();

		itemStrawberry.setNoRecipe();

		if (itemJamJar.isValid()) {
			// One craft yields 3 jars: 'a' fills the top row, and 'b' fills the bottom row and
			// both sides of the middle row.
			itemJamJar.addRecipe(new ShapedOreRecipe(new ItemStack(itemJamJar
					.getItem(), 3), true, new Object[] { "aaa", "b b", "bbb", 'b',
					Blocks.field_150359_w, 'a', Blocks.field_150344_f }));

			// The 'a' slots use the "foodStrawberry" ore name registered above, so any item under
			// that name counts, not only this mod's strawberry.
			if (itemJamJar_Strawberry.getItem() != null)
				itemJamJar_Strawberry.addRecipe(new ShapedOreRecipe(
						new ItemStack(itemJamJar_Strawberry.getItem(), 1),
						true, new Object[] { "aaa", "aba", "aca", 'a', "foodStrawberry", 'b',
						new ItemStack(Items.field_151102_aT), 'c', new ItemStack(
								itemJamJar.getItem()) }));

			if (itemJamJar_Milk.isValid()) {
				// This uses MCIItem's own addRecipe overload with a one-row pattern that puts 'b'
				// between two plain jam jars.
				itemJamJar_Milk.addRecipe(2, "aba", 'a', new ItemStack(
						itemJamJar.getItem()), 'b', new ItemStack(Items.field_151117_aB));
			}
		}

		// Renderer registration goes through the sided proxy, so the client and the server can
		// behave differently.
		proxy.registerRenderers();

	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		MCIBlockManager.INSTANCE.postInit(EnumMCIMod.FARMING);
	}

	/**
	 * Each setting passes its current field value as the default and also shows it in the
	 * description text, so the two always match.
	 */
	public void loadConfig(FMLPreInitializationEvent evt) {
		MCIBlockManager.INSTANCE.config(EnumMCIMod.FARMING);
		maxAnimalsPerFeeder = MCICraft
				.GetConfigPropertyAdv(
						"mcicraft_farming",
						"maxAnimalsPerFeeder",
						maxAnimalsPerFeeder,
						"The Trough will only feed animals if there is less than this amount in its radius. Default: "
								+ maxAnimalsPerFeeder);

		maxStrawberryPlantPerChunk = MCICraft
				.GetConfigPropertyAdv(
						"worldgen",
						"StrawberryPlant.maxPlantPerChunk",
						maxStrawberryPlantPerChunk,
						"Maximum amount of Strawberry Plants per Chunk. A value of 0 disables. Default: "
								+ maxStrawberryPlantPerChunk);
		strawberryChancePerChunk = MCICraft
				.GetConfigPropertyAdv(
						"worldgen",
						"StrawberryPlant.ChancePerChunk",
						strawberryChancePerChunk,
						"The chance of Strawberries being spawned in a Chunk. There is a 1 in ChancePerChunk chance. Lower values increase the chance, Higher values decrease the chance. Default: "
								+ strawberryChancePerChunk);
		// A configured 0 or negative value becomes 1, which the description reads as a 1-in-1
		// chance.
		if (strawberryChancePerChunk < 1)
			strawberryChancePerChunk = 1;

		doWorldGen = MCICraft
				.GetConfigPropertyAdv("worldgen",
						"doWorldGen_Farming",
						doWorldGen,
						"If enabled will generate MCICraft_Farming blocks in the world. Default: "
								+ doWorldGen);

	}
}
