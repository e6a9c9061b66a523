/*
 * Registers the redstone add-on with Forge and sets up its blocks, items, recipes and a set of
 * static signal helpers. preInit creates an MCIBlock or MCIItem descriptor for every entry, at
 * IDStart or IDItemStart plus a fixed offset, and calls loadConfig. It then builds a block or item
 * instance only where the descriptor's isValid is true, runs MCIBlockManager's pre-init and
 * registers the tile entities. load runs later and adds a shaped recipe only when every block or
 * item that recipe uses has a non-null instance, so a disabled entry also drops the recipes built
 * from it. The static Notify methods push a signal value straight into a neighbouring
 * IRedstoneUpdate block while a hop budget lasts, and otherwise fall back to the world's own
 * neighbour notification.
 */
package eltato.mcicraft.redstone;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionHelper;
import net.minecraft.util.Direction;
import net.minecraft.util.Facing;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.OreDictionary;

import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.util.MCIBlock;
import eltato.mcicraft.core.util.MCIBlockManager;
import eltato.mcicraft.core.util.MCIItem;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;
import eltato.mcicraft.redstone.blocks.BlockR64FrameBuffer;
import eltato.mcicraft.redstone.blocks.BlockR64LEDMonitor;
import eltato.mcicraft.redstone.blocks.BlockR64Music;
import eltato.mcicraft.redstone.blocks.BlockRedstone2BitInput;
import eltato.mcicraft.redstone.blocks.BlockRedstone2BitOutput;
import eltato.mcicraft.redstone.blocks.BlockRedstone64BlockInfo;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Compare;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Countdown;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Junction;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Maths;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Number;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Randomizer;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Switcher;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Time;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Wire;
import eltato.mcicraft.redstone.blocks.BlockRedstoneANDGate;
import eltato.mcicraft.redstone.blocks.BlockRedstoneANDGate3In;
import eltato.mcicraft.redstone.blocks.BlockRedstoneBinaryEncoder;
import eltato.mcicraft.redstone.blocks.BlockRedstoneBinaryTransfer;
import eltato.mcicraft.redstone.blocks.BlockRedstoneClock;
import eltato.mcicraft.redstone.blocks.BlockRedstoneClockAdv;
import eltato.mcicraft.redstone.blocks.BlockRedstoneColourLEDDisplay;
import eltato.mcicraft.redstone.blocks.BlockRedstoneColouredWire;
import eltato.mcicraft.redstone.blocks.BlockRedstoneColumn;
import eltato.mcicraft.redstone.blocks.BlockRedstoneColumnCircuit;
import eltato.mcicraft.redstone.blocks.BlockRedstoneCrossover;
import eltato.mcicraft.redstone.blocks.BlockRedstoneDelay;
import eltato.mcicraft.redstone.blocks.BlockRedstoneFullAdder;
import eltato.mcicraft.redstone.blocks.BlockRedstoneFullSubtractor;
import eltato.mcicraft.redstone.blocks.BlockRedstoneHalfAdder;
import eltato.mcicraft.redstone.blocks.BlockRedstoneHalfSubtractor;
import eltato.mcicraft.redstone.blocks.BlockRedstoneInputSplitter;
import eltato.mcicraft.redstone.blocks.BlockRedstoneInputSwitcher;
import eltato.mcicraft.redstone.blocks.BlockRedstoneInventoryCounter;
import eltato.mcicraft.redstone.blocks.BlockRedstoneJunction;
import eltato.mcicraft.redstone.blocks.BlockRedstoneMotionSensor;
import eltato.mcicraft.redstone.blocks.BlockRedstoneNANDGate;
import eltato.mcicraft.redstone.blocks.BlockRedstoneNORGate;
import eltato.mcicraft.redstone.blocks.BlockRedstoneNOTGate;
import eltato.mcicraft.redstone.blocks.BlockRedstoneNumericLEDDisplay;
import eltato.mcicraft.redstone.blocks.BlockRedstoneORGate;
import eltato.mcicraft.redstone.blocks.BlockRedstoneOutputSplitter;
import eltato.mcicraft.redstone.blocks.BlockRedstoneRSLatch;
import eltato.mcicraft.redstone.blocks.BlockRedstoneRSLatch1Out;
import eltato.mcicraft.redstone.blocks.BlockRedstoneRainSensor;
import eltato.mcicraft.redstone.blocks.BlockRedstoneRandomizer;
import eltato.mcicraft.redstone.blocks.BlockRedstoneRepeaterZeroDelay;
import eltato.mcicraft.redstone.blocks.BlockRedstoneSignalExtender;
import eltato.mcicraft.redstone.blocks.BlockRedstoneSignalExtenderAdv;
import eltato.mcicraft.redstone.blocks.BlockRedstoneSignalToPulse;
import eltato.mcicraft.redstone.blocks.BlockRedstoneToggleLatch;
import eltato.mcicraft.redstone.blocks.BlockRedstoneToggleLatch2Output;
import eltato.mcicraft.redstone.blocks.BlockRedstoneWireless;
import eltato.mcicraft.redstone.blocks.BlockRedstoneXNORGate;
import eltato.mcicraft.redstone.blocks.BlockRedstoneXORGate;
import eltato.mcicraft.redstone.blocks.BlockWirelessButton;
import eltato.mcicraft.redstone.blocks.BlockWirelessLever;
import eltato.mcicraft.redstone.blocks.TileR64FrameBuffer;
import eltato.mcicraft.redstone.blocks.TileR64LEDMonitor;
import eltato.mcicraft.redstone.blocks.TileR64Music;
import eltato.mcicraft.redstone.blocks.TileRedstone64BlockInfo;
import eltato.mcicraft.redstone.blocks.TileRedstone64Compare;
import eltato.mcicraft.redstone.blocks.TileRedstone64Countdown;
import eltato.mcicraft.redstone.blocks.TileRedstone64Junction;
import eltato.mcicraft.redstone.blocks.TileRedstone64Maths;
import eltato.mcicraft.redstone.blocks.TileRedstone64Number;
import eltato.mcicraft.redstone.blocks.TileRedstone64Randomizer;
import eltato.mcicraft.redstone.blocks.TileRedstone64Time;
import eltato.mcicraft.redstone.blocks.TileRedstone64Wire;
import eltato.mcicraft.redstone.blocks.TileRedstoneBinaryEncoder;
import eltato.mcicraft.redstone.blocks.TileRedstoneBinaryToPulse;
import eltato.mcicraft.redstone.blocks.TileRedstoneBinaryTransfer;
import eltato.mcicraft.redstone.blocks.TileRedstoneClockAdv;
import eltato.mcicraft.redstone.blocks.TileRedstoneColourLEDDisplay;
import eltato.mcicraft.redstone.blocks.TileRedstoneDelay;
import eltato.mcicraft.redstone.blocks.TileRedstoneInventoryCounter;
import eltato.mcicraft.redstone.blocks.TileRedstoneMotionSensor;
import eltato.mcicraft.redstone.blocks.TileRedstoneNumericLEDDisplay;
import eltato.mcicraft.redstone.blocks.TileRedstoneRainSensor;
import eltato.mcicraft.redstone.blocks.TileRedstoneSignalExtenderAdv;
import eltato.mcicraft.redstone.blocks.TileRedstoneWireless;
import eltato.mcicraft.redstone.blocks.TileWirelessButton;
import eltato.mcicraft.redstone.client.gui.GUIHandler;
import eltato.mcicraft.redstone.interfaces.IRedstoneUpdate;
import eltato.mcicraft.redstone.items.ItemRedstoneColouredDust;

/**
 * The modid here must match the string given to Mod.Instance below so Forge can inject the
 * instance. The dependency string makes Forge load this mod after mcicraft, whose creative tab,
 * block manager and config helpers all three event handlers use.
 */
@Mod(modid = "mcicraft_redstone", name = "MCICraft Redstone", version = "1.0.7", useMetadata = false, dependencies = "required-after:mcicraft")
public class MCICraft_Redstone {

    /**
     * Sixteen colour labels indexed 0 to 15. In preInit the same index i picks each coloured
     * wire's display label, its "colored_wire_" suffix and its BlockRedstoneColouredWire colour
     * argument. Reordering the array changes the label shown on every wire after the moved entry.
     */
    public static final String[] ColouredWireName = {"Black", "Red", "Green", "Brown", "Blue", "Purple", "Cyan", "Light Gray", "Gray", "Pink", "Lime", "Yellow", "Light Blue", "Magenta", "Orange", "White"};

    /**
     * Each descriptor field is assigned once, near the start of preInit, and is read by load and
     * by the static helpers below. load tests getBlock() against null rather than calling isValid,
     * so any instance that was never built makes every recipe that mentions it drop out.
     */
    public static MCIBlock blockRedstoneCrossover;

    public static MCIBlock blockRedstoneANDGate;
    public static MCIBlock blockRedstoneNANDGate;
    public static MCIBlock blockRedstoneXORGate;
    public static MCIBlock blockRedstoneXNORGate;
    public static MCIBlock blockRedstoneORGate;
    public static MCIBlock blockRedstoneNORGate;
    public static MCIBlock blockRedstoneNOTGate;

    public static MCIBlock blockRedstoneRSLatch;
    public static MCIBlock blockRedstoneRSLatch1Out;
    public static MCIBlock blockRedstoneToggleLatch;
    public static MCIBlock blockRedstoneToggleLatch2Output;
    public static MCIBlock blockRedstoneRandomizer;
    public static MCIBlock blockRedstoneSignalToPulse;
    /**
     * Idle and active signal extenders are two descriptors over one class, told apart only by the
     * boolean passed to BlockRedstoneSignalExtender in preInit. Only the idle one gets a recipe;
     * load marks the active one with setNoRecipe.
     */
    public static MCIBlock blockRedstoneSignalExtenderIdle;
    public static MCIBlock blockRedstoneSignalExtenderActive;
    public static MCIBlock blockRedstoneRepeaterZeroDelay;
    public static MCIBlock blockRedstoneNumericLEDDisplay;
    public static MCIBlock blockRedstoneInventoryCounter;

