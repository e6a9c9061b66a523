/*
 * Sets up the mod over three FML phases. preInit reads options, creates every block and item
 * entry, and builds game objects only for entries still valid after MCIBlockManager has configured
 * them. It then registers the tile, the network channel, the GUI handler and, optionally, the
 * dimension. load adds recipes for the objects that exist and then calls the proxy; postInit
 * finishes the manager and saves the config. The rest is a static toolbox shared by the machines:
 * stack merging, inventory NBT, battery transfer in RF and MJ, tooltips, GUI value sending and
 * fluid block setup. The static config and network fields are filled in preInit, so helpers that
 * read them work only after that.
 */
package eltato.mcicraft.core;

import java.io.File;
import java.util.Random;

import cofh.api.energy.IEnergyContainerItem;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

import eltato.mcicraft.core.blocks.BlockMole;
import eltato.mcicraft.core.blocks.BlockStructureSaver;
import eltato.mcicraft.core.blocks.BlockUranium;
import eltato.mcicraft.core.blocks.BlockUraniumPortal;
import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.core.client.gui.GUIHandler;
import eltato.mcicraft.core.items.ItemHammer;
import eltato.mcicraft.core.items.ItemMCILocation;
import eltato.mcicraft.core.packets.PacketGUIInfo;
import eltato.mcicraft.core.packets.PacketLocation;
import eltato.mcicraft.core.packets.PacketMCI;
import eltato.mcicraft.core.packets.PacketMCI_XYZ;
import eltato.mcicraft.core.packets.PacketStructure;
import eltato.mcicraft.core.util.BlockPos;
import eltato.mcicraft.core.world.gen.MCIWorldProvider;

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

	/**
	 * On the client this is ClientProxy and on a dedicated server this base class, so
	 * registerRenderers does real work only on the client.
	 */
	@SidedProxy(clientSide = "eltato.mcicraft.core.client.ClientProxy", serverSide = "eltato.mcicraft.core.CommonProxy")
	public static CommonProxy proxy;

	/**
	 * Block entries use IDStart to IDStart + 4. Item entries use IDItemStart to IDItemStart + 5:
	 * the ingot is IDItemStart itself, the hammer + 4 and the location tool + 5.
	 */
	public static final int IDStart = 2000;
	public static final int IDItemStart = 17000;

	/**
	 * Every entry is created even when disabled; a game object is attached only when isValid
	 * holds, so getBlock and getItem can return null later.
	 */
	public static MCIBlock blockMole, blockStructureSaver, blockUranium, blockoreUranium, blockUraniumPortal;
	public static MCIItem itemHammer, itemLocation, itemingotUranium, itemingotDepleatedUranium, itemPlutonium, itemFertilizer;

	/** Render ids, allocated by the client proxy before anything renders. */
	public static int IDModelBaseRender, IDModelBaseRender2D, IDModelMole, IDModelRedstone, IDModelAdvRedstoneBlock;
	/** When set, machine blocks draw as plain cubes with their *_simple textures. */
	public static boolean simpleRender = false;

	public static File modconfigdir;
	/**
	 * Static so that each part's preInit can read its own entries through GetConfigPropertyAdv; it
	 * stays null until preInit loads it.
	 */
	public static Configuration config;
	/**
	 * Created in preInit; sendInttoGUI, sendInt64toGUI and sendItemStacktoGUI use it, so they work
	 * only after that.
	 */
	public static SimpleNetworkWrapper network;

	/** Save position offset: while the Structure Saver saves or places, positions are stored relative to it. */
	public static BlockPos spo = null;

	/** Direction (0 south, 1 west, 2 north, 3 east) to ForgeDirection ordinal. */
	public static final int[] directiontoForgeDirection = { 3, 4, 2, 5 };

	/**
	 * The tab icon is the uranium ingot, or Items.field_151137_ax while that entry has no item.
	 */
	public static CreativeTabs tabMCICraft = new CreativeTabs("tabMCICraft") {
		@Override
		public Item func_78016_d() {
			return itemingotUranium.getItem() != null ? itemingotUranium.getItem() : Items.field_151137_ax;
		}
	};

	/**
	 * Only builds the entry, tagged EnumMCIMod.MCICRAFT; the block itself is attached later with
	 * setBlock, and only if the entry is valid.
	 */
	private static MCIBlock regBlock(int ID, String name, String uniquename) {
		return new MCIBlock(EnumMCIMod.MCICRAFT, ID, name, uniquename);
	}

	private static MCIItem regItem(int ID, String name, String uniquename) {
		return new MCIItem(EnumMCIMod.MCICRAFT, ID, name, uniquename);
	}

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		modconfigdir = event.getModConfigurationDirectory();
		// Must be loaded before any GetConfigPropertyAdv call, since every one of them reads this
		// static field.
		config = new Configuration(new File(modconfigdir, "mcicraft.cfg"));
		config.load();
		// Each read passes the field's current value as the default, so the initializer of
		// simpleRender, dID or nukesMakeFire is the value written into a fresh config file.
		simpleRender = GetConfigPropertyAdv("mcicraft", "simpleRender", simpleRender,
				"Draw machine blocks as plain cubes. Default: " + simpleRender);
		MCIWorldProvider.dID = GetConfigPropertyAdv("mcicraft", "uraniumDimensionID", MCIWorldProvider.dID,
				"Dimension id of the uranium dimension; below 2 leaves it out. Default: " + MCIWorldProvider.dID);
		nukesMakeFire = GetConfigPropertyAdv("mcicraft", "nukesMakeFire", nukesMakeFire,
				"A PHW Reactor explosion sets fires. Default: " + nukesMakeFire);

		blockMole = regBlock(IDStart, "Mole", "mole");
		blockStructureSaver = regBlock(IDStart + 1, "Structure Saver", "structure_saver");
		blockUranium = regBlock(IDStart + 2, "Uranium Block", "uranium_block");
		blockoreUranium = regBlock(IDStart + 3, "Uranium Ore", "uranium_ore");
		blockUraniumPortal = regBlock(IDStart + 4, "Uranium Portal", "uranium_portal");

		itemHammer = regItem(IDItemStart + 4, "Hammer", "hammer");
		itemLocation = regItem(IDItemStart + 5, "Location Tool", "location_tool");
		itemingotUranium = regItem(IDItemStart, "Uranium Ingot", "ingot_uranium");
		itemingotDepleatedUranium = regItem(IDItemStart + 1, "Depleted Uranium Ingot", "ingot_depleted_uranium");
		itemPlutonium = regItem(IDItemStart + 2, "Plutonium", "plutonium");
		itemFertilizer = regItem(IDItemStart + 3, "Fertilizer", "fertilizer");

		// Runs before every isValid check below, so objects are built only for entries that are
		// still valid after this call.
		MCIBlockManager.INSTANCE.config(EnumMCIMod.MCICRAFT);

		if (blockMole.isValid())
			blockMole.setBlock(new BlockMole().func_149711_c(3.5F).func_149672_a(Block.field_149777_j)
					.func_149647_a(tabMCICraft));
		if (blockStructureSaver.isValid())
			blockStructureSaver.setBlock(new BlockStructureSaver().func_149711_c(1F).func_149658_d("mcicraft:structure_saver")
					.func_149647_a(tabMCICraft));
		if (itemHammer.isValid())
			itemHammer.setItem(new ItemHammer().func_77655_b("hammer").func_111206_d("mcicraft:hammer")
					.func_77637_a(tabMCICraft));
		if (blockUranium.isValid())
			blockUranium.setBlock(new BlockUranium().func_149711_c(5F).func_149672_a(Block.field_149777_j).func_149658_d("mcicraft:uranium_block")
					.func_149647_a(tabMCICraft));
		// Uranium ore has no class of its own: it is an anonymous Block subclass on
		// Material.field_151576_e.
		if (blockoreUranium.isValid())
			blockoreUranium.setBlock(new Block(Material.field_151576_e) {
			}.func_149711_c(3F).func_149672_a(Block.field_149769_e).func_149658_d("mcicraft:uranium_ore")
					.func_149647_a(tabMCICraft));

		// The portal gets no creative tab, unlike the other blocks.
		if (blockUraniumPortal.isValid())
			blockUraniumPortal.setBlock(new BlockUraniumPortal().func_149722_s().func_149715_a(0.75F));
		if (itemLocation.isValid())
			itemLocation.setItem(new ItemMCILocation().func_77655_b("location_tool").func_111206_d("mcicraft:location_tool")
					.func_77637_a(tabMCICraft));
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

		// Runs after every setBlock and setItem above, so the manager sees the final objects.
		MCIBlockManager.INSTANCE.preInit(EnumMCIMod.MCICRAFT);

		GameRegistry.registerTileEntity(TileMole.class, "eltato_TileMole");

		// Each registerMessage below needs this channel to exist.
		network = NetworkRegistry.INSTANCE.newSimpleChannel("mcicraft");
		// Discriminators 0 to 4 must stay unique and match on both sides. Side.SERVER means the
		// handler runs on the server, so messages 0, 1, 3 and 4 go from client to server, while 2
		// (GUI info) goes from server to client.
		network.registerMessage(PacketMCI.Handler.class, PacketMCI.class, 0, Side.SERVER);
		network.registerMessage(PacketMCI_XYZ.Handler.class, PacketMCI_XYZ.class, 1, Side.SERVER);
		network.registerMessage(PacketGUIInfo.Handler.class, PacketGUIInfo.class, 2, Side.CLIENT);
		network.registerMessage(PacketLocation.Handler.class, PacketLocation.class, 3, Side.SERVER);
		network.registerMessage(PacketStructure.Handler.class, PacketStructure.class, 4, Side.SERVER);

		new GUIHandler();

		// Provider type and dimension share the id dID; a configured value below 2 registers
		// neither.
		if (MCIWorldProvider.dID >= 2) {
			DimensionManager.registerProviderType(MCIWorldProvider.dID, MCIWorldProvider.class, false);
			DimensionManager.registerDimension(MCIWorldProvider.dID, MCIWorldProvider.dID);
		}
	}

	@Mod.EventHandler
	public void load(FMLInitializationEvent event) {
		// A disabled entry has a null block or item, so its recipe is skipped here.
		if (blockMole.getBlock() != null)
			blockMole.addRecipe(1, "aba", "aca", "aaa", 'a', Items.field_151042_j, 'b', Items.field_151037_a, 'c',
					Items.field_151137_ax);
		if (itemHammer.getItem() != null)
			itemHammer.addRecipe(1, "aaa", " b ", " b ", 'a', Items.field_151042_j, 'b', Blocks.field_150344_f);
		// The uranium block and the smelting recipe also need the ingot, as ingredient and as
		// result.
		if (blockUranium.getBlock() != null && itemingotUranium.getItem() != null)
			blockUranium.addRecipe(1, "aaa", "aaa", "aaa", 'a', itemingotUranium.getItem());
		if (blockoreUranium.getBlock() != null && itemingotUranium.getItem() != null)
			GameRegistry.addSmelting(blockoreUranium.getBlock(), new ItemStack(itemingotUranium.getItem()), 1F);

		if (itemLocation.getItem() != null)
			itemLocation.addRecipe(1, " a ", "aba", " a ", 'a', Items.field_151042_j, 'b', Items.field_151137_ax);
		// The portal is lit, not crafted; the Structure Saver is a building tool handed out, not crafted.
		blockUraniumPortal.setNoRecipe();
		blockStructureSaver.setNoRecipe();
		// Ore comes from the world, ingots from smelting and the enricher, plutonium from the
		// reactor and fertilizer from the recycler.
		blockoreUranium.setNoRecipe();
		itemingotUranium.setNoRecipe();
		itemingotDepleatedUranium.setNoRecipe();
		itemPlutonium.setNoRecipe();
		itemFertilizer.setNoRecipe();

		// Runs after all recipes, at the end of load.
		proxy.registerRenderers();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		// The manager's postInit for this mod comes before the save.
		MCIBlockManager.INSTANCE.postInit(EnumMCIMod.MCICRAFT);
		// Every part reads its entries and values in its own preInit, which all run before this.
		if (config.hasChanged())
			config.save();
	}

	public static void Print(String s) {
		System.out.println("[MCICraft] " + s);
	}

	/**
	 * config.get adds the key with def and comment when it is absent; getInt(def) returns def when
	 * the stored text is not an int. The boolean and double overloads work the same way.
	 */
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
		// Item ids live in the category ids_items.
		return config.get("ids_items", key, def, "0 or less disables it.").getInt(def);
	}

	public static boolean IntToBool(int v) {
		return v != 0;
	}

	public static int BoolToInt(boolean b) {
		return b ? 1 : 0;
	}

	public static String IntToStr(int v) {
		return Integer.toString(v);
	}

	/** Text typed into a field; anything that is not a number reads as 0. */
	public static int StringToInt(String s) {
		try {
			// Surrounding spaces are trimmed first. Text out of int range, such as 3000000000,
			// also throws NumberFormatException and reads as 0.
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static long StringToLong(String s) {
		try {
			// The same rule holds for long: anything out of range or non-numeric reads as 0.
			return Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static long shl(long value, long bits) {
		// Java masks a long shift count to its low six bits, so shl(1, 64) is 1 and shl(1, 65) is
		// 2.
		return value << bits;
	}

	public static long shr(long value, long bits) {
		// The sign bit is copied in, so shr(-8, 1) is -4.
		return value >> bits;
	}

	/** A uniform random long from 0 to n - 1, n at least 1. */
	public static long nextLong2(Random rand, long n) {
		long bits, val;
		do {
			// Dropping the sign bit puts bits in 0 to 2^63 - 1.
			bits = rand.nextLong() >>> 1;
			val = bits % n;
		} while (bits - val + (n - 1) < 0L);
		return val;
	}

	public static Block getBlock(World world, int x, int y, int z) {
		// A null world gives null instead of a lookup.
		return world == null ? null : world.func_147439_a(x, y, z);
	}

	/** Drops the block as an item and clears its place when it can no longer stay there. */
	public static boolean dropIfCantStay(World world, int x, int y, int z, Block block) {
		// Returns false with nothing changed; true means the position was cleared.
		if (block.func_149718_j(world, x, y, z))
			return false;
		// The value from world.func_72805_g is read while the block still stands; clearing first
		// would change what it returns.
		block.func_149697_b(world, x, y, z, world.func_72805_g(x, y, z), 0);
		world.func_147468_f(x, y, z);
		return true;
	}

	public static void dropStack(World world, int x, int y, int z, ItemStack stack) {
		// Null stacks are ignored, and the item spawns at the block centre only when
		// world.field_72995_K is false.
		if (stack != null && !world.field_72995_K)
			world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
	}

	public static boolean isUseableByPlayer(EntityPlayer player, int x, int y, int z) {
		return player.func_70092_e(x + 0.5D, y + 0.5D, z + 0.5D) <= 64.0D;
	}

	/** Same item, damage and tags, whatever the stack sizes; two nulls are the same. */
	public static boolean isSameStack(ItemStack a, ItemStack b) {
		// One null and one non-null stack differ. Sizes are not compared, so 1 and 64 of the same
		// item and damage match.
		if (a == null || b == null)
			return a == b;
		return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j() && ItemStack.func_77970_a(a, b);
	}

	/** True for no usable stack: null, no item, or an empty stack. */
	public static boolean isNullStackBlock(ItemStack stack) {
		// A non-null stack of size 0 or less also counts as empty, as does one with no item.
		return stack == null || stack.func_77973_b() == null || stack.field_77994_a < 1;
	}

	public static boolean itemCanSmelt(ItemStack stack) {
		// A null stack is false without a furnace lookup.
		return stack != null && FurnaceRecipes.func_77602_a().func_151395_a(stack) != null;
	}

	public static boolean isBattery(ItemStack stack) {
		// Any item implementing CoFH's IEnergyContainerItem counts as a battery.
		return stack != null && stack.func_77973_b() instanceof IEnergyContainerItem;
	}

	/** Tops up matching stacks, then fills empty slots that accept it; returns what is left (null when all fit). */
	public static ItemStack insertToInventory(IInventory inv, ItemStack stack) {
		// Pass one merges only into slots holding the same item, damage and tag that
		// inv.func_94041_b accepts; the loop stops once the stack is used up.
		for (int i = 0; i < inv.func_70302_i_() && !isNullStackBlock(stack); i++) {
			ItemStack in = inv.func_70301_a(i);
			if (in != null && isSameStack(in, stack) && inv.func_94041_b(i, stack)) {
				// The room is the smaller of in.func_77976_d() and inv.func_70297_j_(), less what
				// the slot holds. With both at 64, 60 held and 10 offered, move is 4 and 6 remain.
				int move = Math.min(stack.field_77994_a,
						Math.min(in.func_77976_d(), inv.func_70297_j_()) - in.field_77994_a);
				if (move > 0) {
					in.field_77994_a += move;
					stack.field_77994_a -= move;
					inv.func_70296_d();
				}
			}
		}
		// Pass two runs only after partial stacks are topped up, so empty slots are filled last;
		// each accepting empty slot gets up to the smaller of the stack's and the inventory's
		// limits.
		for (int i = 0; i < inv.func_70302_i_() && !isNullStackBlock(stack); i++) {
			if (inv.func_70301_a(i) == null && inv.func_94041_b(i, stack)) {
				int move = Math.min(stack.field_77994_a, Math.min(stack.func_77976_d(), inv.func_70297_j_()));
				inv.func_70299_a(i, stack.func_77979_a(move));
				inv.func_70296_d();
			}
		}
		// A stack emptied to size 0 is reported as null, not as an empty stack.
		return isNullStackBlock(stack) ? null : stack;
	}

	public static void readInventory(NBTTagCompound tag, IInventory inv) {
		ItemStack[] stacks = new ItemStack[inv.func_70302_i_()];
		readInventory(tag, stacks);
		// Every slot is set, so slots missing from the tag become null.
		for (int i = 0; i < stacks.length; i++)
			inv.func_70299_a(i, stacks[i]);
	}

	public static void readInventory(NBTTagCompound tag, ItemStack[] stacks) {
		readInventory(tag, stacks, "Items");
	}

	public static void readInventory(NBTTagCompound tag, ItemStack[] stacks, String key) {
		for (int i = 0; i < stacks.length; i++)
			stacks[i] = null;
		// The array is cleared first, so absent slots stay null. 10 is the NBT compound tag type.
		NBTTagList list = tag.func_150295_c(key, 10);
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound s = list.func_150305_b(i);
			// The slot byte is read unsigned, giving 0 to 255; entries past the array's length are
			// skipped.
			int slot = s.func_74771_c("Slot") & 255;
			if (slot < stacks.length)
				stacks[slot] = ItemStack.func_77949_a(s);
		}
	}

	public static void writeInventory(NBTTagCompound tag, IInventory inv) {
		ItemStack[] stacks = new ItemStack[inv.func_70302_i_()];
		for (int i = 0; i < stacks.length; i++)
			stacks[i] = inv.func_70301_a(i);
		writeInventory(tag, stacks);
	}

	public static void writeInventory(NBTTagCompound tag, ItemStack[] stacks) {
		writeInventory(tag, stacks, "Items");
	}

	public static void writeInventory(NBTTagCompound tag, ItemStack[] stacks, String key) {
		NBTTagList list = new NBTTagList();
		// Null slots are left out, and each stack keeps its index in a one-byte Slot that
		// readInventory reads back unsigned.
		for (int i = 0; i < stacks.length; i++) {
			if (stacks[i] == null)
				continue;
			NBTTagCompound s = new NBTTagCompound();
			s.func_74774_a("Slot", (byte) i);
			stacks[i].func_77955_b(s);
			list.func_74742_a(s);
		}
		tag.func_74782_a(key, list);
	}

	public static ItemStack readItemStack(NBTTagCompound tag, String key) {
		// An absent key gives null.
		return tag.func_74764_b(key) ? ItemStack.func_77949_a(tag.func_74775_l(key)) : null;
	}

	public static void writeItemStack(NBTTagCompound tag, ItemStack stack, String key) {
		// A null stack writes nothing, so readItemStack gives null back for it.
		if (stack != null)
			tag.func_74782_a(key, stack.func_77955_b(new NBTTagCompound()));
	}

	/** A short rides the game's window property update. */
	public static void sendShorttoGUI(int id, Container container, EntityPlayerMP player, short value) {
		player.func_71112_a(container, id, value);
	}

	public static void sendInttoGUI(int id, Container container, EntityPlayerMP player, int value) {
		// Ints, longs and stacks go as PacketGUIInfo over the channel, tagged with
		// container.field_75152_c and id; message 2 is handled on the client.
		network.sendTo(new PacketGUIInfo(container.field_75152_c, id, value), player);
	}

	public static void sendInt64toGUI(int id, Container container, EntityPlayerMP player, long value) {
		network.sendTo(new PacketGUIInfo(container.field_75152_c, id, value), player);
	}

	public static void sendItemStacktoGUI(int id, Container container, EntityPlayerMP player, ItemStack value) {
		network.sendTo(new PacketGUIInfo(container.field_75152_c, id, value), player);
	}

	public static void setSavePositionOffset(BlockPos pos) {
		spo = pos;
	}

	// Machines: tuning values (machines' loadConfig overwrites them), battery, tooltip and
	// registration helpers.
	public static int FuelPerUranium = 100;
	public static int MJPerFuel = 20;
	public static int WaterPerFuel = 10;
	public static int HeavyWaterPerFuel = 2;
	public static float MaxReactorStoredEnergy = 10000F;
	/**
	 * Four capacities, each double the one before.
	 */
	public static float[] MaxPowerStorageStoredEnergy = { 10000F, 20000F, 40000F, 80000F };
	public static float MaxEFStoredEnergy = 1000F;
	public static float solarDivider = 5F;
	public static long solarUpdate = 20;
	public static int MaxPowerTransfer = 100;
	public static float wirePowerLoss = 0.05F;
	public static boolean nukesMakeFire = true;

	/** Reactor fuel: the uranium ingot. */
	public static boolean IsUranium(ItemStack stack) {
		// The non-null item check keeps this false for every stack when the ingot's getItem
		// returns null.
		return stack != null && stack.func_77973_b() != null && stack.func_77973_b() == itemingotUranium.getItem();
	}

	/** RF held by a battery; 0 for anything else. */
	public static int getBatteryEnergyStored(ItemStack bat) {
		return isBattery(bat) ? ((IEnergyContainerItem) bat.func_77973_b()).getEnergyStored(bat) : 0;
	}

	public static boolean BatteryIsFull(ItemStack bat) {
		return getBatteryEnergyStored(bat) >= ((IEnergyContainerItem) bat.func_77973_b()).getMaxEnergyStored(bat);
	}

	/** Puts up to rf into the battery and returns what it took. */
	public static int BatteryRecieveEnergy(ItemStack bat, int rf) {
		// For rf of 0 or less the battery is not called. The false argument makes it a real
		// transfer rather than a simulation; BatteryExtractEnergy works the same way.
		return isBattery(bat) && rf > 0 ? ((IEnergyContainerItem) bat.func_77973_b()).receiveEnergy(bat, rf, false) : 0;
	}

	/** Takes up to rf from the battery and returns what it gave. */
	public static int BatteryExtractEnergy(ItemStack bat, int rf) {
		return isBattery(bat) && rf > 0 ? ((IEnergyContainerItem) bat.func_77973_b()).extractEnergy(bat, rf, false) : 0;
	}

	/** A machine's RF store after taking up to maxTransfer from the battery, never past max. */
	public static int BatteryPowerToMachineRF(int stored, int max, ItemStack bat, int maxTransfer) {
		// The request is capped by both maxTransfer and the free room. With stored 900, max 1000
		// and maxTransfer 200 it asks for 100 RF and returns at most 1000.
		return stored + BatteryExtractEnergy(bat, Math.min(maxTransfer, max - stored));
	}

	/** The same for a store in MJ; the battery works in RF, 10 RF per MJ. */
	public static float BatteryPowerToMachineMJ(float stored, float max, ItemStack bat, float maxTransfer) {
		// The MJ room is turned into RF (×10), the int cast drops any fraction, and RF given back
		// is divided by 10. With stored 95, max 100 and maxTransfer 20 it asks for 50 RF; a
		// battery giving 33 RF yields 98.3.
		return stored + BatteryExtractEnergy(bat, (int) (Math.min(maxTransfer, max - stored) * 10F)) / 10F;
	}

	/** Tooltip lines separated by "<;>": the title, the amount stored and the capacity. */
	public static String GetGenericToolTip(String title, int stored, int capacity) {
		// The colour uses integer halving. For capacity 1000: 0 is gray, 1 to 499 red, 500 and
		// above green. For capacity 5, 2 is already green.
		return "" + EnumChatFormatting.GRAY + title + "<;>" + EnumChatFormatting.WHITE + "Stored: "
				+ (stored < capacity / 2 ? (stored == 0 ? EnumChatFormatting.GRAY : EnumChatFormatting.RED)
						: EnumChatFormatting.GREEN) + IntToStr(stored) + "<;>" + "Capacity: " + EnumChatFormatting.GRAY
				+ IntToStr(capacity);
	}

	public static String GetWaterToolTip(int stored, int capacity) {
		return GetGenericToolTip("WATER", stored, capacity);
	}

	public static String GetWaterToolTipHW(int stored, int capacity) {
		return GetGenericToolTip("HEAVY WATER", stored, capacity);
	}

	/**
	 * The block of a fluid, with still and flowing icons mcicraft:(texture)_still and _flow. When
	 * another mod registered the fluid first, the block is made for that fluid.
	 */
	public static Block SetupFluid(boolean ourFluid, Fluid fluid, Material material, String blockName, final String texture) {
		// For a fluid another mod registered, the registered instance is fetched by name and used
		// instead of the one passed in.
		if (!ourFluid)
			fluid = FluidRegistry.getFluid(fluid.getName());
		Block block = new BlockFluidClassic(fluid, material) {
			// Index 0 holds the still icon and index 1 the flowing one.
			IIcon[] icons = new IIcon[2];

			@Override
			public void func_149651_a(IIconRegister register) {
				icons[0] = register.func_94245_a("mcicraft:" + texture + "_still");
				icons[1] = register.func_94245_a("mcicraft:" + texture + "_flow");
			}

			@Override
			public IIcon func_149691_a(int side, int meta) {
				// Sides 0 and 1 show the still texture; every other side shows the flowing one.
				return icons[side < 2 ? 0 : 1];
			}
		}.func_149663_c(blockName);
		// A block the fluid already has is kept; the new block is returned either way.
		if (fluid.getBlock() == null)
			fluid.setBlock(block);
		return block;
	}

	/** Registers an item outside the MCIItem entries; a null item (disabled) is skipped. */
	public static void RegisterItem(Item item, String name, String uniqueName) {
		if (item == null)
			return;
		// Registered under uniqueName, with name as the display name.
		GameRegistry.registerItem(item, uniqueName);
		LanguageRegistry.addName(item, name);
	}
}
