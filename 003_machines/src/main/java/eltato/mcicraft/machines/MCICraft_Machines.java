/*
 * Entry point of the machines add-on mod, driven by FML's three lifecycle events in order.
 * Pre-init creates an MCIBlock slot for each machine, with ids offset from IDStart, and then reads
 * configuration. It builds a Block only for slots that report valid, then registers the heavy
 * water fluid, its bucket and the tile entity classes, and subscribes this instance to the Forge
 * event bus. Init adds crafting recipes, each guarded so that it is added only when its output and
 * every ingredient block exist. Public static fields hold tuning values that loadConfig
 * overwrites, and static helpers convert power between MJ and RF for display, drain a BuildCraft
 * PowerHandler and cap transfers.
 */
package eltato.mcicraft.machines;

import buildcraft.api.power.PowerHandler;
import buildcraft.api.transport.IPipeTile;
import buildcraft.core.IItemPipe;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.oredict.ShapedOreRecipe;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.util.MCIBlock;
import eltato.mcicraft.core.util.MCIBlockManager;
import eltato.mcicraft.machines.blocks.BlockElectronicFurnace;
import eltato.mcicraft.machines.blocks.BlockElectronicWorkbench;
import eltato.mcicraft.machines.blocks.BlockFluidSeperator;
import eltato.mcicraft.machines.blocks.BlockHeavyWaterConvertor;
import eltato.mcicraft.machines.blocks.BlockItemExtractor;
import eltato.mcicraft.machines.blocks.BlockLiquidStorage;
import eltato.mcicraft.machines.blocks.BlockMegaMole;
import eltato.mcicraft.machines.blocks.BlockMegaMoleDrill;
import eltato.mcicraft.machines.blocks.BlockPipeCapsule;
import eltato.mcicraft.machines.blocks.BlockPipeCapsuleToggle;
import eltato.mcicraft.machines.blocks.BlockPipeLiquid;
import eltato.mcicraft.machines.blocks.BlockPipeLiquidFlowRegulator;
import eltato.mcicraft.machines.blocks.BlockPipeLiquidToggle;
import eltato.mcicraft.machines.blocks.BlockPowerStorage;
import eltato.mcicraft.machines.blocks.BlockPump;
import eltato.mcicraft.machines.blocks.BlockReactor;
import eltato.mcicraft.machines.blocks.BlockRecycler;
import eltato.mcicraft.machines.blocks.BlockSolarPanel;
import eltato.mcicraft.machines.blocks.BlockSteamPoweredGenerator;
import eltato.mcicraft.machines.blocks.BlockThermoElectricGenerator;
import eltato.mcicraft.machines.blocks.BlockTidalGenerator;
import eltato.mcicraft.machines.blocks.BlockUniversalTransmogrifier;
import eltato.mcicraft.machines.blocks.BlockUraniumEnricher;
import eltato.mcicraft.machines.blocks.BlockWirePower;
import eltato.mcicraft.machines.blocks.TileElectronicFurnace;
import eltato.mcicraft.machines.blocks.TileElectronicWorkbench;
import eltato.mcicraft.machines.blocks.TileFluidSeperator;
import eltato.mcicraft.machines.blocks.TileHeavyWaterConvertor;
import eltato.mcicraft.machines.blocks.TileItemExtractor;
import eltato.mcicraft.machines.blocks.TileLightningTower;
import eltato.mcicraft.machines.blocks.TileLiquidStorage;
import eltato.mcicraft.machines.blocks.TileMegaMole;
import eltato.mcicraft.machines.blocks.TileMegaMoleDrill;
import eltato.mcicraft.machines.blocks.TilePipeCapsule;
import eltato.mcicraft.machines.blocks.TilePipeLiquid;
import eltato.mcicraft.machines.blocks.TilePowerStorage;
import eltato.mcicraft.machines.blocks.TilePump;
import eltato.mcicraft.machines.blocks.TileReactor;
import eltato.mcicraft.machines.blocks.TileRecycler;
import eltato.mcicraft.machines.blocks.TileSolarPanel;
import eltato.mcicraft.machines.blocks.TileSteamPoweredGenerator;
import eltato.mcicraft.machines.blocks.TileThermoElectricGenerator;
import eltato.mcicraft.machines.blocks.TileTidalGenerator;
import eltato.mcicraft.machines.blocks.TileUniversalTransmogrifier;
import eltato.mcicraft.machines.blocks.TileUraniumEnricher;
import eltato.mcicraft.machines.blocks.TileWirePower;
import eltato.mcicraft.machines.client.gui.GUIHandler;
import eltato.mcicraft.machines.items.ItemLiquidStorage;

/**
 * The dependencies string makes FML require mcicraft and load after it, and load after the listed
 * BuildCraft and CoFHCore modules only when they are present. useMetadata = false means the values
 * in this annotation are used rather than a metadata file.
 */
@Mod(modid = "mcicraft_machines", name = "MCICraft Machines", version = "1.0.7", useMetadata = false, dependencies = "required-after:mcicraft;after:BuildCraft|Core;after:BuildCraft|Energy;after:BuildCraft|Transport;after:BuildCraft|Factory;after:CoFHCore")
public class MCICraft_Machines {

	/**
	 * Selects the unit used by every conversion and format helper below: 0 means RF, and any other
	 * value falls to the default branch, which means MJ. loadConfig overwrites this value.
	 */
	public static int PowerFormat = 0;

	public static MCIBlock blocksolarpanel;
	/**
	 * Four tiers of power storage, indexed 0..3. Index i is built as tier i + 1, and each tier
	 * above the first is crafted from the tier below it.
	 */
	public static MCIBlock[] blockpowerstorage = new MCIBlock[4];
	public static MCIBlock blockfluidseperator;
	public static MCIBlock blockheavywaterconvertor;
	public static MCIBlock blockHeavyWater;
	public static MCIBlock blockReactor;

	public static MCIBlock blockElectronicFurnace;
	public static MCIBlock blockElectronicFurnaceActive;

	public static MCIBlock blockUniversalTransmogrifier;

	public static MCIBlock blockTidalGenerator;

	public static MCIBlock blockThermoElectricGenerator;

	public static MCIBlock blockRecycler;

	public static MCIBlock blockWirePower;
	public static MCIBlock blockPipeLiquid;
	public static MCIBlock blockLiquidStorage;
	public static MCIBlock blockPump;
	public static MCIBlock blockPipeLiquidToggle;

	public static MCIBlock blockPipeCapsule;
	public static MCIBlock blockPipeCapsuleToggle;
	public static MCIBlock blockItemExtractor;

	public static MCIBlock blockMegaMole;
	public static MCIBlock blockMegaMoleDrill;

	public static MCIBlock blockWirePowerObsidian;
	public static MCIBlock blockPipeLiquidObsidian;

	public static MCIBlock blockPipeLiquidFlowRegulator;

	public static MCIBlock blockElectronicWorkbench;

	public static MCIBlock blockUraniumEnricher;

	public static MCIBlock blockSteamPoweredGenerator;

	// Items
	public static Item bucketHeavyWater;

	// Fluids
	public static Fluid fluidHeavyWater;

	@Mod.Instance("mcicraft_machines")
	public static MCICraft_Machines instance;

	/**
	 * FML fills this with a ClientProxy on the client and a CommonProxy on a dedicated server.
	 * load() calls registerRenderers on whichever one was chosen.
	 */
	@SidedProxy(clientSide = "eltato.mcicraft.machines.client.ClientProxy", serverSide = "eltato.mcicraft.machines.CommonProxy")
	public static CommonProxy proxy;