    /**
     * Both junction shapes use BlockRedstoneJunction, built with argument 0 for the T shape and 1
     * for the L shape.
     */
    public static MCIBlock blockRedstoneTJunction;
    public static MCIBlock blockRedstoneLJunction;

    public static MCIBlock blockRedstoneHalfAdder;
    public static MCIBlock blockRedstoneOutputSplitter;
    public static MCIBlock blockRedstoneFullAdder;
    public static MCIBlock blockRedstoneHalfSubtractor;
    public static MCIBlock blockRedstoneFullSubtractor;
    public static MCIBlock blockRedstoneInputSplitter;

    /**
     * One descriptor per colour index, filled by a loop in preInit at IDs IDStart + 29 through
     * IDStart + 44, that is 3029 to 3044.
     */
    public static MCIBlock[] blockRedstoneColouredWire = new MCIBlock[16];

    public static MCIBlock blockRedstoneColumn;
    /**
     * Index 0 is the two-way column circuit at IDStart + 46 and index 1 the out-only variant at
     * IDStart + 28. Their IDs are not in array order, and load adds a one-item recipe in each
     * direction that converts one into the other.
     */
    public static MCIBlock[] blockRedstoneColumnCircuit = new MCIBlock[2];

    public static MCIBlock blockRedstoneBinaryTransfer;
    public static MCIBlock blockRedstone2BitInput;



    public static MCIBlock blockRedstoneClock;
    public static MCIBlock blockRedstoneSignalExtenderAdv;
    public static MCIBlock blockRedstoneClockAdv;

    public static MCIBlock blockRedstoneRainSensor;

    public static MCIBlock blockRedstoneWireless;

    public static MCIBlock blockRedstoneBinaryEncoder;
    public static MCIBlock blockRedstone2BitOutput;

    public static MCIBlock blockRedstone64Compare;

    public static MCIBlock blockRedstone64BlockInfo;

    public static MCIBlock blockRedstone64Wire;
    public static MCIBlock blockRedstone64Junction;
    public static MCIBlock blockRedstone64Randomizer;
    public static MCIBlock blockRedstoneDelay;
    public static MCIBlock blockRedstone64Countdown;
    public static MCIBlock blockRedstone64Maths;
    public static MCIBlock blockRedstone64Number;
    public static MCIBlock blockRedstone64Switcher;
    public static MCIBlock blockRedstoneColourLEDDisplay;
    public static MCIBlock blockRedstone64Time;
    public static MCIBlock blockRedstone64Music;
    public static MCIBlock blockRedstone64FrameBuffer;
    public static MCIBlock blockRedstoneMotionSensor;
    public static MCIBlock blockRedstoneInputSwitcher;
    public static MCIBlock blockRedstoneANDGate3In;
    public static MCIBlock blockRedstoneWirelessButton;
    public static MCIBlock blockRedstoneWirelessLever;



    public static MCIBlock blockRedstone64LEDMonitor;




    /**
     * The circuit board and chip are plain Item instances that serve mainly as ingredients; most
     * recipes in load test one or both of them for null before adding anything.
     */
    public static MCIItem itemRedstoneCircuitboard;
    public static MCIItem itemRedstoneTileEntityChip;

    public static MCIItem itemRedstoneColouredDust;

    /**
     * Wraps descriptor creation so every block in preInit is tagged with EnumMCIMod.REDSTONE. The
     * caller passes the numeric ID, the display name and a unique name. For example, the XOR gate
     * is registered as 3003, "Redstone XOR Gate", "xor_gate".
     */
    private MCIBlock regBlock(int ID, String name, String uniquename)
    {
        return new MCIBlock(MCIBlock.EnumMCIMod.REDSTONE, ID, name, uniquename);
    }

    /**
     * Same as regBlock but for items. It also takes its mod tag from MCIBlock.EnumMCIMod, so
     * blocks and items share one enum.
     */
    private MCIItem regItem(int ID, String name, String uniquename)
    {
        return new MCIItem(MCIBlock.EnumMCIMod.REDSTONE, ID, name, uniquename);
    }

    /**
     * Base for every block ID in preInit. The offsets used run from 0 to 76, so block IDs fall
     * between 3000 and 3076.
     */
    public static final int IDStart = 3000;

    /**
     * Base for item IDs. The three items take 18000, 18001 and 18002.
     */
    public static final int IDItemStart = 18000;

    /**
     * Default of 16, overwritten in loadConfig from the "MCICraft_Redstone" category with no clamp
     * applied. The current value is also passed as the default and embedded in the config
     * description.
     */
    public static int maxRedstonePasses = 16;
    /**
     * loadConfig overwrites both clock bounds and clamps them: the minimum to 2..100 and the
     * maximum to 200..24000, so the minimum always stays below the maximum. Both are shorts, and
     * 24000 fits within the short range.
     */
    public static short minClockTicks = 2;
    public static short maxClockTicks = 24000;
    /**
     * Not touched by loadConfig, so it keeps Long.MAX_VALUE unless other code assigns it.
     */
    public static long maxCountdownTime = Long.MAX_VALUE;

    /**
     * Forge injects the client proxy class on the client side and CommonProxy on a dedicated
     * server. load calls registerRenderers through this field after all recipes are added.
     */
    @SidedProxy(clientSide = "eltato.mcicraft.redstone.client.ClientProxy", serverSide = "eltato.mcicraft.redstone.CommonProxy")
    public static CommonProxy proxy;

    /**
     * Filled by Forge with the single instance of this class, using the same modid string as the
     * Mod annotation.
     */
    @Mod.Instance("mcicraft_redstone")
    public static MCICraft_Redstone instance;

