package eltato.mcicraft.core;

import java.io.File;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.config.Configuration;

import eltato.mcicraft.core.util.MCIBlock;
import eltato.mcicraft.core.util.MCIBlock.EnumMCIMod;
import eltato.mcicraft.core.util.MCIBlockManager;
import eltato.mcicraft.core.util.MCIItem;

/**
 * The core mod. It opens the shared config in preInit, the parts read their entries and values
 * through it in their own preInit, and it is saved in postInit.
 */
@Mod(modid = "mcicraft", name = "MCICraft", version = "1.0.7", useMetadata = false)
public class MCICraft {

	@Mod.Instance("mcicraft")
	public static MCICraft instance;

	@SidedProxy(clientSide = "eltato.mcicraft.core.client.ClientProxy", serverSide = "eltato.mcicraft.core.CommonProxy")
	public static CommonProxy proxy;

	public static final int IDStart = 2000;
	public static final int IDItemStart = 17000;

	public static MCIBlock blockUranium, blockoreUranium;
	public static MCIItem itemingotUranium, itemingotDepleatedUranium, itemPlutonium, itemFertilizer;

	/** Render ids, allocated by the client proxy before anything renders. */
	public static int IDModelBaseRender, IDModelBaseRender2D, IDModelMole, IDModelRedstone, IDModelAdvRedstoneBlock;
	/** When set, machine blocks draw as plain cubes with their *_simple textures. */
	public static boolean simpleRender = false;

	public static File modconfigdir;
	public static Configuration config;

	public static CreativeTabs tabMCICraft = new CreativeTabs("tabMCICraft") {
		@Override
		public Item func_78016_d() {
			return itemingotUranium.getItem() != null ? itemingotUranium.getItem() : Items.field_151137_ax;
		}
	};

	private static MCIBlock regBlock(int ID, String name, String uniquename) {
		return new MCIBlock(EnumMCIMod.MCICRAFT, ID, name, uniquename);
	}

	private static MCIItem regItem(int ID, String name, String uniquename) {
		return new MCIItem(EnumMCIMod.MCICRAFT, ID, name, uniquename);
	}

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		modconfigdir = event.getModConfigurationDirectory();
		config = new Configuration(new File(modconfigdir, "mcicraft.cfg"));
		config.load();
		simpleRender = GetConfigPropertyAdv("mcicraft", "simpleRender", simpleRender,
				"Draw machine blocks as plain cubes. Default: " + simpleRender);

		blockUranium = regBlock(IDStart + 2, "Uranium Block", "uranium_block");
		blockoreUranium = regBlock(IDStart + 3, "Uranium Ore", "uranium_ore");

		itemingotUranium = regItem(IDItemStart, "Uranium Ingot", "ingot_uranium");
		itemingotDepleatedUranium = regItem(IDItemStart + 1, "Depleted Uranium Ingot", "ingot_depleted_uranium");
		itemPlutonium = regItem(IDItemStart + 2, "Plutonium", "plutonium");
		itemFertilizer = regItem(IDItemStart + 3, "Fertilizer", "fertilizer");

		MCIBlockManager.INSTANCE.config(EnumMCIMod.MCICRAFT);

		if (blockUranium.isValid())
			blockUranium.setBlock(new Block(Material.field_151573_f) {
			}.func_149711_c(5F).func_149672_a(Block.field_149777_j).func_149658_d("mcicraft:uranium_block")
					.func_149647_a(tabMCICraft));
		if (blockoreUranium.isValid())
			blockoreUranium.setBlock(new Block(Material.field_151576_e) {
			}.func_149711_c(3F).func_149672_a(Block.field_149769_e).func_149658_d("mcicraft:uranium_ore")
					.func_149647_a(tabMCICraft));

		if (itemingotUranium.isValid())
			itemingotUranium.setItem(new Item().func_77655_b("ingotUranium").func_111206_d("mcicraft:ingot_uranium")
					.func_77637_a(tabMCICraft));
		if (itemingotDepleatedUranium.isValid())
			itemingotDepleatedUranium.setItem(new Item().func_77655_b("ingotDepleatedUranium")
					.func_111206_d("mcicraft:ingot_depleted_uranium").func_77637_a(tabMCICraft));
		if (itemPlutonium.isValid())
			itemPlutonium.setItem(new Item().func_77655_b("plutonium").func_111206_d("mcicraft:plutonium")
					.func_77637_a(tabMCICraft));
		if (itemFertilizer.isValid())
			itemFertilizer.setItem(new Item().func_77655_b("fertilizer").func_111206_d("mcicraft:fertilizer")
					.func_77637_a(tabMCICraft));

		MCIBlockManager.INSTANCE.preInit(EnumMCIMod.MCICRAFT);
	}

	@Mod.EventHandler
	public void load(FMLInitializationEvent event) {
		if (blockUranium.getBlock() != null && itemingotUranium.getItem() != null)
			blockUranium.addRecipe(1, "aaa", "aaa", "aaa", 'a', itemingotUranium.getItem());
		if (blockoreUranium.getBlock() != null && itemingotUranium.getItem() != null)
			GameRegistry.addSmelting(blockoreUranium.getBlock(), new ItemStack(itemingotUranium.getItem()), 1F);

		// Ore comes from the world, ingots from smelting and the enricher, plutonium from the
		// reactor and fertilizer from the recycler.
		blockoreUranium.setNoRecipe();
		itemingotUranium.setNoRecipe();
		itemingotDepleatedUranium.setNoRecipe();
		itemPlutonium.setNoRecipe();
		itemFertilizer.setNoRecipe();

		proxy.registerRenderers();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		MCIBlockManager.INSTANCE.postInit(EnumMCIMod.MCICRAFT);
		// Every part reads its entries and values in its own preInit, which all run before this.
		if (config.hasChanged())
			config.save();
	}

	public static void Print(String s) {
		System.out.println("[MCICraft] " + s);
	}

	public static int GetConfigPropertyAdv(String category, String key, int def, String comment) {
		return config.get(category, key, def, comment).getInt(def);
	}

	public static boolean GetConfigPropertyAdv(String category, String key, boolean def, String comment) {
		return config.get(category, key, def, comment).getBoolean(def);
	}

	public static double GetConfigPropertyAdv(String category, String key, double def, String comment) {
		return config.get(category, key, def, comment).getDouble(def);
	}

	/** A lone item's ID; 0 or less leaves the item out. */
	public static int GetConfigPropertyIDItem(String key, int def) {
		return config.get("ids_items", key, def, "0 or less disables it.").getInt(def);
	}
}