	/**
	 * Holds the boolean returned by FluidRegistry.registerFluid in preInit. textureHook reads it
	 * to decide whether to set icons on fluidHeavyWater, and it is also passed to
	 * MCICraft.SetupFluid.
	 */
	public static boolean OurHeavyWater = false;

	/**
	 * Base id for block slots. Each regBlock call in preInit adds a fixed offset to it.
	 */
	public static int IDStart = 2500;
	/**
	 * Base id for items. IDitemBucketHeavyWater starts from this value before configuration is
	 * read.
	 */
	public static int IDItemStart = 17500;

	/**
	 * Wraps slot creation so every block here is tagged with the MACHINES mod enum. The slot has
	 * no Block until setBlock is called later in preInit.
	 */
	private MCIBlock regBlock(int ID, String name, String uniquename)
	{
		return new MCIBlock(MCIBlock.EnumMCIMod.MACHINES, ID, name, uniquename);
	}

	// Item ID's - 17500+
	public static int IDitemBucketHeavyWater = IDItemStart;

	/**
	 * Interval in ticks between Tidal Generator water checks. loadConfig reads it as a long.
	 */
	public static long tidalUpdate = 100;
	/**
	 * Tidal output per tick outside the peak window, then the output inside it. Both are in MJ.
	 */
	public static float tidalPowerPerTick = 0.25F;
	public static float tidalPeakPowerPerTick = 0.5F;

	/**
	 * Start and end tick of the tidal peak window. Both default to 0 and are overridden from
	 * configuration.
	 */
	public static long tidalPeakStart = 0;
	public static long tidalPeakEnd = 0;

	/**
	 * Interval in ticks between ThermoElectric Generator lava checks, followed by its maximum MJ
	 * output per tick.
	 */
	public static long thermoUpdate = 100;
	public static float thermoPowerPerTick = 2F;

	public static float MaxHWCStoredEnergy = 2000F;

	/**
	 * loadConfig clamps this into 1..100 after reading it.
	 */
	public static int MaxPlutoniumPerUranium = 1;

	/**
	 * Chance out of 64 of producing fertilizer. loadConfig clamps it into 1..64.
	 */
	public static int recycler_fertilizerChance = 4;

	/**
	 * MJ the recycler spends to process one item.
	 */
	public static float recycler_powerUsage = 10;

	/**
	 * Pump settings: whether only water is pumped, RF needed per fluid unit, and a per-second cap
	 * that loadConfig keeps at 1 or more.
	 */
	public static boolean pump_WaterOnly = true;
	public static int pump_energyPerFluid = 1;
	public static int pump_MaxPumpedPerSecond = 1000;

	/**
	 * Liquid Storage capacity in fluid units, at 1000 per bucket. loadConfig raises any value
	 * below 10 to 10.
	 */
	public static int liquidstorage_MaxFluid = 10000;

	/**
	 * Reactor heat switches. The critical default is derived from MCICraft.WaterPerFuel at class
	 * load, so it uses that field's value before loadConfig reads WaterPerFuel from configuration.
	 */
	public static boolean PHWHeat = true;
	public static boolean PHWHeat_Explodes = false;
	public static int PHWHeat_Critical = MCICraft.WaterPerFuel * 120;

	/**
	 * A single shared ZeroPerditionCalculator built with argument 0.
	 */
	public static ZeroPerditionCalculator ZPC = new ZeroPerditionCalculator(0);

	/**
	 * Runs once, before init. Slots are created first, then loadConfig runs, and only after that
	 * is isValid consulted, so configuration decides which blocks get built. The bucket needs
	 * blockHeavyWater's Block, and the tile and event registrations come last.
	 */
	@Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
		// The offsets are fixed values added to IDStart. Power storage tiers 2 and 3 sit at +11
		// and +12, and tier 4 sits at +24.
		blocksolarpanel = regBlock(IDStart, "Solar Panel", "solar_panel");
		blockpowerstorage[0] = regBlock(IDStart + 1, "Power Storage", "power_storage");
		blockpowerstorage[1] = regBlock(IDStart + 11, "Power Storage 2", "power_storage2");
		blockpowerstorage[2] = regBlock(IDStart + 12, "Power Storage 3", "power_storage3");
		blockfluidseperator = regBlock(IDStart + 2, "Fluid Separator", "fluid_separator");
		blockHeavyWater = regBlock(IDStart + 3, "Heavy Water", "heavywater");
		blockheavywaterconvertor = regBlock(IDStart + 4, "Water to Heavy Water Converter", "heavywater_converter");
		blockReactor = regBlock(IDStart + 5, "PHW Reactor", "phw_reactor");

		blockElectronicFurnace = regBlock(IDStart + 6, "Electronic Furnace", "electronic_furnace");
		blockElectronicFurnaceActive = regBlock(IDStart + 7, "Electronic Furnace (On)", "electronic_furnace_active");

		blockUniversalTransmogrifier = regBlock(IDStart + 8, "Universal Transmogrifier", "ut");

		blockTidalGenerator = regBlock(IDStart + 9, "Tidal Generator", "tidal_generator");

		blockThermoElectricGenerator = regBlock(IDStart + 10, "ThermoElectric Generator", "thermo_generator");

		blockRecycler = regBlock(IDStart + 11, "Recycler", "recycler");

		blockWirePower = regBlock(IDStart + 12, "Wire (Power)", "wire_power");
		blockPipeLiquid = regBlock(IDStart + 13, "Pipe (Liquid)", "pipe_liquid");
		blockLiquidStorage = regBlock(IDStart + 14, "Liquid Storage", "liquid_storage");
		blockPump = regBlock(IDStart + 15, "Liquid Pump", "pump");
		blockPipeLiquidToggle = regBlock(IDStart + 16, "Toggle Pipe (Liquid)", "pipe_liquid_toggle");
		blockPipeCapsule = regBlock(IDStart + 17, "Item Pipe", "pipe_capsule");
		blockPipeCapsuleToggle = regBlock(IDStart + 18, "Item Pipe (Toggle)", "pipe_capsule_toggle");
		blockItemExtractor = regBlock(IDStart + 19, "Item Extractor", "item_extractor");
		blockMegaMole = regBlock(IDStart + 20, "Mega Mole", "mega_mole");
		blockMegaMoleDrill = regBlock(IDStart + 21, "Mega Mole (Drill)", "mega_mole_drill_DONOTSPAWN");
		blockWirePowerObsidian = regBlock(IDStart + 22, "Obsidian Wire (Power)", "obsidian_wire_power");
		blockPipeLiquidObsidian = regBlock(IDStart + 23, "Obsidian Pipe (Liquid)", "obsidian_pipe_liquid");
		blockpowerstorage[3] = regBlock(IDStart + 24, "Power Storage 4", "power_storage4");
		blockPipeLiquidFlowRegulator = regBlock(IDStart + 25, "Flow Regulator Pipe (Liquid)", "pipe_liquid_flow");
		blockElectronicWorkbench = regBlock(IDStart + 26, "Electronic Workbench", "electronic_workbench");

		blockUraniumEnricher = regBlock(IDStart + 28, "Uranium Enricher", "uranium_enricher");
		blockSteamPoweredGenerator = regBlock(IDStart + 29, "Steam Powered Generator", "steam_generator");