    /**
     * Order matters here. The descriptors are created first, then loadConfig runs, then instances
     * are built only for valid descriptors, and only after that does MCIBlockManager's pre-init
     * for REDSTONE run. Tile entity classes are registered at the end, whether or not their blocks
     * were built.
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {


        //BLOCKS
        blockRedstoneCrossover = regBlock(IDStart + 0, "Redstone Crossover", "crossover");

        // The basic gates take consecutive offsets 1 to 7, so AND is 3001 and NOT is 3007.
        blockRedstoneANDGate = regBlock(IDStart + 1, "Redstone AND Gate", "and_gate");
        blockRedstoneNANDGate = regBlock(IDStart + 2, "Redstone NAND Gate", "nand_gate");
        blockRedstoneXORGate = regBlock(IDStart + 3, "Redstone XOR Gate", "xor_gate");
        blockRedstoneXNORGate = regBlock(IDStart+ 4, "Redstone XNOR Gate", "xnor_gate");
        blockRedstoneORGate = regBlock(IDStart + 5, "Redstone OR Gate", "or_gate");
        blockRedstoneNORGate = regBlock(IDStart + 6, "Redstone NOR Gate", "nor_gate");
        blockRedstoneNOTGate = regBlock(IDStart + 7, "Redstone NOT Gate", "not_gate");

        blockRedstoneRSLatch = regBlock(IDStart + 8, "Redstone RS Latch (2 Out)", "rs_latch_2");
        blockRedstoneRSLatch1Out = regBlock(IDStart + 9, "Redstone RS Latch (1 Out)", "rs_latch_1");
        blockRedstoneToggleLatch = regBlock(IDStart + 10, "Redstone Toggle Latch (1 Out)", "toggle_latch_1");
        blockRedstoneToggleLatch2Output = regBlock(IDStart + 11, "Redstone Toggle Latch (2 Out)", "toggle_latch_2");
        blockRedstoneRandomizer = regBlock(IDStart + 12, "Redstone Randomizer", "randomizer");

        blockRedstoneSignalToPulse = regBlock(IDStart + 13, "Redstone Signal to Pulse", "signal_to_pulse");
        // Both extender states get separate IDs, 3014 and 3015, so each can be enabled on its own;
        // the recipes in load only ever produce the idle one.
        blockRedstoneSignalExtenderIdle = regBlock(IDStart + 14, "Redstone Signal Extender", "signal_extender");
        blockRedstoneSignalExtenderActive = regBlock(IDStart + 15, "Redstone Signal Extender (On)", "signal_extender_active");
        blockRedstoneRepeaterZeroDelay = regBlock(IDStart + 16, "Zero Delay Redstone Repeater", "zero_delay_repeater");
        blockRedstoneNumericLEDDisplay = regBlock(IDStart + 17, "Redstone Numeric LED Display", "led_display");

        blockRedstoneInventoryCounter = regBlock(IDStart + 18, "Redstone Inventory Counter", "inventory_counter");

        // The T junction uses offset 20 and the L junction offset 21.
        blockRedstoneTJunction = regBlock(IDStart + 20, "Redstone T Junction", "t_junction");
        blockRedstoneLJunction = regBlock(IDStart + 21, "Redstone L Junction", "l_junction");

        blockRedstoneHalfAdder = regBlock(IDStart + 22, "Redstone Half Adder", "half_adder");
        blockRedstoneOutputSplitter = regBlock(IDStart + 23, "Redstone Output Spliter", "output_splitter");
        blockRedstoneFullAdder = regBlock(IDStart + 24, "Redstone Full Adder", "full_adder");
        blockRedstoneHalfSubtractor = regBlock(IDStart + 25, "Redstone Half Subtractor", "half_subtractor");
        blockRedstoneFullSubtractor = regBlock(IDStart + 26, "Redstone Full Subtractor", "full_subtractor");
        blockRedstoneInputSplitter = regBlock(IDStart + 27, "Redstone Input Merger", "input_merger");

        // Builds the sixteen wire descriptors from ColouredWireName. For i = 3 the ID is 3000 + 29
        // + 3 = 3032, the display name is "Redstone Coloured Wire (Brown)" and the unique name is
        // "colored_wire_3".
        for (int i = 0; i < 16; i++) {
            blockRedstoneColouredWire[i] = regBlock(IDStart + 29 + i, "Redstone Coloured Wire (" + ColouredWireName[i] + ")", "colored_wire_" + i);
        }

        // The column circuits are registered out of array order: index 0 at 3046 right after the
        // column at 3045, index 1 at 3028 just before the first coloured wire.
        blockRedstoneColumn = regBlock(IDStart + 45, "Redstone Column", "column");
        blockRedstoneColumnCircuit[0] = regBlock(IDStart + 46, "Redstone Column Circuit", "column_circuit");
        blockRedstoneColumnCircuit[1] = regBlock(IDStart + 28, "Redstone Column Circuit (Out Only)", "column_circuit_out");
        blockRedstoneBinaryTransfer = regBlock(IDStart + 47, "Redstone Binary Decoder","binary_decoder");
        blockRedstone2BitInput = regBlock(IDStart + 48, "Redstone 2 Bit Input", "2bit_input");
        blockRedstoneClock = regBlock(IDStart + 49, "Redstone Clock", "clock");
        blockRedstoneSignalExtenderAdv = regBlock(IDStart + 50, "Redstone Advanced Signal Extender", "signal_extender_adv");
        blockRedstoneClockAdv = regBlock(IDStart + 51, "Redstone Advanced Clock", "clock_adv");
        blockRedstoneRainSensor = regBlock(IDStart + 52, "Redstone Rain Sensor","rain_sensor");
        blockRedstoneWireless = regBlock(IDStart + 53, "Wireless Redstone 64","wireless");
        blockRedstoneBinaryEncoder = regBlock(IDStart + 54, "Redstone Binary Encoder","binary_encoder");
        blockRedstone2BitOutput = regBlock(IDStart + 55, "Redstone 2 Bit Output", "2bit_output");
        blockRedstone64Compare = regBlock(IDStart + 56, "R64 Compare", "64compare");
        blockRedstone64BlockInfo = regBlock(IDStart + 57, "R64 Block Info", "64blockinfo");
        blockRedstone64Wire = regBlock(IDStart + 58, "R64 Wire", "64wire");
        blockRedstone64Junction = regBlock(IDStart + 59, "R64 Junction", "64junction");
        blockRedstone64Randomizer = regBlock(IDStart + 60, "R64 Randomizer", "64randomizer");
        blockRedstoneDelay = regBlock(IDStart + 61, "Redstone Delay", "redstonedelay");
        blockRedstone64Countdown = regBlock(IDStart + 62, "R64 Countdown", "64countdown");
        blockRedstone64Maths = regBlock(IDStart + 63, "R64 Maths", "64maths");
        blockRedstone64Number = regBlock(IDStart + 64, "R64 Number", "64number");
        blockRedstone64Switcher = regBlock(IDStart + 65, "R64 Switcher", "64switcher");
        blockRedstoneColourLEDDisplay = regBlock(IDStart + 66, "R64 Colour LED Display", "colourleddisplay");
        blockRedstone64Time = regBlock(IDStart + 67, "R64 Time", "64time");
        blockRedstone64Music = regBlock(IDStart + 68, "R64 Music", "64music");
        blockRedstone64FrameBuffer = regBlock(IDStart + 69, "R64 Frame Buffer", "64framebuffer");
        blockRedstoneMotionSensor = regBlock(IDStart + 70, "Redstone Motion Sensor", "motion_sensor");
        blockRedstoneInputSwitcher = regBlock(IDStart + 71, "Redstone Input Switcher", "input_switcher");
        blockRedstoneANDGate3In = regBlock(IDStart + 72, "Redstone AND Gate (3 Input)", "and_gate3");
        // The wireless button, wireless lever and LED monitor use offsets 74, 75 and 76.
        blockRedstoneWirelessButton = regBlock(IDStart + 74, "Redstone Wireless Button", "wireless_button");
        blockRedstoneWirelessLever = regBlock(IDStart + 75, "Redstone Wireless Lever", "wireless_lever");
        blockRedstone64LEDMonitor = regBlock(IDStart + 76, "R64 LED Monitor", "64led_monitor");

        //ITEMS
        itemRedstoneCircuitboard = regItem(IDItemStart + 0,"Redstone Circuit Board", "circuit_board");
        itemRedstoneTileEntityChip = regItem(IDItemStart + 1,"Redstone TileEntity Chip", "tileentity_chip");

        itemRedstoneColouredDust = regItem(IDItemStart + 2, "Coloured Redstone", "colored_redstone");





        //LOAD CONFIG
        loadConfig(event);

        // From here on, each block is built only when its descriptor's isValid is true; these
        // checks all run after loadConfig, which asks MCIBlockManager to configure this mod first.
        // Most builds follow one chain: a new block instance, a float, a Block static field, a
        // "mcicraft:" resource string and the creative tab MCICraft.tabMCICraft.
        if (blockRedstoneCrossover.isValid()) {
            blockRedstoneCrossover.setBlock((new BlockRedstoneCrossover()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstonecrossover").func_149647_a(MCICraft.tabMCICraft));
        }

        if (blockRedstoneANDGate.isValid()) {
            // The gate resource strings are joined from pieces. For AND this yields
            // "mcicraft:redstonegate_and", and the other gates swap only the final suffix.
            blockRedstoneANDGate.setBlock((new BlockRedstoneANDGate()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "and").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneNANDGate.isValid()) {
            blockRedstoneNANDGate.setBlock((new BlockRedstoneNANDGate()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "nand").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneXORGate.isValid()) {
            blockRedstoneXORGate.setBlock((new BlockRedstoneXORGate()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "xor").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneXNORGate.isValid()) {
            blockRedstoneXNORGate.setBlock((new BlockRedstoneXNORGate()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "xnor").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneORGate.isValid()) {
            blockRedstoneORGate.setBlock((new BlockRedstoneORGate()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "or").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneNORGate.isValid()) {
            blockRedstoneNORGate.setBlock((new BlockRedstoneNORGate()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "nor").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneNOTGate.isValid()) {
            blockRedstoneNOTGate.setBlock((new BlockRedstoneNOTGate()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "not").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneRSLatch.isValid()) {
            blockRedstoneRSLatch.setBlock((new BlockRedstoneRSLatch()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "rslatch2output").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneRSLatch1Out.isValid()) {
            blockRedstoneRSLatch1Out.setBlock((new BlockRedstoneRSLatch1Out()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "rslatch").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneToggleLatch.isValid()) {
            blockRedstoneToggleLatch.setBlock((new BlockRedstoneToggleLatch()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "togglelatch").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneToggleLatch2Output.isValid()) {
            blockRedstoneToggleLatch2Output.setBlock((new BlockRedstoneToggleLatch2Output()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "togglelatch2output").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneRandomizer.isValid()) {
            blockRedstoneRandomizer.setBlock((new BlockRedstoneRandomizer()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "randomizer").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneSignalToPulse.isValid()) {
            blockRedstoneSignalToPulse.setBlock((new BlockRedstoneSignalToPulse()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "signaltopulse").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneSignalExtenderIdle.isValid()) {
            // The idle extender is built with false and the resource string
            // "mcicraft:redstonegate_signalextender".
            blockRedstoneSignalExtenderIdle.setBlock((new BlockRedstoneSignalExtender(false)).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "signalextender").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneSignalExtenderActive.isValid()) {
            // The active extender is built with true and shares the idle one's resource string,
            // but unlike the idle variant its chain omits the tabMCICraft call.
            blockRedstoneSignalExtenderActive.setBlock((new BlockRedstoneSignalExtender(true)).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "signalextender"));
        }
        if (blockRedstoneRepeaterZeroDelay.isValid()) {
            blockRedstoneRepeaterZeroDelay.setBlock((new BlockRedstoneRepeaterZeroDelay()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "repeaterzerodelay").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneNumericLEDDisplay.isValid()) {
            // The numeric LED display differs from its neighbours: it passes 0.3F, uses
            // Block.field_149778_k and makes no "mcicraft:" resource-string call.
            blockRedstoneNumericLEDDisplay.setBlock((new BlockRedstoneNumericLEDDisplay()).func_149711_c(0.3F).func_149672_a(Block.field_149778_k).func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneInventoryCounter.isValid()) {
            blockRedstoneInventoryCounter.setBlock((new BlockRedstoneInventoryCounter()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstoneinventorycounter").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneTJunction.isValid()) {
            // Junction shape argument 0, giving the T variant with resource
            // "mcicraft:redstonetjunction".
            blockRedstoneTJunction.setBlock((new BlockRedstoneJunction(0)).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonetjunction").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneLJunction.isValid()) {
            // Junction shape argument 1, giving the L variant with resource
            // "mcicraft:redstoneljunction".
            blockRedstoneLJunction.setBlock((new BlockRedstoneJunction(1)).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstoneljunction").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneHalfAdder.isValid()) {
            blockRedstoneHalfAdder.setBlock((new BlockRedstoneHalfAdder()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "halfadder").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneOutputSplitter.isValid()) {
            blockRedstoneOutputSplitter.setBlock((new BlockRedstoneOutputSplitter()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "outputspliter").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneFullAdder.isValid()) {
            blockRedstoneFullAdder.setBlock((new BlockRedstoneFullAdder()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "fulladder").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneHalfSubtractor.isValid()) {
            blockRedstoneHalfSubtractor.setBlock((new BlockRedstoneHalfSubtractor()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "halfsubtractor").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneFullSubtractor.isValid()) {
            blockRedstoneFullSubtractor.setBlock((new BlockRedstoneFullSubtractor()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "fullsubtractor").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneInputSplitter.isValid()) {
            blockRedstoneInputSplitter.setBlock((new BlockRedstoneInputSplitter()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "inputspliter").func_149647_a(MCICraft.tabMCICraft));
        }
        // Every coloured wire gets its colour index i and the same resource string,
        // "mcicraft:redstone_dust". Their chains have no Block static field and no creative tab
        // call.
        for (int i = 0; i < 16; i++) {
            if (blockRedstoneColouredWire[i].isValid()) {
                blockRedstoneColouredWire[i].setBlock((new BlockRedstoneColouredWire(i)).func_149711_c(0.0F).func_149658_d("mcicraft:" + "redstone_dust"));
            }
        }
        if (blockRedstoneColumn.isValid()) {
            // The column and both column circuits pass 0.1F where most other blocks here pass
            // 0.0F. The circuit boolean is false for index 0 and true for the out-only index 1.
            blockRedstoneColumn.setBlock((new BlockRedstoneColumn()).func_149711_c(0.1F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstonecolumn").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneColumnCircuit[0].isValid()) {
            blockRedstoneColumnCircuit[0].setBlock((new BlockRedstoneColumnCircuit(false)).func_149711_c(0.1F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstonecolumncircuit").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneColumnCircuit[1].isValid()) {
            blockRedstoneColumnCircuit[1].setBlock((new BlockRedstoneColumnCircuit(true)).func_149711_c(0.1F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstonecolumncircuit_out").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneBinaryTransfer.isValid()) {
            // The binary decoder, 2 bit input, binary encoder and R64 compare constructors take a
            // Material argument; all four pass Material.field_151594_q.
            blockRedstoneBinaryTransfer.setBlock((new BlockRedstoneBinaryTransfer(Material.field_151594_q)).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstonebinarytransfer").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstone2BitInput.isValid()) {
            blockRedstone2BitInput.setBlock((new BlockRedstone2BitInput(Material.field_151594_q)).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstone2bitinput").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneClock.isValid()) {
            blockRedstoneClock.setBlock((new BlockRedstoneClock()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "clock").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneSignalExtenderAdv.isValid()) {
            blockRedstoneSignalExtenderAdv.setBlock((new BlockRedstoneSignalExtenderAdv()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "signalextenderadv").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneClockAdv.isValid()) {
            blockRedstoneClockAdv.setBlock((new BlockRedstoneClockAdv()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:" + "redstonegate" + "_" + "clock_adv").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneRainSensor.isValid()) {
            blockRedstoneRainSensor.setBlock((new BlockRedstoneRainSensor()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:rainsensor").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneWireless.isValid()) {
            blockRedstoneWireless.setBlock((new BlockRedstoneWireless()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:wireless").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneBinaryEncoder.isValid()) {
            blockRedstoneBinaryEncoder.setBlock((new BlockRedstoneBinaryEncoder(Material.field_151594_q)).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstonebinaryencoder").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstone2BitOutput.isValid()) {
            blockRedstone2BitOutput.setBlock((new BlockRedstone2BitOutput()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstone2bitoutput").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstone64Compare.isValid()) {
            blockRedstone64Compare.setBlock((new BlockRedstone64Compare(Material.field_151594_q)).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstone64compare").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstone64BlockInfo.isValid()) {
            blockRedstone64BlockInfo.setBlock((new BlockRedstone64BlockInfo()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstone64blockinfo").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstone64Wire.isValid()) {
            blockRedstone64Wire.setBlock((new BlockRedstone64Wire()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstone64wire").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstone64Junction.isValid()) {
            blockRedstone64Junction.setBlock((new BlockRedstone64Junction()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstone64junction").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstone64Randomizer.isValid()) {
            blockRedstone64Randomizer.setBlock((new BlockRedstone64Randomizer()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstone64randomizer").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneDelay.isValid()) {
            blockRedstoneDelay.setBlock((new BlockRedstoneDelay()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstonedelay").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstone64Countdown.isValid()) {
            blockRedstone64Countdown.setBlock((new BlockRedstone64Countdown()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstone64countdown").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstone64Maths.isValid()) {
            blockRedstone64Maths.setBlock((new BlockRedstone64Maths()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstone64maths").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstone64Number.isValid()) {
            blockRedstone64Number.setBlock((new BlockRedstone64Number()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstone64number").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstone64Switcher.isValid()) {
            blockRedstone64Switcher.setBlock((new BlockRedstone64Switcher()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstone64switcher").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneColourLEDDisplay.isValid()) {
            blockRedstoneColourLEDDisplay.setBlock((new BlockRedstoneColourLEDDisplay()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstonecolourleddisplay").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstone64Time.isValid()) {
            blockRedstone64Time.setBlock((new BlockRedstone64Time()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstone64time").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstone64Music.isValid()) {
            blockRedstone64Music.setBlock((new BlockR64Music()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstone64music").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstone64FrameBuffer.isValid()) {
            blockRedstone64FrameBuffer.setBlock((new BlockR64FrameBuffer()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstone64framebuffer").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneMotionSensor.isValid()) {
            blockRedstoneMotionSensor.setBlock((new BlockRedstoneMotionSensor()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstonemotionsensor").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneInputSwitcher.isValid()) {
            blockRedstoneInputSwitcher.setBlock((new BlockRedstoneInputSwitcher()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstoneswitcher").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneANDGate3In.isValid()) {
            blockRedstoneANDGate3In.setBlock((new BlockRedstoneANDGate3In()).func_149711_c(0.0F).func_149672_a(Block.field_149766_f).func_149658_d("mcicraft:redstonegate_and3In").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneWirelessButton.isValid()) {
            // The wireless button and lever use 0.5F and Block.field_149769_e. The button chain
            // has no resource-string call, while the lever uses "mcicraft:lever".
            blockRedstoneWirelessButton.setBlock((new BlockWirelessButton()).func_149711_c(0.5F).func_149672_a(Block.field_149769_e).func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstoneWirelessLever.isValid()) {
            blockRedstoneWirelessLever.setBlock((new BlockWirelessLever()).func_149711_c(0.5F).func_149672_a(Block.field_149769_e).func_149658_d("mcicraft:lever").func_149647_a(MCICraft.tabMCICraft));
        }
        if (blockRedstone64LEDMonitor.isValid()) {
            blockRedstone64LEDMonitor.setBlock((new BlockR64LEDMonitor()).func_149711_c(0.5F).func_149672_a(Block.field_149769_e).func_149658_d("mcicraft:r64led_monitor").func_149647_a(MCICraft.tabMCICraft));
        }



        //ITEMS
        if (itemRedstoneCircuitboard.isValid()) {
            // Both plain items are configured with a string key, a "mcicraft:" resource string and
            // the creative tab.
            itemRedstoneCircuitboard.setItem((new Item()).func_77655_b("itemRedstoneCircuitboard").func_111206_d("mcicraft:" + "redstonecircuitboard").func_77637_a(MCICraft.tabMCICraft));
        }
        if (itemRedstoneTileEntityChip.isValid()) {
            itemRedstoneTileEntityChip.setItem((new Item()).func_77655_b("itemRedstoneTileEntityChip").func_111206_d("mcicraft:" + "tileentitychip").func_77637_a(MCICraft.tabMCICraft));
        }
        if (itemRedstoneColouredDust.isValid()) {
            // The coloured dust is the only item whose chain passes PotionHelper.field_77932_i,
            // through func_77631_c.
            itemRedstoneColouredDust.setItem((new ItemRedstoneColouredDust()).func_77655_b("redstonecoloured").func_77631_c(PotionHelper.field_77932_i).func_111206_d("mcicraft:" + "redstone_dust_coloured").func_77637_a(MCICraft.tabMCICraft));
        }

        // Runs only after every setBlock and setItem call above, so whatever instances were built
        // are already attached to their descriptors when the manager's REDSTONE pre-init runs.
        MCIBlockManager.INSTANCE.preInit(MCIBlock.EnumMCIMod.REDSTONE);


        // Each tile entity class is registered under a fixed string id, whether or not its block
        // was enabled. Renaming a key changes the id stored for existing tile entities of that
        // class.
        GameRegistry.registerTileEntity(TileRedstoneNumericLEDDisplay.class, "eltato_TileRedstoneNumericLEDDisplay");
        GameRegistry.registerTileEntity(TileRedstoneInventoryCounter.class, "eltato_TileRedstoneInventoryCounter");
        GameRegistry.registerTileEntity(TileRedstoneBinaryToPulse.class, "eltato_TileRedstoneBinaryToPulse");
        GameRegistry.registerTileEntity(TileRedstoneBinaryTransfer.class, "eltato_TileRedstoneBinaryTransfer");
        GameRegistry.registerTileEntity(TileRedstoneSignalExtenderAdv.class, "eltato_TileRedstoneSignalExtenderAdv");
        GameRegistry.registerTileEntity(TileRedstoneClockAdv.class, "eltato_TileRedstoneClockAdv");
        GameRegistry.registerTileEntity(TileRedstoneRainSensor.class, "eltato_TileRedstoneRainSensor");
        GameRegistry.registerTileEntity(TileRedstoneWireless.class, "eltato_TileRedstoneWireless");
        GameRegistry.registerTileEntity(TileRedstoneBinaryEncoder.class, "eltato_TileRedstoneBinaryEncoder");
        GameRegistry.registerTileEntity(TileRedstone64Compare.class, "eltato_TileRedstone64Compare");
        GameRegistry.registerTileEntity(TileRedstone64BlockInfo.class, "eltato_TileRedstone64BlockInfo");
        GameRegistry.registerTileEntity(TileRedstone64Wire.class, "eltato_TileRedstone64Wire");
        GameRegistry.registerTileEntity(TileRedstone64Junction.class, "eltato_TileRedstone64Junction");
        GameRegistry.registerTileEntity(TileRedstone64Randomizer.class, "eltato_TileRedstone64Randomizer");
        GameRegistry.registerTileEntity(TileRedstoneDelay.class, "eltato_TileRedstoneDelay");
        GameRegistry.registerTileEntity(TileRedstone64Countdown.class, "eltato_TileRedstone64Countdown");
        GameRegistry.registerTileEntity(TileRedstone64Maths.class, "eltato_TileRedstone64Maths");
        GameRegistry.registerTileEntity(TileRedstone64Number.class, "eltato_TileRedstone64Number");
        GameRegistry.registerTileEntity(TileRedstoneColourLEDDisplay.class, "eltato_TileRedstoneColourLEDDisplay");
        GameRegistry.registerTileEntity(TileRedstone64Time.class, "eltato_TileRedstone64Time");
        // The keys do not always repeat the class name. TileR64Music is registered as
        // "eltato_TileRedstone64Music", and the next few lines follow the same pattern, so copy
        // keys exactly rather than rebuild them from class names.
        GameRegistry.registerTileEntity(TileR64Music.class, "eltato_TileRedstone64Music");
        GameRegistry.registerTileEntity(TileR64FrameBuffer.class, "eltato_TileR64FrameBuffer");
        GameRegistry.registerTileEntity(TileRedstoneMotionSensor.class, "eltato_TileRedstoneMotionSensor");
        GameRegistry.registerTileEntity(TileWirelessButton.class, "eltato_TileRedstoneWirelessButton");
        GameRegistry.registerTileEntity(TileR64LEDMonitor.class, "eltato_TileRedstone64LEDMonitor");

        // The GUIHandler is built here and its reference is discarded.
        new GUIHandler();

        // Registers this mod instance with the Forge event bus at the end of pre-init.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Mod.EventHandler
    public void load(FMLInitializationEvent event) {
        // All recipes are added here in init, after preInit has attached the instances. Every
        // guard compares getBlock() or getItem() to null, so a recipe is skipped whenever any
        // block or item it uses was not built. Each pattern array has the shaped form
        // GameRegistry.addRecipe uses: row strings followed by character and ItemStack pairs.
        if ((blockRedstoneCrossover.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstoneCrossover.addRecipe(2, new Object[]{"cac", "aba", "cac", 'a', new ItemStack(Blocks.field_150429_aA), 'b', new ItemStack(Items.field_151137_ax), 'c', new ItemStack(itemRedstoneCircuitboard.getItem())});
        }
        if ((blockRedstoneANDGate.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            // The AND gate recipe uses redstone-style ingredients plus the circuit board, keyed
            // 'a', 'b' and 'c'.
            blockRedstoneANDGate.addRecipe(2, new Object[]{"cbc", "bab", "ccc", 'a', new ItemStack(Items.field_151137_ax), 'b', new ItemStack(Blocks.field_150429_aA), 'c', new ItemStack(itemRedstoneCircuitboard.getItem())});

            // This 3-input AND recipe and the input switcher recipe below are nested inside the
            // AND guard. Neither pattern uses the circuit board, yet both are only added when the
            // circuit board item exists.
            if(blockRedstoneANDGate3In.getBlock() != null) blockRedstoneANDGate3In.addRecipe(1, new Object[]{"b", "a", 'a', new ItemStack(Items.field_151137_ax), 'b', new ItemStack(blockRedstoneANDGate.getBlock())});

            if (blockRedstoneInputSwitcher.getBlock() != null && blockRedstoneNOTGate.getBlock() != null)
                blockRedstoneInputSwitcher.addRecipe(2, new Object[]{"a a", "b  ", 'a', new ItemStack(blockRedstoneANDGate.getBlock()), 'b', new ItemStack(blockRedstoneNOTGate.getBlock())});
        }
        if ((blockRedstoneNANDGate.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstoneNANDGate.addRecipe(2, new Object[]{"cac", "bab", "ccc", 'a', new ItemStack(Items.field_151137_ax), 'b', new ItemStack(Blocks.field_150429_aA), 'c', new ItemStack(itemRedstoneCircuitboard.getItem())});

            if ((blockRedstoneNOTGate.getBlock() != null) && (blockRedstoneANDGate.getBlock() != null)) {
                // The second NAND recipe stacks a NOT gate over an AND gate. Because it sits
                // inside the NAND guard, it too depends on the circuit board being present.
                blockRedstoneNANDGate.addRecipe(1, new Object[]{"a", "b", 'a', new ItemStack(blockRedstoneNOTGate.getBlock()), 'b', new ItemStack(blockRedstoneANDGate.getBlock())});
            }

        }
        // XOR has no base recipe of its own. It is made either from four NAND gates in a diamond
        // or from five NOR gates, and each route is added on its own when that gate exists.
        if (blockRedstoneXORGate.getBlock() != null) {
            if (blockRedstoneNANDGate.getBlock() != null) {
                blockRedstoneXORGate.addRecipe(1, new Object[]{" a ", "a a", " a ", 'a', new ItemStack(blockRedstoneNANDGate.getBlock())});
            }

            if (blockRedstoneNORGate.getBlock() != null) {
                blockRedstoneXORGate.addRecipe(1, new Object[]{" a ", " aa", "aa ", 'a', new ItemStack(blockRedstoneNORGate.getBlock())});
            }

        }
        // XNOR has up to three routes: four NOR gates, five NAND gates in a plus shape, or a NOT
        // gate over an XOR gate. Each route is added only if its ingredient gates were built.
        if (blockRedstoneXNORGate.getBlock() != null) {
            if (blockRedstoneNORGate.getBlock() != null) {
                blockRedstoneXNORGate.addRecipe(1, new Object[]{" a ", "a a", " a ", 'a', new ItemStack(blockRedstoneNORGate.getBlock())});
            }
            if (blockRedstoneNANDGate.getBlock() != null) {
                blockRedstoneXNORGate.addRecipe(1, new Object[]{" a ", "aaa", " a ", 'a', new ItemStack(blockRedstoneNANDGate.getBlock())});
            }
            if ((blockRedstoneNOTGate.getBlock() != null) && (blockRedstoneXORGate.getBlock() != null)) {
                blockRedstoneXNORGate.addRecipe(1, new Object[]{"a", "b", 'a', new ItemStack(blockRedstoneNOTGate.getBlock()), 'b', new ItemStack(blockRedstoneXORGate.getBlock())});
            }
        }
        if ((blockRedstoneORGate.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstoneORGate.addRecipe(2, new Object[]{"cac", "aaa", "ccc", 'a', new ItemStack(Items.field_151137_ax), 'c', new ItemStack(itemRedstoneCircuitboard.getItem())});
        }
        // NOR is only made from NOT over OR, so disabling the OR gate, or the circuit board OR
        // needs, removes NOR's only recipe. That in turn removes the NOR-based XOR, XNOR and latch
        // routes.
        if ((blockRedstoneNORGate.getBlock() != null) && (blockRedstoneNOTGate.getBlock() != null) && (blockRedstoneORGate.getBlock() != null)) {
            blockRedstoneNORGate.addRecipe(1, new Object[]{"a", "b", 'a', new ItemStack(blockRedstoneNOTGate.getBlock()), 'b', new ItemStack(blockRedstoneORGate.getBlock())});
        }
        if ((blockRedstoneNOTGate.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstoneNOTGate.addRecipe(2, new Object[]{"cbc", "cdc", "ccc", 'a', new ItemStack(Items.field_151137_ax), 'b', new ItemStack(Blocks.field_150429_aA), 'c', new ItemStack(itemRedstoneCircuitboard.getItem()), 'd', new ItemStack(Blocks.field_150347_e)});
        }

        // The 1-output RS latch has two independent routes, one from NOR gates and one from NAND
        // plus NOT gates, both around a crossover. Either can exist without the other.
        if ((blockRedstoneRSLatch1Out.getBlock() != null) && (blockRedstoneNORGate.getBlock() != null) && (blockRedstoneCrossover.getBlock() != null)) {
            blockRedstoneRSLatch1Out.addRecipe(1, new Object[]{"aba", 'a', new ItemStack(blockRedstoneNORGate.getBlock()), 'b', new ItemStack(blockRedstoneCrossover.getBlock())});
        }
        if ((blockRedstoneRSLatch1Out.getBlock() != null) && (blockRedstoneNANDGate.getBlock() != null) && (blockRedstoneCrossover.getBlock() != null) && (blockRedstoneNOTGate.getBlock() != null)) {
            blockRedstoneRSLatch1Out.addRecipe(1, new Object[]{"aba", "c c", 'a', new ItemStack(blockRedstoneNANDGate.getBlock()), 'b', new ItemStack(blockRedstoneCrossover.getBlock()), 'c', new ItemStack(blockRedstoneNOTGate.getBlock())});
        }

        // The 2-output RS latch is only crafted from a 1-output latch plus a vanilla block, so it
        // needs the 1-output latch.
        if ((blockRedstoneRSLatch.getBlock() != null) && (blockRedstoneRSLatch1Out.getBlock() != null)) {
            blockRedstoneRSLatch.addRecipe(1, new Object[]{"ab", "b ", 'a', new ItemStack(blockRedstoneRSLatch1Out.getBlock()), 'b', new ItemStack(Blocks.field_150429_aA)});
        }

        // The 1-output toggle latch can be made from NOR gates, a crossover and AND gates, or from
        // a 1-output RS latch over two AND gates.
        if (blockRedstoneToggleLatch.getBlock() != null) {
            if ((blockRedstoneNORGate.getBlock() != null) && (blockRedstoneCrossover.getBlock() != null) && (blockRedstoneANDGate.getBlock() != null)) {
                blockRedstoneToggleLatch.addRecipe(1, new Object[]{"aba", "c c", 'a', new ItemStack(blockRedstoneNORGate.getBlock()), 'b', new ItemStack(blockRedstoneCrossover.getBlock()), 'c', new ItemStack(blockRedstoneANDGate.getBlock())});
            }

            if ((blockRedstoneRSLatch1Out.getBlock() != null) && (blockRedstoneANDGate.getBlock() != null)) {
                blockRedstoneToggleLatch.addRecipe(1, new Object[]{" a ", "b b", 'a', new ItemStack(blockRedstoneRSLatch1Out.getBlock()), 'b', new ItemStack(blockRedstoneANDGate.getBlock())});
            }
        }
        // The 2-output toggle latch is made either from the 1-output toggle latch with a vanilla
        // block, or from a 2-output RS latch over two AND gates.
        if (blockRedstoneToggleLatch2Output.getBlock() != null) {
            if (blockRedstoneToggleLatch.getBlock() != null) {
                blockRedstoneToggleLatch2Output.addRecipe(1, new Object[]{"ab", 'a', new ItemStack(blockRedstoneToggleLatch.getBlock()), 'b', new ItemStack(Blocks.field_150429_aA)});
            }

            if ((blockRedstoneRSLatch.getBlock() != null) && (blockRedstoneANDGate.getBlock() != null)) {
                blockRedstoneToggleLatch2Output.addRecipe(1, new Object[]{" a ", "b b", 'a', new ItemStack(blockRedstoneRSLatch.getBlock()), 'b', new ItemStack(blockRedstoneANDGate.getBlock())});
            }

        }
        if ((blockRedstoneRandomizer.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstoneRandomizer.addRecipe(1, new Object[]{"cac", "cbc", "ccc", 'a', new ItemStack(Blocks.field_150429_aA), 'b', new ItemStack(Items.field_151113_aN), 'c', new ItemStack(itemRedstoneCircuitboard.getItem())});
        }

        // Two NOT gates stacked make the zero delay repeater. The 2 bit input and output recipes
        // and the vanilla repeater recipe further down all depend on it.
        if ((blockRedstoneRepeaterZeroDelay.getBlock() != null) && (blockRedstoneNOTGate.getBlock() != null)) {
            blockRedstoneRepeaterZeroDelay.addRecipe(1, new Object[]{"a", "a", 'a', new ItemStack(blockRedstoneNOTGate.getBlock())});
        }

        // Only the idle extender gets a recipe here; the active one is excluded with setNoRecipe
        // at the end of this method.
        if ((blockRedstoneSignalExtenderIdle.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstoneSignalExtenderIdle.addRecipe(1, new Object[]{"aba", "cda", "ada", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(Blocks.field_150429_aA), 'c', new ItemStack(Blocks.field_150442_at), 'd', new ItemStack(Items.field_151137_ax)});
        }


        if ((blockRedstoneSignalToPulse.getBlock() != null) && (blockRedstoneRSLatch.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstoneSignalToPulse.addRecipe(1, new Object[]{"aba", "cac", "ada", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(Blocks.field_150429_aA), 'c', new ItemStack(blockRedstoneRSLatch.getBlock()), 'd', new ItemStack(Items.field_151137_ax)});
        }

        if ((blockRedstoneTJunction.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstoneTJunction.addRecipe(4, new Object[]{"aaa", "bbb", "aba", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(Items.field_151137_ax)});
        }
        if ((blockRedstoneLJunction.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstoneLJunction.addRecipe(4, new Object[]{"aaa", "abb", "aba", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(Items.field_151137_ax)});
        }
        if ((blockRedstoneNumericLEDDisplay.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstoneNumericLEDDisplay.addRecipe(1, new Object[]{"cac", "aba", "cac", 'a', new ItemStack(Items.field_151114_aO), 'b', new ItemStack(itemRedstoneTileEntityChip.getItem()), 'c', new ItemStack(itemRedstoneCircuitboard.getItem())});
        }

        if ((blockRedstoneInventoryCounter.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstoneInventoryCounter.addRecipe(1, new Object[]{"cac", "cbc", "cdc", 'a', new ItemStack(Items.field_151137_ax), 'b', new ItemStack(itemRedstoneTileEntityChip.getItem()), 'c', new ItemStack(itemRedstoneCircuitboard.getItem()), 'd', new ItemStack(Blocks.field_150486_ae)});
        }
        if ((blockRedstoneOutputSplitter.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstoneOutputSplitter.addRecipe(1, new Object[]{"cbc", "cab", "cac", 'a', new ItemStack(Items.field_151137_ax), 'b', new ItemStack(Blocks.field_150429_aA), 'c', new ItemStack(itemRedstoneCircuitboard.getItem())});
        }
        if ((blockRedstoneInputSplitter.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstoneInputSplitter.addRecipe(1, new Object[]{"cac", "caa", "cbc", 'a', new ItemStack(Items.field_151137_ax), 'b', new ItemStack(Blocks.field_150429_aA), 'c', new ItemStack(itemRedstoneCircuitboard.getItem())});
        }

        if ((blockRedstoneHalfAdder.getBlock() != null) && (blockRedstoneXORGate.getBlock() != null) && (blockRedstoneANDGate.getBlock() != null)) {
            blockRedstoneHalfAdder.addRecipe(1, new Object[]{"a b", 'a', new ItemStack(blockRedstoneXORGate.getBlock()), 'b', new ItemStack(blockRedstoneANDGate.getBlock())});
        }
        if ((blockRedstoneFullAdder.getBlock() != null) && (blockRedstoneXORGate.getBlock() != null) && (blockRedstoneANDGate.getBlock() != null) && (blockRedstoneORGate.getBlock() != null)) {
            blockRedstoneFullAdder.addRecipe(1, new Object[]{"  c", "abb", "a  ", 'a', new ItemStack(blockRedstoneXORGate.getBlock()), 'b', new ItemStack(blockRedstoneANDGate.getBlock()), 'c', new ItemStack(blockRedstoneORGate.getBlock())});
        }
        if ((blockRedstoneHalfSubtractor.getBlock() != null) && (blockRedstoneXORGate.getBlock() != null) && (blockRedstoneANDGate.getBlock() != null) && (blockRedstoneNOTGate.getBlock() != null)) {
            blockRedstoneHalfSubtractor.addRecipe(1, new Object[]{"a b", "  c", 'a', new ItemStack(blockRedstoneXORGate.getBlock()), 'b', new ItemStack(blockRedstoneANDGate.getBlock()), 'c', new ItemStack(blockRedstoneNOTGate.getBlock())});
        }

        if ((blockRedstoneFullSubtractor.getBlock() != null) && (blockRedstoneXORGate.getBlock() != null) && (blockRedstoneANDGate.getBlock() != null) && (blockRedstoneORGate.getBlock() != null) && (blockRedstoneNOTGate.getBlock() != null)) {
            blockRedstoneFullSubtractor.addRecipe(1, new Object[]{"  c", "abb", "add", 'a', new ItemStack(blockRedstoneXORGate.getBlock()), 'b', new ItemStack(blockRedstoneANDGate.getBlock()), 'c', new ItemStack(blockRedstoneORGate.getBlock()), 'd', new ItemStack(blockRedstoneNOTGate.getBlock())});
        }
        if (blockRedstoneColumn.getBlock() != null) {
            blockRedstoneColumn.addRecipe(8, new Object[]{"aaa", "aba", "aaa", 'a', new ItemStack(Blocks.field_150348_b), 'b', new ItemStack(Blocks.field_150451_bX)});
            // The column circuit recipes nest inside the column guard because the first one
            // consumes a column.
            if ((blockRedstoneColumnCircuit[0].getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
                blockRedstoneColumnCircuit[0].addRecipe(1, new Object[]{"aca", "aba", "aaa", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(blockRedstoneColumn.getBlock()), 'c', new ItemStack(Items.field_151137_ax)});
                if (blockRedstoneColumnCircuit[1].getBlock() != null) {
                    // The two column circuit variants convert into each other one for one, so a
                    // player can switch between the two-way and out-only forms. Both lines need
                    // both instances, which the enclosing guards check.
                    blockRedstoneColumnCircuit[1].addRecipe(1, new Object[]{"a", 'a', new ItemStack(blockRedstoneColumnCircuit[0].getBlock())});
                    blockRedstoneColumnCircuit[0].addRecipe(1, new Object[]{"a", 'a', new ItemStack(blockRedstoneColumnCircuit[1].getBlock())});
                }
            }
        }
        if ((blockRedstoneBinaryTransfer.getBlock() != null) && (blockRedstoneColumn.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstoneBinaryTransfer.addRecipe(1, new Object[]{"cac", "aba", "cdc", 'a', new ItemStack(blockRedstoneColumn.getBlock()), 'b', new ItemStack(itemRedstoneTileEntityChip.getItem()), 'c', new ItemStack(itemRedstoneCircuitboard.getItem()), 'd', new ItemStack(Items.field_151137_ax)});
        }
        if ((blockRedstoneBinaryEncoder.getBlock() != null) && (blockRedstoneColumn.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstoneBinaryEncoder.addRecipe(1, new Object[]{"cdc", "aba", "cac", 'a', new ItemStack(blockRedstoneColumn.getBlock()), 'b', new ItemStack(itemRedstoneTileEntityChip.getItem()), 'c', new ItemStack(itemRedstoneCircuitboard.getItem()), 'd', new ItemStack(Items.field_151137_ax)});
        }
        if ((blockRedstone2BitInput.getBlock() != null) && (blockRedstoneRepeaterZeroDelay.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstone2BitInput.addRecipe(4, new Object[]{"bab", "aaa", "bcb", 'a', new ItemStack(Items.field_151137_ax), 'b', new ItemStack(itemRedstoneCircuitboard.getItem()), 'c', new ItemStack(blockRedstoneRepeaterZeroDelay.getBlock())});
        }
        if ((blockRedstone2BitOutput.getBlock() != null) && (blockRedstoneRepeaterZeroDelay.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstone2BitOutput.addRecipe(4, new Object[]{"bcb", "aaa", "bab", 'a', new ItemStack(Items.field_151137_ax), 'b', new ItemStack(itemRedstoneCircuitboard.getItem()), 'c', new ItemStack(blockRedstoneRepeaterZeroDelay.getBlock())});
        }
        if (blockRedstoneClock.getBlock() != null) {
            blockRedstoneClock.addRecipe(4, new Object[]{"aa", "bb", "cd", 'a', new ItemStack(Items.field_151137_ax), 'b', new ItemStack(Items.field_151107_aW), 'c', new ItemStack(Blocks.field_150429_aA), 'd', new ItemStack(Blocks.field_150347_e)});
        }
        if ((blockRedstoneSignalExtenderAdv.getBlock() != null) && (blockRedstoneSignalExtenderIdle.getBlock() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstoneSignalExtenderAdv.addRecipe(1, new Object[]{"a", "b", 'a', new ItemStack(itemRedstoneTileEntityChip.getItem()), 'b', new ItemStack(blockRedstoneSignalExtenderIdle.getBlock())});
        }
        if ((blockRedstoneClockAdv.getBlock() != null) && (blockRedstoneClock.getBlock() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstoneClockAdv.addRecipe(1, new Object[]{"a", "b", 'a', new ItemStack(itemRedstoneTileEntityChip.getItem()), 'b', new ItemStack(blockRedstoneClock.getBlock())});
        }
        if ((blockRedstoneRainSensor.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstoneRainSensor.addRecipe(2, new Object[]{"ada", "aba", "cac", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(itemRedstoneTileEntityChip.getItem()), 'c', new ItemStack(Items.field_151042_j), 'd', new ItemStack(Items.field_151137_ax)});
        }
        if ((blockRedstoneWireless.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstoneWireless.addRecipe(2, new Object[]{"ada", "aba", "aca", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(itemRedstoneTileEntityChip.getItem()), 'c', new ItemStack(Items.field_151042_j), 'd', new ItemStack(Items.field_151137_ax)});
        }
        if ((blockRedstoneDelay.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstoneDelay.addRecipe(4, new Object[]{"abb", "bbb", "bba", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(Items.field_151137_ax)});
        }
        if ((blockRedstoneColourLEDDisplay.getBlock() != null) && (blockRedstoneNumericLEDDisplay.getBlock() != null)) {
            // The dye ingredient uses OreDictionary.WILDCARD_VALUE as its damage, so a dye of any
            // metadata fills the eight 'a' slots around the numeric display.
            blockRedstoneColourLEDDisplay.addRecipe(4, new Object[]{"aaa", "aba", "aaa", 'a', new ItemStack(Items.field_151100_aR, 1, OreDictionary.WILDCARD_VALUE), 'b', new ItemStack(blockRedstoneNumericLEDDisplay.getBlock())});
        }

        if ((blockRedstone64Randomizer.getBlock() != null) && (blockRedstone64Wire.getBlock() != null) && (blockRedstoneRandomizer.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstone64Randomizer.addRecipe(1, new Object[]{"aba", "aca", "dea", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(blockRedstone64Wire.getBlock()), 'c', new ItemStack(blockRedstoneRandomizer.getBlock()), 'd', new ItemStack(itemRedstoneTileEntityChip.getItem()), 'e', new ItemStack(Items.field_151137_ax)});
        }
        // The R64 wire is made from a column of three redstone columns. Most R64 block recipes
        // below consume this wire, so disabling the column removes them too.
        if ((blockRedstone64Wire.getBlock() != null) && (blockRedstoneColumn.getBlock() != null)) {
            blockRedstone64Wire.addRecipe(9, new Object[]{"a", "a", "a", 'a', new ItemStack(blockRedstoneColumn.getBlock())});
        }
        if ((blockRedstone64Junction.getBlock() != null) && (blockRedstone64Wire.getBlock() != null)) {
            blockRedstone64Junction.addRecipe(1, new Object[]{"aa", 'a', new ItemStack(blockRedstone64Wire.getBlock())});
        }
        if ((blockRedstone64Switcher.getBlock() != null) && (blockRedstone64Wire.getBlock() != null) && (blockRedstoneToggleLatch2Output.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstone64Switcher.addRecipe(1, new Object[]{"aba", "dcb", "aba", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(blockRedstone64Wire.getBlock()), 'c', new ItemStack(blockRedstoneToggleLatch2Output.getBlock()), 'd', new ItemStack(Items.field_151137_ax)});
        }
        if ((blockRedstone64Maths.getBlock() != null) && (blockRedstone64Wire.getBlock() != null) && (blockRedstoneBinaryTransfer.getBlock() != null) && (blockRedstoneBinaryEncoder.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstone64Maths.addRecipe(4, new Object[]{"aba", "bcb", "ada", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(blockRedstone64Wire.getBlock()), 'c', new ItemStack(blockRedstoneBinaryTransfer.getBlock()), 'd', new ItemStack(blockRedstoneBinaryEncoder.getBlock())});
        }
        if ((blockRedstone64BlockInfo.getBlock() != null) && (blockRedstone64Wire.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstone64BlockInfo.addRecipe(4, new Object[]{"aba", "aba", "cda", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(blockRedstone64Wire.getBlock()), 'c', new ItemStack(itemRedstoneTileEntityChip.getItem()), 'd', new ItemStack(Items.field_151137_ax)});
        }
        if ((blockRedstone64Compare.getBlock() != null) && (blockRedstone64Wire.getBlock() != null) && (blockRedstone64Junction.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstone64Compare.addRecipe(4, new Object[]{"aba", "aea", "cda", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(blockRedstone64Wire.getBlock()), 'c', new ItemStack(itemRedstoneTileEntityChip.getItem()), 'd', new ItemStack(Items.field_151137_ax), 'e', new ItemStack(blockRedstone64Junction.getBlock())});
        }
        if ((blockRedstone64Countdown.getBlock() != null) && (blockRedstone64Wire.getBlock() != null) && (blockRedstoneClockAdv.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null)) {
            blockRedstone64Countdown.addRecipe(1, new Object[]{"aba", "cdc", "aca", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(blockRedstone64Wire.getBlock()), 'c', new ItemStack(Items.field_151137_ax), 'd', new ItemStack(blockRedstoneClockAdv.getBlock())});
        }
        if ((blockRedstone64Time.getBlock() != null) && (blockRedstone64Wire.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstone64Time.addRecipe(1, new Object[]{"aba", "aea", "cda", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(blockRedstone64Wire.getBlock()), 'c', new ItemStack(itemRedstoneTileEntityChip.getItem()), 'd', new ItemStack(Items.field_151137_ax), 'e', new ItemStack(Items.field_151113_aN)});
        }
        if ((blockRedstone64Number.getBlock() != null) && (blockRedstone64Wire.getBlock() != null) && (blockRedstoneBinaryTransfer.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstone64Number.addRecipe(4, new Object[]{"aba", "aea", "cda", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(blockRedstone64Wire.getBlock()), 'c', new ItemStack(itemRedstoneTileEntityChip.getItem()), 'd', new ItemStack(Items.field_151137_ax), 'e', new ItemStack(blockRedstoneBinaryTransfer.getBlock())});
        }
        if ((blockRedstone64Music.getBlock() != null) && (blockRedstone64Wire.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstone64Music.addRecipe(4, new Object[]{"abc", "ded", "cbc", 'a', new ItemStack(itemRedstoneTileEntityChip.getItem()), 'b', new ItemStack(blockRedstone64Wire.getBlock()), 'c', new ItemStack(itemRedstoneCircuitboard.getItem()), 'd', new ItemStack(Items.field_151137_ax), 'e', new ItemStack(Blocks.field_150323_B)});
        }
        // The frame buffer draws from three other R64-related blocks: the number block, the
        // wireless block and the wire. It does not need the circuit board or chip directly.
        if ((blockRedstone64FrameBuffer.getBlock() != null) && (blockRedstone64Wire.getBlock() != null) && (blockRedstone64Number.getBlock() != null) && (blockRedstoneWireless.getBlock() != null)) {
            blockRedstone64FrameBuffer.addRecipe(5, new Object[]{"aba", "cac", "ada", 'a', new ItemStack(blockRedstone64Number.getBlock()), 'b', new ItemStack(blockRedstoneWireless.getBlock()), 'c', new ItemStack(blockRedstone64Wire.getBlock()), 'd', new ItemStack(Items.field_151137_ax)});
        }
        if ((blockRedstoneMotionSensor.getBlock() != null) && (itemRedstoneCircuitboard.getItem() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstoneMotionSensor.addRecipe(2, new Object[]{"aba", "aca", "aad", 'a', new ItemStack(itemRedstoneCircuitboard.getItem()), 'b', new ItemStack(Items.field_151137_ax), 'c', new ItemStack(Blocks.field_150453_bW), 'd', new ItemStack(itemRedstoneTileEntityChip.getItem())});
        }
        if ((blockRedstone64LEDMonitor.getBlock() != null) && (blockRedstoneColourLEDDisplay.getBlock() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstone64LEDMonitor.addRecipe(4, new Object[]{"aaa", "aba", "aaa", 'a', new ItemStack(blockRedstoneColourLEDDisplay.getBlock()), 'b', new ItemStack(itemRedstoneTileEntityChip.getItem())});
        }
        if((blockRedstoneWirelessButton.getBlock() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstoneWirelessButton.addRecipe(1, new Object[]{"a", "b", 'a', new ItemStack(Blocks.field_150430_aB), 'b', new ItemStack(itemRedstoneTileEntityChip.getItem())});
        }

        if((blockRedstoneWirelessLever.getBlock() != null) && (itemRedstoneTileEntityChip.getItem() != null)) {
            blockRedstoneWirelessLever.addRecipe(1, new Object[]{"a", "b", 'a', new ItemStack(Blocks.field_150442_at), 'b', new ItemStack(itemRedstoneTileEntityChip.getItem())});
        }


        // Adds a recipe whose output is a vanilla item rather than an MCI block, so it goes
        // through GameRegistry directly instead of a descriptor's addRecipe. It needs only the
        // zero delay repeater instance besides vanilla content.
        if ((Items.field_151107_aW != null) && (blockRedstoneRepeaterZeroDelay.getBlock() != null)) {
            GameRegistry.addRecipe(new ItemStack(Items.field_151107_aW), new Object[]{"a", "b", 'a', new ItemStack(blockRedstoneRepeaterZeroDelay.getBlock()), 'b', new ItemStack(Blocks.field_150429_aA)});
        }

        // The circuit board recipe surrounds one vanilla item with eight of another. Nearly every
        // recipe above guards on this item, so disabling it removes most of the add-on's recipes.
        if (itemRedstoneCircuitboard.getItem() != null) {
            itemRedstoneCircuitboard.addRecipe(16, new Object[]{"bbb", "bab", "bbb", 'a', new ItemStack(Items.field_151137_ax), 'b', new ItemStack(Blocks.field_150333_U)});
        }

        if (itemRedstoneTileEntityChip.getItem() != null) {
            itemRedstoneTileEntityChip.addRecipe(4, new Object[]{"aaa", "bbb", "aaa", 'a', new ItemStack(Items.field_151043_k), 'b', new ItemStack(Items.field_151137_ax)});
        }
        if (itemRedstoneColouredDust.getItem() != null) {
            for (int i = 0; i < 16; i++) {
                // This uses the addRecipe overload that takes an explicit output stack, so
                // metadata can vary with the loop index. For i = 4, the dye with metadata 4 in the
                // centre of eight 'a' items gives 8 coloured dust with metadata 4.
                itemRedstoneColouredDust.addRecipe(new ItemStack(itemRedstoneColouredDust.getItem(), 8, i), new Object[]{"aaa", "aba", "aaa", 'a', new ItemStack(Items.field_151137_ax), 'b', new ItemStack(Items.field_151100_aR, 1, i)});
            }
        }

        // The sixteen coloured wires and the active extender are the descriptors given no recipe
        // in this method, and each is marked with setNoRecipe. These calls run unguarded because
        // every descriptor object was created in preInit, even if its block was not.
        for (int i = 0; i < 16; i++) {
            blockRedstoneColouredWire[i].setNoRecipe();
        }
        blockRedstoneSignalExtenderActive.setNoRecipe();

        // Renderer registration runs last in init, through whichever proxy Forge injected for the
        // current side.
        proxy.registerRenderers();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // Hands the post-init phase for REDSTONE descriptors to the shared block manager; nothing
        // else happens here.
        MCIBlockManager.INSTANCE.postInit(MCIBlock.EnumMCIMod.REDSTONE);
    }

    public void loadConfig(FMLPreInitializationEvent evt) {
        // Lets the block manager handle this mod's descriptor config first. preInit calls this
        // method before any isValid check.
        MCIBlockManager.INSTANCE.config(MCIBlock.EnumMCIMod.REDSTONE);
        // Each GetConfigPropertyAdv call passes the field's current value as the default, and that
        // same value is embedded in the description text, so changing a field initialiser changes
        // both.
        maxRedstonePasses = MCICraft.GetConfigPropertyAdv("MCICraft_Redstone", "maxRedstonePasses", maxRedstonePasses, "The maximum amount of times per tick that a redstone update can be passed (Default: " + maxRedstonePasses +  ")");
        minClockTicks = (short)MCICraft.GetConfigPropertyAdv("MCICraft_Redstone", "minClockTicks", minClockTicks, "The minimum interval of the Advanced Redstone Clock. Can not be lower than 2 or higher than 100 (Default: " + minClockTicks +  ")");
        // Clamp to 2..100. For example, a configured 1 becomes max(2, 1) = 2, and a configured 500
        // becomes min(100, 500) = 100.
        minClockTicks = (short)Math.min(100, Math.max(2, minClockTicks));
        maxClockTicks = (short)MCICraft.GetConfigPropertyAdv("MCICraft_Redstone", "maxClockTicks", maxClockTicks, "The maximum interval of the Advanced Redstone Clock. Can not be lower than 200 or higher than 24000 (Default: " + maxClockTicks +  ")");
        // Clamp to 200..24000, so a configured 50 becomes 200.
        maxClockTicks = (short)Math.min(24000, Math.max(200, maxClockTicks));

        MCIAPI.maxHops = MCICraft.GetConfigPropertyAdv("R64", "maxHops", MCIAPI.maxHops, "The maximum hops a R64 signal can travel in one tick (Default: " + MCIAPI.maxHops +  ")");
        // maxHops lives in MCIAPI under the "R64" category and is forced to at least 1. A
        // configured 0 or a negative number becomes 1.
        MCIAPI.maxHops = Math.max(1, MCIAPI.maxHops);
    }

    /**
     * Exclusive or of two booleans: true exactly when A and B differ. For example, XOR(true,
     * false) is true and XOR(true, true) is false.
     */
    public static boolean XOR(boolean A, boolean B)
    {
        return ((A && !B) || (!A && B));
    }