		// Must run after every regBlock call above and before the isValid checks below. It also
		// sets IDitemBucketHeavyWater, which the bucket guard reads later.
		loadConfig(event);

		//Init Blocks
        if (blocksolarpanel.isValid()) {
        	// Each valid slot receives a newly built Block through chained builder calls. In this
        	// file, func_149647_a always receives MCICraft.tabMCICraft.
        	blocksolarpanel.setBlock((new BlockSolarPanel()).func_149711_c(3.5F).func_149672_a(Block.field_149766_f).func_149647_a(MCICraft.tabMCICraft));
		}
        
		// One loop builds all four tiers. The byte passed to BlockPowerStorage is the 1-based
		// tier, so index 0 becomes tier 1 and index 3 becomes tier 4.
		for (int i = 0; i < 4; i++) {
			if (blockpowerstorage[i].isValid()) {
				blockpowerstorage[i].setBlock((new BlockPowerStorage((byte)(i + 1))).func_149711_c(3.5F).func_149672_a(Block.field_149766_f).func_149647_a(MCICraft.tabMCICraft));
			}
		}

        if (blockfluidseperator.isValid()) {
			blockfluidseperator.setBlock((new BlockFluidSeperator()).func_149711_c(3.5F).func_149672_a(Block.field_149766_f).func_149647_a(MCICraft.tabMCICraft));
		}

        if (blockheavywaterconvertor.isValid()) {
			blockheavywaterconvertor.setBlock((new BlockHeavyWaterConvertor()).func_149711_c(3.5F).func_149672_a(Block.field_149766_f).func_149647_a(MCICraft.tabMCICraft));
		}

        if (blockReactor.isValid()) {
			blockReactor.setBlock((new BlockReactor()).func_149711_c(3.5F).func_149672_a(Block.field_149766_f).func_149647_a(MCICraft.tabMCICraft));
		}

        // The idle and active furnace are built together only when both slots are valid, so
        // neither exists without the other. The active variant gets no func_149647_a call, unlike
        // the idle one.
        if (blockElectronicFurnace.isValid() && blockElectronicFurnaceActive.isValid()) {
        	blockElectronicFurnace.setBlock((new BlockElectronicFurnace(false)).func_149711_c(3.5F).func_149672_a(Block.field_149769_e).func_149647_a(MCICraft.tabMCICraft));
        	blockElectronicFurnaceActive.setBlock((new BlockElectronicFurnace(true)).func_149711_c(3.5F).func_149672_a(Block.field_149769_e));
		}

        if (blockUniversalTransmogrifier.isValid()) {
        	blockUniversalTransmogrifier.setBlock((new BlockUniversalTransmogrifier()).func_149711_c(3.5F).func_149672_a(Block.field_149769_e).func_149647_a(MCICraft.tabMCICraft));
        }

        if (blockTidalGenerator.isValid()) {
        	blockTidalGenerator.setBlock((new BlockTidalGenerator()).func_149711_c(3.5F).func_149672_a(Block.field_149769_e).func_149647_a(MCICraft.tabMCICraft));
		}

        if (blockThermoElectricGenerator.isValid()) {
			blockThermoElectricGenerator.setBlock((new BlockThermoElectricGenerator()).func_149711_c(3.5F).func_149672_a(Block.field_149769_e).func_149647_a(MCICraft.tabMCICraft));
		}

        if (blockRecycler.isValid()) {
			blockRecycler.setBlock((new BlockRecycler()).func_149711_c(3.5F).func_149672_a(Block.field_149769_e).func_149647_a(MCICraft.tabMCICraft).func_149658_d("mcicraft:recycle"));
		}

        // The obsidian wire is nested inside this check, so it is built only when the plain wire
        // is also valid. The obsidian wire also gets an extra func_149752_b(2000F) call.
        if (blockWirePower.isValid()) {
			blockWirePower.setBlock((new BlockWirePower(false)).func_149647_a(MCICraft.tabMCICraft).func_149658_d("mcicraft:wire_power"));
			if (blockWirePowerObsidian.isValid()) {
				blockWirePowerObsidian.setBlock((new BlockWirePower(true)).func_149647_a(MCICraft.tabMCICraft).func_149752_b(2000F).func_149658_d("mcicraft:wire_power_obsidian"));
			}
		}

        // The same nesting applies here: the obsidian liquid pipe is built only alongside the
        // plain liquid pipe.
        if (blockPipeLiquid.isValid()) {
			blockPipeLiquid.setBlock((new BlockPipeLiquid(false)).func_149647_a(MCICraft.tabMCICraft).func_149658_d("mcicraft:wire_liquid"));

			if (blockPipeLiquidObsidian.isValid()) {
				blockPipeLiquidObsidian.setBlock((new BlockPipeLiquid(true)).func_149647_a(MCICraft.tabMCICraft).func_149752_b(2000F).func_149658_d("mcicraft:wire_liquid_obsidian"));
			}
		}

        if (blockPipeLiquidFlowRegulator.isValid()) {
			blockPipeLiquidFlowRegulator.setBlock((new BlockPipeLiquidFlowRegulator()).func_149647_a(MCICraft.tabMCICraft).func_149658_d("mcicraft:wire_liquid_flow"));
		}

        if (blockLiquidStorage.isValid()) {
        	blockLiquidStorage.setBlock((new BlockLiquidStorage()).func_149647_a(MCICraft.tabMCICraft).func_149658_d("mcicraft:liquidstorage"));
        	// Gives the Liquid Storage block its own item class, ItemLiquidStorage, rather than
        	// the default one.
        	blockLiquidStorage.setItemClass(ItemLiquidStorage.class);
		}

        if (blockPump.isValid()) {
			blockPump.setBlock((new BlockPump()).func_149647_a(MCICraft.tabMCICraft).func_149658_d("mcicraft:pump"));
		}

        if (blockPipeLiquidToggle.isValid()) {
			blockPipeLiquidToggle.setBlock((new BlockPipeLiquidToggle(false)).func_149647_a(MCICraft.tabMCICraft).func_149658_d("mcicraft:wire_liquid_toggle"));
		}

        if (blockPipeCapsule.isValid()) {
			blockPipeCapsule.setBlock((new BlockPipeCapsule(false)).func_149647_a(MCICraft.tabMCICraft).func_149658_d("mcicraft:wire_capsule"));
		}

        if (blockPipeCapsuleToggle.isValid()) {
			blockPipeCapsuleToggle.setBlock((new BlockPipeCapsuleToggle(false)).func_149647_a(MCICraft.tabMCICraft).func_149658_d("mcicraft:wire_capsule_toggle"));
		}

        if (blockItemExtractor.isValid()) {
			blockItemExtractor.setBlock((new BlockItemExtractor()).func_149647_a(MCICraft.tabMCICraft).func_149658_d("mcicraft:wire_capsule_extract"));
		}

        // The Mega Mole and its drill block are built only as a pair. The drill gets no
        // func_149647_a call, and load() marks it with setNoRecipe.
        if (blockMegaMole.isValid() && blockMegaMoleDrill.isValid()) {
			blockMegaMole.setBlock((new BlockMegaMole()).func_149752_b(6000000F).func_149647_a(MCICraft.tabMCICraft).func_149658_d("mcicraft:mega_mole"));
			blockMegaMoleDrill.setBlock((new BlockMegaMoleDrill()).func_149752_b(6000000F).func_149658_d("mcicraft:mega_mole_drill"));
		}

        if (blockElectronicWorkbench.isValid()) {
			blockElectronicWorkbench.setBlock((new BlockElectronicWorkbench()).func_149647_a(MCICraft.tabMCICraft).func_149658_d("mcicraft:electronic_workbench"));
		}

        if (blockUraniumEnricher.isValid()) {
			blockUraniumEnricher.setBlock((new BlockUraniumEnricher()).func_149647_a(MCICraft.tabMCICraft).func_149658_d("mcicraft:uranium_enricher"));
		}

        if (blockSteamPoweredGenerator.isValid()) {
			blockSteamPoweredGenerator.setBlock((new BlockSteamPoweredGenerator()).func_149647_a(MCICraft.tabMCICraft).func_149658_d("mcicraft:steam_powered_generator"));
		}

        //Init Fluids
        fluidHeavyWater = new Fluid("heavywater");

        // registerFluid returns false when the name "heavywater" is already registered. The result
        // is kept so that later steps can follow the registry's choice.
        OurHeavyWater = FluidRegistry.registerFluid(fluidHeavyWater);
        
        // Unlike the other slots, this one is filled without an isValid check.
        blockHeavyWater.setBlock(MCICraft.SetupFluid(OurHeavyWater, fluidHeavyWater, Material.field_151586_h, "blockHeavyWater", "heavywater"));

        //Init Items
        if (IDitemBucketHeavyWater > 0) {
			bucketHeavyWater = (new ItemBucket(blockHeavyWater.getBlock())).func_77655_b("bucketHeavyWater").func_77642_a(Items.field_151133_ar).func_111206_d("mcicraft:bucket_heavywater").func_77637_a(MCICraft.tabMCICraft);
			// Pairs a full heavy water bucket with the container given as Items.field_151133_ar,
			// which is also the container item set on the bucket above.
			FluidContainerRegistry.registerFluidContainer(fluidHeavyWater, new ItemStack(bucketHeavyWater), new ItemStack(Items.field_151133_ar));
		}

		// Hands every MACHINES slot to the shared manager. It runs after all setBlock and
		// setItemClass calls, so the manager sees the final blocks.
		MCIBlockManager.INSTANCE.preInit(MCIBlock.EnumMCIMod.MACHINES);

        //Register Items
        MCICraft.RegisterItem(bucketHeavyWater, "Bucket (Heavy Water)", "bucket_heavywater");

        //Register Tiles
        GameRegistry.registerTileEntity(TileSolarPanel.class, "examplemaker_TileSolarPanel");
        // Registers every tile class under a fixed string key. These keys identify the tile type
        // in saved data, so renaming one would break existing saves.
        GameRegistry.registerTileEntity(TilePowerStorage.class, "examplemaker_TilePowerStorage");
        GameRegistry.registerTileEntity(TileFluidSeperator.class, "examplemaker_TileFluidSeperator");
        GameRegistry.registerTileEntity(TileHeavyWaterConvertor.class, "examplemaker_TileHeavyWaterConvertor");
        GameRegistry.registerTileEntity(TileReactor.class, "examplemaker_TileReactor");
        GameRegistry.registerTileEntity(TileElectronicFurnace.class, "examplemaker_TileElectronicFurnace");
        GameRegistry.registerTileEntity(TileUniversalTransmogrifier.class, "examplemaker_TileUniversalTransmogrifier");
        GameRegistry.registerTileEntity(TileTidalGenerator.class, "examplemaker_TileTidalGenerator");
        GameRegistry.registerTileEntity(TileThermoElectricGenerator.class, "examplemaker_TileThermoElectricGenerator");
        GameRegistry.registerTileEntity(TileRecycler.class, "examplemaker_TileRecycler");
        GameRegistry.registerTileEntity(TileWirePower.class, "examplemaker_TileWirePower");
        GameRegistry.registerTileEntity(TilePipeLiquid.class, "examplemaker_TilePipeLiquid");
        GameRegistry.registerTileEntity(TileLiquidStorage.class, "examplemaker_TileLiquidStorage");
        GameRegistry.registerTileEntity(TilePump.class, "examplemaker_TilePump");
        GameRegistry.registerTileEntity(TilePipeCapsule.class, "examplemaker_TilePipeCapsule");
        GameRegistry.registerTileEntity(TileMegaMole.class, "examplemaker_TileMegaMole");
        GameRegistry.registerTileEntity(TileMegaMoleDrill.class, "examplemaker_TileMegaMoleDrill");
        GameRegistry.registerTileEntity(TileItemExtractor.class, "examplemaker_TileItemExtractor");
        GameRegistry.registerTileEntity(TileElectronicWorkbench.class, "examplemaker_TileElectronicWorkbench");
        GameRegistry.registerTileEntity(TileLightningTower.class, "examplemaker_TileLightningTower");
        GameRegistry.registerTileEntity(TileUraniumEnricher.class, "examplemaker_TileUraniumEnricher");
        GameRegistry.registerTileEntity(TileSteamPoweredGenerator.class, "examplemaker_TileSteamPoweredGenerator");

        //Init GUI
        new GUIHandler();

        //Event Bus
        