    /**
     * Looks up the Block at the position with world.func_147439_a and returns it only if that
     * block class implements IRedstoneUpdate, else null. The handler is the shared Block object,
     * so per-position state must come from the world and coordinates passed to it.
     */
    public static IRedstoneUpdate getIRedstoneUpdate(World world, int x, int y, int z)
    {
        Block block = world.func_147439_a(x, y, z);
        if(block instanceof IRedstoneUpdate) return (IRedstoneUpdate)block;
        return null;
    }

    /**
     * Boolean entry point: converts value with BlockBaseRedstone.BoolToPower, then calls the
     * int-and-dir overload, which maps dir to a facing and reaches the core _Facing method.
     */
    public static boolean NotifyIRedstoneUpdate(World world, int x, int y, int z, boolean value, int dir, Block block, int left)
    {
        return NotifyIRedstoneUpdate(world, x, y, z, BlockBaseRedstone.BoolToPower(value), dir, block, left);
    }

    /**
     * Boolean entry point for callers that already have a facing index: converts value with
     * BoolToPower and goes straight to the int _Facing method.
     */
    public static boolean NotifyIRedstoneUpdate_Facing(World world, int x, int y, int z, boolean value, int facing, Block block, int left)
    {
        return NotifyIRedstoneUpdate_Facing(world, x, y, z, BlockBaseRedstone.BoolToPower(value), facing, block, left);
    }

    /**
     * Converts a dir index to a facing index through Direction.field_71582_c, so dir must be a
     * valid index into that array.
     */
    public static boolean NotifyIRedstoneUpdate(World world, int x, int y, int z, int value, int dir, Block block, int left)
    {
        return NotifyIRedstoneUpdate_Facing(world, x, y, z, value, Direction.field_71582_c[dir], block, left);
    }

    /**
     * Core of the notify chain. Returns true when the value was handed straight to a neighbouring
     * IRedstoneUpdate block, and false when the neighbour was instead notified through the world,
     * or nothing was done.
     */
    public static boolean NotifyIRedstoneUpdate_Facing(World world, int x, int y, int z, int value, int facing, Block block, int left)
    {
        // When the world's field_72995_K flag is set, nothing is sent or notified and the result
        // is false.
        if (world.field_72995_K) return false;
        // The neighbour position is x, y and z shifted by the facing entries of Facing's three
        // offset arrays. The same shifted coordinates are reused in both branches below.
        IRedstoneUpdate IRU = getIRedstoneUpdate(world, x + Facing.field_71586_b[facing], y + Facing.field_71587_c[facing], z + Facing.field_71585_d[facing]);
        // left is the hop budget passed along with the signal. When it is 0 or below, the direct
        // route is refused even for an IRedstoneUpdate neighbour, and the world notification below
        // runs instead.
        if ((IRU != null) && (left >= 1))
        {
            // The receiver gets the value, the Facing.field_71588_a entry for this facing as its
            // side argument, and left unchanged; this method does not decrease the budget itself.
            IRU.SendUpdate(world, x + Facing.field_71586_b[facing], y + Facing.field_71587_c[facing], z + Facing.field_71585_d[facing], value, Facing.field_71588_a[facing], left);
            return true;
        }

        // Fallback for any neighbour that is not an IRedstoneUpdate, or when the budget is spent:
        // asks the world to notify the neighbour position, passing the caller's block as the
        // source.
        world.func_147460_e(x + Facing.field_71586_b[facing], y + Facing.field_71587_c[facing], z + Facing.field_71585_d[facing], block);
        return false;
    }

    /**
     * Returns null for a null block instead of calling Item.func_150898_a. That lets callers pass
     * the getBlock() of a disabled descriptor.
     */
    public static Item getItemSafely(Block block)
    {
        if(block != null)return Item.func_150898_a(block);
        return null;
    }

    /**
     * True only for a non-empty stack whose item is the item of the R64 wire or the R64 junction
     * block.
     */
    public static boolean isR64WireorJunction(ItemStack stack)
    {
        // A null stack, a size below 1 or a null item returns false. If either R64 block was not
        // built, getItemSafely yields null, and a non-null stack item never equals null, so that
        // half of the check is false.
        if(stack != null && stack.field_77994_a >= 1 && stack.func_77973_b() != null) return (stack.func_77973_b() == getItemSafely(blockRedstone64Wire.getBlock()) || stack.func_77973_b() == getItemSafely(blockRedstone64Junction.getBlock()));
        return false;
    }



}