		MinecraftForge.EVENT_BUS.register(this);
    }

	/**
	 * Four IS overloads build an ItemStack from a Block or an Item, with an optional count. They
	 * keep the recipe calls in load() short.
	 */
	public ItemStack IS(Block b)
	{
		return new ItemStack(b);
	}

	public ItemStack IS(Block b, int a)
	{
		return new ItemStack(b, a);
	}

	public ItemStack IS(Item i)
	{
		return new ItemStack(i);
	}

	public ItemStack IS(Item i, int a)
	{
		return new ItemStack(i, a);
	}

	/**
	 * Runs during FML init, after preInit has built the blocks. Each recipe checks getBlock() !=
	 * null for its output and for any mod block used as an ingredient, so a slot left unbuilt
	 * silently drops every recipe that touches it.
	 */
	@Mod.EventHandler
    public void load(FMLInitializationEvent event) {
		//Recipes

		if (blocksolarpanel.getBlock() != null) {
			// The first argument to addRecipe is the output count, and the remaining arguments
			// follow the shaped pattern-and-key form. Here it is three rows, with each letter
			// mapped to a stack.
			blocksolarpanel.addRecipe(1, "aaa", "bbb", "dcd", 'a', IS(Blocks.field_150359_w), 'b', IS(Blocks.field_150354_m), 'c', IS(Items.field_151137_ax), 'd', IS(Blocks.field_150347_e));
		}

		if (blockpowerstorage[0].getBlock() != null) {
			blockpowerstorage[0].addRecipe(1, "bbb", "bab", "bcb", 'a', IS(Items.field_151042_j), 'b', IS(Blocks.field_150347_e), 'c', IS(Items.field_151137_ax));
		}

		// Tier i is crafted from two of tier i - 1 stacked vertically. Tier 2 therefore needs two
		// tier 1 units, and tier 4 needs eight tier 1 units in all.
		for (int i = 1; i < 4; i++) {
			if (blockpowerstorage[i].getBlock() != null && blockpowerstorage[i - 1].getBlock() != null) {
				blockpowerstorage[i].addRecipe(1, "a", "a", 'a', IS(blockpowerstorage[i - 1].getBlock()));
			}
		}

		if (blockfluidseperator.getBlock() != null) {
			// Uses a ShapedOreRecipe passed in directly instead of the count-and-pattern overload.
			// The true argument enables mirrored matching.
			blockfluidseperator
					.addRecipe(new ShapedOreRecipe(blockfluidseperator.getBlock(), true, new Object[] { "bbb", "aaa", "bbb", 'a', Blocks.field_150359_w, 'b', Blocks.field_150344_f }));
		}

		if (blockheavywaterconvertor.getBlock() != null) {
			blockheavywaterconvertor.addRecipe(1, "bab", "cdc", 'a', IS(Items.field_151043_k), 'b', IS(Blocks.field_150359_w), 'c', IS(Items.field_151042_j), 'd', IS(Items.field_151137_ax));
		}

		if (blockReactor.getBlock() != null) {
			blockReactor.addRecipe(1, "aaa", "b b", "cdc", 'a', IS(Blocks.field_150343_Z), 'b', IS(Blocks.field_150359_w), 'c', IS(Items.field_151042_j), 'd', IS(Items.field_151137_ax));
		}

		// Also requires tier 1 power storage, because it is the center ingredient of the furnace
		// recipe.
		if (blockElectronicFurnace.getBlock() != null && blockpowerstorage[0].getBlock() != null) {
			blockElectronicFurnace.addRecipe(1, " a ", "aba", 'a', IS(Blocks.field_150460_al), 'b', IS(blockpowerstorage[0].getBlock()));
			// Adds a pair of one-item recipes, so a single furnace crafts into a steam generator
			// and a steam generator crafts back into a furnace.
			if (blockSteamPoweredGenerator.getBlock() != null) {
				blockSteamPoweredGenerator.addRecipe(1, "a", 'a', IS(blockElectronicFurnace.getBlock()));
				blockElectronicFurnace.addRecipe(1, "a", 'a', IS(blockSteamPoweredGenerator.getBlock()));
			}
		}

		if (blockUniversalTransmogrifier.getBlock() != null) {
			blockUniversalTransmogrifier.addRecipe(new ShapedOreRecipe(blockUniversalTransmogrifier.getBlock(), true, new Object[] { "aaa", "a a", "a a",
					'a', Blocks.field_150344_f }));
		}

		if (blockTidalGenerator.getBlock() != null && blockpowerstorage[0].getBlock() != null) {
			// Outputs 2 generators per craft, while the ThermoElectric recipe below outputs 1.
			blockTidalGenerator.addRecipe(2, "bab", "aca", "bab", 'a', IS(Items.field_151042_j), 'b', IS(Blocks.field_150347_e), 'c', IS(blockpowerstorage[0].getBlock()));
		}

		if (blockThermoElectricGenerator.getBlock() != null && blockpowerstorage[0].getBlock() != null) {
			blockThermoElectricGenerator.addRecipe(1, "bab", "aca", "bab", 'a', IS(Items.field_151042_j), 'b', IS(Blocks.field_150343_Z), 'c', IS(blockpowerstorage[0].getBlock()));
		}

		if (blockWirePower.getBlock() != null) {
			// Outputs 4 wires per craft. The liquid and item pipes below also use a count of 4.
			blockWirePower.addRecipe(4, "a", "b", "a", 'a', IS(Items.field_151137_ax), 'b', IS(Blocks.field_150348_b));
		}

		if (blockPipeLiquid.getBlock() != null) {
			blockPipeLiquid.addRecipe(4, "a", "b", "a", 'a', IS(Blocks.field_150434_aF), 'b', IS(Blocks.field_150348_b));

			// The toggle and flow-regulator recipes are nested inside the plain pipe check because
			// both use the plain pipe as an ingredient.
			if (blockPipeLiquidToggle.getBlock() != null) {
				blockPipeLiquidToggle.addRecipe(1, "ab", 'a', IS(blockPipeLiquid.getBlock()), 'b', IS(Items.field_151137_ax));
			}

			if (blockPipeLiquidFlowRegulator.getBlock() != null) {
				blockPipeLiquidFlowRegulator.addRecipe(1, "b", "a", "b", 'a', IS(blockPipeLiquid.getBlock()), 'b', IS(Items.field_151137_ax));
			}
		}

		if (blockLiquidStorage.getBlock() != null) {
			// Passing a stack of 4 makes this ShapedOreRecipe yield four Liquid Storage blocks per
			// craft.
			blockLiquidStorage.addRecipe(new ShapedOreRecipe(new ItemStack(blockLiquidStorage.getBlock(), 4), true, new Object[] { "aba", "b b", "aba", 'a',
					Blocks.field_150344_f, 'b', Blocks.field_150359_w }));
		}

		if (blockRecycler.getBlock() != null && blockpowerstorage[0].getBlock() != null) {
			blockRecycler.addRecipe(1, "aba", "b b", "abc", 'a', IS(Blocks.field_150347_e), 'b', IS(Blocks.field_150331_J), 'c', IS(blockpowerstorage[0].getBlock()));
		}

		if (blockPump.getBlock() != null && blockPipeLiquid.getBlock() != null && blockpowerstorage[0].getBlock() != null) {
			blockPump.addRecipe(new ShapedOreRecipe(new ItemStack(blockPump.getBlock(), 1), true, new Object[] { "aaa", "a a", "abc", 'a', Blocks.field_150344_f,
					'b', blockPipeLiquid.getBlock(), 'c', blockpowerstorage[0].getBlock() }));
		}

		if (blockElectronicWorkbench.getBlock() != null && blockpowerstorage[0].getBlock() != null) {
			blockElectronicWorkbench.addRecipe(1, "aaa", "bcb", "aaa", 'a', IS(Blocks.field_150344_f), 'b', IS(Blocks.field_150462_ai), 'c', IS(blockpowerstorage[0].getBlock()));
		}

		if (blockWirePowerObsidian.getBlock() != null && blockWirePower.getBlock() != null) {
			blockWirePowerObsidian.addRecipe(1, "a", "b", 'a', IS(Blocks.field_150343_Z), 'b', IS(blockWirePower.getBlock()));
		}

		if (blockPipeLiquidObsidian.getBlock() != null && blockPipeLiquid.getBlock() != null) {
			blockPipeLiquidObsidian.addRecipe(1, "a", "b", 'a', IS(Blocks.field_150343_Z), 'b', IS(blockPipeLiquid.getBlock()));
		}

		if (blockPipeCapsule.getBlock() != null) {
			blockPipeCapsule.addRecipe(4, "a", "b", "a", 'a', IS(Blocks.field_150344_f), 'b', IS(Blocks.field_150348_b));

			if (blockPipeCapsuleToggle.getBlock() != null) {
				blockPipeCapsuleToggle.addRecipe(1, "ab", 'a', IS(blockPipeCapsule.getBlock()), 'b', IS(Items.field_151137_ax));
			}

			if (blockItemExtractor.getBlock() != null) {
				blockItemExtractor.addRecipe(1, "b", "a", "b", 'a', IS(blockPipeCapsule.getBlock()), 'b', IS(Items.field_151137_ax));
			}
		}

		// A second recipe for the steam generator, separate from the conversion recipe added
		// inside the furnace block above. It needs tier 1 power storage.
		if (blockSteamPoweredGenerator.getBlock() != null && blockpowerstorage[0].getBlock() != null) {
			blockSteamPoweredGenerator.addRecipe(1, " b ", "aaa", 'a', IS(Blocks.field_150460_al), 'b', IS(blockpowerstorage[0].getBlock()));
		}

		if (blockUraniumEnricher.getBlock() != null && blockpowerstorage[0].getBlock() != null && blockLiquidStorage.getBlock() != null) {
			blockUraniumEnricher.addRecipe(1, "aaa", "aca", "aba", 'a', IS(Items.field_151042_j), 'b', IS(blockpowerstorage[0].getBlock()), 'c', IS(blockLiquidStorage.getBlock()));
		}

		// Needs tier 4 power storage and the core mod's mole block as ingredients, so it drops out
		// if either of those is missing.
		if (blockMegaMole.getBlock() != null && blockpowerstorage[3].getBlock() != null && MCICraft.blockMole.getBlock() != null) {
			blockMegaMole.addRecipe(1, "aca", "cbc", "aaa", 'a', IS(Items.field_151042_j), 'b', IS(blockpowerstorage[3].getBlock()), 'c', IS(MCICraft.blockMole.getBlock()));
		}

		// These three slots never get a crafting recipe and are explicitly marked that way. They
		// run without a null check on their blocks.
		blockElectronicFurnaceActive.setNoRecipe();
		blockHeavyWater.setNoRecipe();
		blockMegaMoleDrill.setNoRecipe();
		
		//Register Renderers
		proxy.registerRenderers();
    }

	/**
	 * Lets the shared block manager finish MACHINES slots after every mod has run init.
	 */
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		MCIBlockManager.INSTANCE.postInit(MCIBlock.EnumMCIMod.MACHINES);
	}

	/**
	 * Called from preInit after slot creation. Each property passes its current field value as the
	 * default and writes the returned value back, so the initializers above act as defaults. Some
	 * keys are read under "mcicraft" rather than "mcicraft_machines".
	 */
	public void loadConfig(FMLPreInitializationEvent evt) {
		MCIBlockManager.INSTANCE.config(MCIBlock.EnumMCIMod.MACHINES);

		// Items
		IDitemBucketHeavyWater = MCICraft.GetConfigPropertyIDItem("itemBucketHeavyWater", IDitemBucketHeavyWater);

		PowerFormat = MCICraft.GetConfigPropertyAdv("mcicraft_machines", "PowerFormat", PowerFormat, "Determines which power format is displayed. 0 = RF 1 = MJ. Default is " + PowerFormat);

		MCICraft.FuelPerUranium = MCICraft.GetConfigPropertyAdv("mcicraft_machines", "FuelPerUranium", MCICraft.FuelPerUranium,
				"Number of seconds that the fuel lasts. Each second <MJPerFuel>MJ is generated. Default is " + MCICraft.FuelPerUranium);

		MCICraft.MJPerFuel = MCICraft.GetConfigPropertyAdv("mcicraft_machines", "MJPerFuel", MCICraft.MJPerFuel, "The number of MJ which is generated every second a PHW Reactor is running. Default is "
				+ MCICraft.MJPerFuel);

		MCICraft.WaterPerFuel = MCICraft.GetConfigPropertyAdv("mcicraft_machines", "WaterPerFuel", MCICraft.WaterPerFuel,
				"The amount of Water which is used every second when a PHW Reactor is running. Default is " + MCICraft.WaterPerFuel);

		MCICraft.HeavyWaterPerFuel = MCICraft.GetConfigPropertyAdv("mcicraft_machines", "HeavyWaterPerFuel", MCICraft.HeavyWaterPerFuel,
				"The amount of Heavy Water which is used every second when a PHW Reactor is running. Default is " + MCICraft.HeavyWaterPerFuel);

		MCICraft.MaxReactorStoredEnergy = (float) MCICraft.GetConfigPropertyAdv("mcicraft_machines", "MaxReactorStoredEnergy", MCICraft.MaxReactorStoredEnergy, "The amount of power a PHW Reactor can hold (In MJ). Default is " + MCICraft.MaxReactorStoredEnergy);

		// Tier 1 keeps the key without a suffix. The loop then reads tiers 2 to 4 under the keys
		// MaxPowerStorageStoredEnergy2 to MaxPowerStorageStoredEnergy4.
		MCICraft.MaxPowerStorageStoredEnergy[0] = (float) MCICraft.GetConfigPropertyAdv("mcicraft_machines", "MaxPowerStorageStoredEnergy", MCICraft.MaxPowerStorageStoredEnergy[0], "The amount of power a Power Storage can hold (In MJ). Default is " + MCICraft.MaxPowerStorageStoredEnergy[0]);
		
		for (int i = 1; i < 4; i++) {
			MCICraft.MaxPowerStorageStoredEnergy[i] = (float) MCICraft.GetConfigPropertyAdv("mcicraft_machines", "MaxPowerStorageStoredEnergy" + (i + 1), MCICraft.MaxPowerStorageStoredEnergy[i], "The amount of power a Power Storage LVL " + (i + 1) + " can hold (In MJ). Default is " + MCICraft.MaxPowerStorageStoredEnergy[i]);
		}

		MCICraft.MaxEFStoredEnergy = (float) MCICraft.GetConfigPropertyAdv("mcicraft_machines", "MaxEFStoredEnergy", MCICraft.MaxEFStoredEnergy, "The amount of power an Electronic Furnace can hold (In MJ). Default is " + MCICraft.MaxEFStoredEnergy);

		MCICraft.solarDivider = (float) MCICraft.GetConfigPropertyAdv("mcicraft_machines", "solarDivider", MCICraft.solarDivider, "The power generated (In MJ) by a solar panel is divided by this number. Use numbers like 0.1 for multiplication. Default is " + MCICraft.solarDivider);

		MCICraft.solarUpdate = (long) MCICraft.GetConfigPropertyAdv("mcicraft_machines", "solarUpdate", MCICraft.solarUpdate, "How often a Solar panel checks its power level (In Ticks. There are 20 Ticks per Second). Default is " + MCICraft.solarUpdate);

		MCICraft.MaxPowerTransfer = MCICraft.GetConfigPropertyAdv("mcicraft_machines", "MaxPowerTransfer", MCICraft.MaxPowerTransfer, "Maximum amount (In MJ) that can be sent from machines (I.E PHW Reactor, Power Storage). Set to 0 to enable unlimited. Default is " + MCICraft.MaxPowerTransfer);

		tidalUpdate = (long) MCICraft.GetConfigPropertyAdv("mcicraft_machines", "tidalUpdate", tidalUpdate, "How often a Tidal Generator checks water blocks around it (In Ticks. There are 20 Ticks per Second). Default is " + tidalUpdate);

		tidalPowerPerTick = (float) MCICraft.GetConfigPropertyAdv("mcicraft_machines", "tidalPowerPerTick", tidalPowerPerTick, "The amount of maximum power a Tidal Generator can produce in a single tick (In MJ). Default is " + tidalPowerPerTick);
		
		tidalPeakPowerPerTick = (float) MCICraft.GetConfigPropertyAdv("mcicraft_machines", "tidalPeakPowerPerTick", tidalPeakPowerPerTick, "The amount of maximum power a Tidal Generator can produce in a single tick (In MJ) at Peak time. Default is " + tidalPeakPowerPerTick);

		tidalPeakStart = (long) MCICraft.GetConfigPropertyAdv("mcicraft_machines", "tidalPeakStart", tidalPeakStart, "The time (In Ticks) when peak time starts. Default is " + tidalPeakStart);
		
		tidalPeakEnd = (long) MCICraft.GetConfigPropertyAdv("mcicraft_machines", "tidalPeakEnd", tidalPeakEnd, "The time (In Ticks) when peak time ends. Default is " + tidalPeakEnd);
		
		thermoUpdate = (long) MCICraft.GetConfigPropertyAdv("mcicraft_machines", "thermoUpdate", thermoUpdate, "How often a ThermoElectric Generator checks lava blocks around it (In Ticks. There are 20 Ticks per Second). Default is " + thermoUpdate);

		thermoPowerPerTick = (float) MCICraft.GetConfigPropertyAdv("mcicraft_machines", "thermoPowerPerTick", thermoPowerPerTick, "The amount of maximum power a ThermoElectric Generator can produce in a single tick (In MJ). Default is " + thermoPowerPerTick);

		MaxPlutoniumPerUranium = MCICraft.GetConfigPropertyAdv("mcicraft_machines", "MaxPlutoniumPerUranium", MaxPlutoniumPerUranium, "Maximum amount of Plutonium that a PHW Reactor can create per Uranium Ore. Clamped to 0..100 range. Default is " + MaxPlutoniumPerUranium);
		// The clamp keeps the value in 1..100. For example, 0 becomes 1, 250 becomes 100, and 5 is
		// left unchanged.
		MaxPlutoniumPerUranium = Math.max(1, Math.min(MaxPlutoniumPerUranium, 100));

		recycler_fertilizerChance = MCICraft.GetConfigPropertyAdv("mcicraft", "recycler_fertilizerChance", recycler_fertilizerChance, "The chance out of 64 that you will get Fertilizer when an item is processed. Max 64, Min 1. Default: " + recycler_fertilizerChance);
		// Clamped into 1..64. For example, 0 becomes 1 and 100 becomes 64.
		recycler_fertilizerChance = Math.max(1, Math.min(recycler_fertilizerChance, 64));

		recycler_powerUsage = (float) MCICraft.GetConfigPropertyAdv("mcicraft_machines", "recycler_powerUsage", recycler_powerUsage, "The amount of power that is used to process a single item (In MJ). Default is " + recycler_powerUsage);

		MCICraft.wirePowerLoss = (float) MCICraft.GetConfigPropertyAdv("mcicraft", "wirePowerLoss", MCICraft.wirePowerLoss, "Each Power Wire applies this power loss when it transfers power between other Power Wires. A value of 0 disables. Max value of 0.9 . Default: " + MCICraft.wirePowerLoss);
		// Clamped into 0..0.9. For example, -0.2 becomes 0 and 1.5 becomes 0.9.
		MCICraft.wirePowerLoss = Math.max(0, Math.min(MCICraft.wirePowerLoss, 0.9F));

		pump_WaterOnly = MCICraft.GetConfigPropertyAdv("mcicraft_machines", "pump_WaterOnly", pump_WaterOnly, "If enabled the Pump will only pump water and will ignore any other fluid. Default is " + pump_WaterOnly);

		pump_energyPerFluid = MCICraft.GetConfigPropertyAdv("mcicraft_machines", "pump_energyPerFluid", pump_energyPerFluid, "How much Energy (In RF, 10RF per MJ) is required per 1 unit of a fluid (1000 units per bucket). Default is " + pump_energyPerFluid);
		
		pump_MaxPumpedPerSecond = MCICraft.GetConfigPropertyAdv("mcicraft_machines", "pump_MaxPumpedPerSecond", pump_MaxPumpedPerSecond, "How much fluid can be pumped in 1 second (1000 units per bucket). Default is " + pump_MaxPumpedPerSecond);
		// Only a lower bound applies, so 0 or a negative value becomes 1, with no upper bound.
		pump_MaxPumpedPerSecond = Math.max(1, pump_MaxPumpedPerSecond);

		liquidstorage_MaxFluid = MCICraft.GetConfigPropertyAdv("mcicraft_machines", "liquidstorage_MaxFluid", liquidstorage_MaxFluid, "How much fluid can be stored in a Liquid Storage (1000 units per bucket). Default is " + liquidstorage_MaxFluid);
		// Values below 10 are raised to 10. For example, 0 becomes 10.
		liquidstorage_MaxFluid = Math.max(10, liquidstorage_MaxFluid);

		PHWHeat = MCICraft.GetConfigPropertyAdv("mcicraft_machines", "PHWHeat", PHWHeat, "If enabled the PHW will use a heat system. Heat will be generated when power is. Water will be used up to lower the heat. If heat gets too high the PHW Reactor is disabled. Default is " + PHWHeat);
		PHWHeat_Explodes = MCICraft.GetConfigPropertyAdv("mcicraft_machines", "PHWHeat_Explodes", PHWHeat_Explodes, "If enabled the PHW Reactor will explode if heat gets too high. Default is " + PHWHeat_Explodes);
		// If the key is absent, the default here is whatever PHWHeat_Critical held from its
		// class-load initializer.
		PHWHeat_Critical = MCICraft.GetConfigPropertyAdv("mcicraft_machines", "PHWHeat_Critical", PHWHeat_Critical, "The amount of heat which triggers the PHW Reactor goes critical. Default is " + PHWHeat_Critical);
	}

	/**
	 * Client-only hook for the Forge texture stitch event. Icons are set only for the map whose
	 * func_130086_a() returns 0. OurHeavyWater gates the call on the result of this mod's
	 * registerFluid call. The icons come from blockHeavyWater's Block via func_149733_h with
	 * arguments 1 and 2.
	 */
	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void textureHook(TextureStitchEvent.Post event) {
		if (event.map.func_130086_a() == 0) {
			if (OurHeavyWater) {
				fluidHeavyWater.setIcons(blockHeavyWater.getBlock().func_149733_h(1), blockHeavyWater.getBlock().func_149733_h(2));
			}
		}
	}

	/**
	 * When fillCustomBucket returns null, the event is left unchanged, so other handlers and the
	 * default bucket behavior still apply. Otherwise the filled bucket becomes the result and the
	 * event is marked ALLOW.
	 */
	@SubscribeEvent
	public void onBucketFill(FillBucketEvent event) {
		ItemStack result = fillCustomBucket(event.world, event.target);

		if (result == null) {
			return;
		}

		event.result = result;
		event.setResult(Event.Result.ALLOW);
	}

	/**
	 * Returns null when the heavy water block was never built, or when the targeted block is
	 * anything else. On a match, the world block at the hit position is replaced with
	 * Blocks.field_150350_a and a new heavy water bucket stack is returned.
	 */
	public ItemStack fillCustomBucket(World world, MovingObjectPosition pos) {
		if (blockHeavyWater.getBlock() == null) {
			return null;
		}
		
		// Reads the block at the x, y and z stored in the hit result, in that field order.
		Block block = world.func_147439_a(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d);

		if (block == blockHeavyWater.getBlock()) {
			world.func_147449_b(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d, Blocks.field_150350_a);
			return new ItemStack(bucketHeavyWater);
		}

		return null;
	}

	/**
	 * Returns input when it is not null, otherwise the fallback. The Item overload below does the
	 * same.
	 */
	public Block replaceIfNull(Block input, Block Default) {
		return input != null ? input : Default;
	}

	public Item replaceIfNull(Item input, Item Default) {
		return input != null ? input : Default;
	}

	/**
	 * These three overloads build a one-item stack from input when it is not null, otherwise from
	 * the Default argument.
	 */
	public ItemStack NewItemStack(Item input, Block Default) {
		return input != null ? new ItemStack(input) : new ItemStack(Default);
	}

	public ItemStack NewItemStack(Block input, Block Default) {
		return input != null ? new ItemStack(input) : new ItemStack(Default);
	}

	public ItemStack NewItemStack(Item input, Item Default) {
		return input != null ? new ItemStack(input) : new ItemStack(Default);
	}

	/**
	 * Moves energy from a BuildCraft PowerHandler into a float buffer without exceeding
	 * maxStoredEnergy. Energy in the handler below 1 is left alone. If everything fits, all of it
	 * is taken and the handler is zeroed. If not, only the free room is taken and the remainder
	 * stays in the handler. For example, with stored 1500, max 2000 and 800 in the handler, 500
	 * moves, the handler keeps 300 and the result is 2000.
	 */
	public static float extractEnergyFromPH(PowerHandler powerHandler, float storedEnergy, float maxStoredEnergy) {
		if (storedEnergy < maxStoredEnergy) {
			float energyStored = (float) powerHandler.getEnergyStored();

			if (energyStored >= 1) {

				if (energyStored <= maxStoredEnergy - storedEnergy) {
					storedEnergy += energyStored;
					powerHandler.setEnergy(0D);
				} else {
					energyStored -= maxStoredEnergy - storedEnergy;
					powerHandler.setEnergy(Math.max(energyStored, 0));
					storedEnergy += maxStoredEnergy - storedEnergy;
				}
			}
		}

		// This final clamp also handles a stored value that arrives already above the maximum. For
		// example, 2100 with a max of 2000 returns 2000 and takes nothing from the handler.
		if (storedEnergy > maxStoredEnergy) {
			storedEnergy = maxStoredEnergy;
		}

		return storedEnergy;
	}

	/**
	 * True when the stack's item implements BuildCraft's IItemPipe or is the item form of
	 * Blocks.field_150442_at. A null item from the stack gives false.
	 */
	public static boolean itemStackIsPipeorLever(ItemStack itemStack) {
		Item item = itemStack.func_77973_b();

		return item != null && (item instanceof IItemPipe || item == Item.func_150898_a(Blocks.field_150442_at));
	}

	/**
	 * Checks the stack returned by the player's func_71045_bC(). An empty hand gives false.
	 */
	public static boolean playerHasPipeorLeverInHand(EntityPlayer player) {
		ItemStack itemStack = player.func_71045_bC();

		return itemStack != null && itemStackIsPipeorLever(itemStack);
	}

	/**
	 * True only for a BuildCraft pipe tile whose pipe type is POWER. Any other tile, or null,
	 * fails the instanceof check.
	 */
	public static boolean isPowerPipe(TileEntity tile) {
		return tile instanceof IPipeTile && ((IPipeTile) tile).getPipeType() == IPipeTile.PipeType.POWER;
	}

	/**
	 * Converts an MJ amount to the display unit as a long. In RF mode it multiplies by 10, so 2.5
	 * MJ gives 25. In any other mode it truncates the MJ value, so 2.5 gives 2.
	 */
	public static long MJToPowerFormatL(float input) {
		switch (PowerFormat) {
			case 0:
				return (long) (input * 10);
			default:
				return (long) input;
		}
	}

	/**
	 * The reverse direction, from RF. In RF mode the value passes through unchanged. Otherwise it
	 * divides by 10 and truncates, so 25 RF gives 2.
	 */
	public static long RFToPowerFormatL(int input) {
		switch (PowerFormat) {
			case 0:
				return input;
			default:
				return (long) (input / 10F);
		}
	}

	/**
	 * Builds a label with the unit prefix. In RF mode, 2.5 MJ becomes "RF:" followed by
	 * MCICraft.IntToStr(25). In MJ mode the raw float is appended, for example "MJ:2.5".
	 */
	public static String MJToPowerFormat(float input) {
		switch (PowerFormat) {
			case 0:
				return "RF:" + MCICraft.IntToStr((int)(input * 10F));
			default:
				return "MJ:" + input;
		}
	}

	/**
	 * The same conversion as MJToPowerFormat but without the prefix. The tooltip builders use it
	 * and append the unit name separately.
	 */
	public static String MJToPowerFormat2(float input) {
		switch (PowerFormat) {
			case 0:
				return "" + MCICraft.IntToStr((int)(input * 10F));
			default:
				return "" + input;
		}
	}

	/**
	 * Labels an RF amount. In RF mode the integer is shown through IntToStr. Otherwise it is
	 * divided by 10 as a float, so 25 shows as "MJ:2.5".
	 */
	public static String RFToPowerFormat(int input) {
		switch (PowerFormat) {
			case 0:
				return "RF:" + MCICraft.IntToStr(input);
			default:
				return "MJ:" + (input / 10F);
		}
	}

	/**
	 * The unprefixed RF variant used by GetPowerToolTipRF.
	 */
	public static String RFToPowerFormat2(int input) {
		switch (PowerFormat) {
			case 0:
				return "" + MCICraft.IntToStr(input);
			default:
				return "" + (input / 10F);
		}
	}

	/**
	 * A MaxPowerTransfer of 0 or less disables the cap and returns the input unchanged. Otherwise
	 * the result is the smaller of the two, so with a cap of 100, 250 gives 100 and 40 gives 40.
	 */
	public static float LimitPowerTransfer(float input) {
		if (MCICraft.MaxPowerTransfer <= 0) {
			return input;
		}

		return Math.min(input, MCICraft.MaxPowerTransfer);
	}

	/**
	 * Unit name matching the PowerFormat branches above. The tooltip builders append it after each
	 * converted number.
	 */
	public static String GetPowerFormat() {
		switch (PowerFormat) {
			case 0:
				return "RF";
			default:
				return "MJ";
		}
	}

	/**
	 * Builds a power tooltip of three segments separated by "<;>". The stored amount is gray at
	 * exactly 0, red when below half capacity, and green otherwise. For example, with capacity
	 * 2000, e = 500 is red and e = 1000 is green.
	 */
	public static String GetPowerToolTipMJ(float e, float capacity) {
		return "" + EnumChatFormatting.GRAY + "POWER" + "<;>" + EnumChatFormatting.WHITE + "Stored: " + (e < (capacity / 2F) ? ((e == 0F) ? EnumChatFormatting.GRAY : EnumChatFormatting.RED) : EnumChatFormatting.GREEN) + MJToPowerFormat2(e) + " " + GetPowerFormat() + "<;>" + "Capacity: " + EnumChatFormatting.GRAY + MJToPowerFormat2(capacity) + " " + GetPowerFormat();
	}

	/**
	 * The integer version of the tooltip above. Here capacity / 2 uses integer division, so with
	 * capacity 5 the threshold is 2, and e = 2 already shows green.
	 */
	public static String GetPowerToolTipRF(int e, int capacity) {
		return "" + EnumChatFormatting.GRAY + "POWER" + "<;>" + EnumChatFormatting.WHITE + "Stored: " + (e < (capacity / 2) ? ((e == 0) ? EnumChatFormatting.GRAY : EnumChatFormatting.RED) : EnumChatFormatting.GREEN) + RFToPowerFormat2(e) + " " + GetPowerFormat() + "<;>" + "Capacity: " + EnumChatFormatting.GRAY + RFToPowerFormat2(capacity) + " " + GetPowerFormat();
	}
}
