/*
 * Runs a mining machine that stores water and energy, holds a 40-slot inventory and four filler
 * templates, and places and watches a separate drill block ahead of itself. Every 20 counts of the
 * world's func_82737_E value, func_145845_h tries to build the drill once areaEmpty finds the 15
 * by 15 square in front clear, then clearArea empties it using the blocks areaEmpty cached. The
 * drill asks getNewCommand for targets, and finishedMining advances currchunk, which
 * getMiningLocation turns into one of 25 cells laid out five wide. The two NBT methods save and
 * restore all of this state under matching keys.
 */
package eltato.mcicraft.machines.blocks;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.core.util.BlockPos;
import eltato.mcicraft.machines.MCICraft_Machines;

/**
 * Water comes in only through fill and energy only through receiveEnergy; neither can be drained
 * or extracted, so both counters only grow here.
 */
public class TileMegaMole extends TileBase implements IFluidHandler, IEnergyHandler, IInventory, ITileGUI,
		ISidedInventory
{
	/**
	 * Slots 0 to 19 accept filler items from sides and slots 20 to 39 release items, as set by
	 * func_102007_a and func_102008_b.
	 */
	private ItemStack[] inventory = new ItemStack[40];
	protected ItemStack[] filler = new ItemStack[4];
	/**
	 * Each entry stays in 0 to 9 when set through setFillerOptions, since larger values reset to
	 * 0.
	 */
	protected byte[] filleroptions = new byte[4];
	protected int fluid = 0;
	protected int power = 0;
	public static final int maxPower = 1000000;
	protected BlockPos drill = null;

	/**
	 * Keeps a 5 by 5 grid in chunkdata using bit index y*5+x, so x=2, y=3 touches index 17 and the
	 * highest used index is 24.
	 */
	private void setchunkdata(byte x, byte y, boolean value)
	{
		if (value)
		{
			chunkdata |= MCICraft.shl(1L, (y * 5) + x);
		} else
		{
			chunkdata &= ~(MCICraft.shl(1L, (y * 5) + x));
		}
	}

	private boolean getchunkdata(byte x, byte y)
	{
		return (MCICraft.shr(chunkdata, (y * 5) + x) & 1) == 1;
	}

	/**
	 * Subtracting 2 gives lateral offsets 0, 1, -1, 2, -2, so each row of cells starts in the
	 * centre and alternates outwards.
	 */
	protected static final byte[] cOrder =
	{ 2, 3, 1, 4, 0 };
	protected long chunkdata = 0;
	/**
	 * Counts finished cells; getNewCommand hands out targets only while it is below 25.
	 */
	protected byte currchunk = 0;

	@Override
	public void func_145839_a(NBTTagCompound data)
	{
		super.func_145839_a(data);
		MCICraft.readInventory(data, this);
		// Keys here must match those written in func_145841_b, or saved values come back as
		// defaults.
		fluid = data.func_74762_e("f");
		power = data.func_74762_e("p");
		drill = BlockPos.loadFromNBT(data, "dp", true);
		chunkdata = data.func_74763_f("cd");
		currchunk = data.func_74771_c("cc");

		MCICraft.readInventory(data, filler, "filler");
		filleroptions[0] = data.func_74771_c("fo[0]");
		filleroptions[1] = data.func_74771_c("fo[1]");
		filleroptions[2] = data.func_74771_c("fo[2]");
		filleroptions[3] = data.func_74771_c("fo[3]");
	}

	@Override
	public void func_145841_b(NBTTagCompound data)
	{
		super.func_145841_b(data);
		MCICraft.writeInventory(data, this);
		data.func_74768_a("f", fluid);
		data.func_74768_a("p", power);
		BlockPos.saveToNBT(drill, data, "dp", true);
		data.func_74772_a("cd", chunkdata);
		data.func_74774_a("cc", currchunk);

		MCICraft.writeInventory(data, filler, "filler");
		data.func_74774_a("fo[0]", filleroptions[0]);
		data.func_74774_a("fo[1]", filleroptions[1]);
		data.func_74774_a("fo[2]", filleroptions[2]);
		data.func_74774_a("fo[3]", filleroptions[3]);
	}

	public boolean isThisBlockAir(Block block, int x, int y, int z)
	{
		// A null block counts as air, so unloaded or missing lookups are treated as empty.
		return block == null || block.isAir(field_145850_b, x, y, z);
	}

	public static boolean isThisBlockAir(IBlockAccess world, Block block, int x, int y, int z)
	{
		return block == null || block.isAir(world, x, y, z);
	}

	public static boolean isThisBlockFluid(Block block)
	{
		// Accepts any block registered to a fluid plus four vanilla blocks, and also returns true
		// for null.
		return block == null || FluidRegistry.lookupFluidForBlock(block) != null || block == Blocks.field_150355_j
				|| block == Blocks.field_150358_i || block == Blocks.field_150353_l || block == Blocks.field_150356_k;
	}

	public static boolean isLava(Block block)
	{
		return false;
	}

	public static boolean isPlant(Block block)
	{
		return block instanceof IPlantable;
	}

	public boolean emptySpot(Block block, int x, int y, int z)
	{
		return (isThisBlockAir(block, x, y, z) || isThisBlockFluid(block) || isPlant(block)) && !isLava(block);
	}

	/**
	 * Unlike the instance version, the drill block itself counts as empty, so a square already
	 * holding the drill still passes.
	 */
	public static boolean emptySpot(IBlockAccess world, Block block, int x, int y, int z)
	{
		return block == MCICraft_Machines.blockMegaMoleDrill.getBlock()
				|| ((isThisBlockAir(world, block, x, y, z) || isThisBlockFluid(block) || isPlant(block)) && !isLava(block));
	}

	/**
	 * Shared by every instance: areaEmpty fills it and clearArea reads it, so clearArea must
	 * follow a successful areaEmpty on the same coordinates with no other call in between.
	 */
	static Block[] tempBlocks = new Block[225];
	protected static int[] slots;

	/**
	 * Scans offsets -7 to +7 on x and z around the centre at one height and stops at the first
	 * occupied spot, leaving tempBlocks only partly refreshed when it returns false.
	 */
	public static boolean areaEmpty(IBlockAccess world, int x, int y, int z)
	{
		for (int ox = 0; ox < 15; ox++)
		{
			for (int oz = 0; oz < 15; oz++)
			{
				tempBlocks[(oz * 15) + ox] = world.func_147439_a(x + ox - 7, y, z + oz - 7);
				if (!emptySpot(world, tempBlocks[(oz * 15) + ox], x + ox - 7, y, z + oz - 7))
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Reads cached blocks rather than the world and casts world to World, so it fails for any
	 * other IBlockAccess.
	 */
	public static void clearArea(IBlockAccess world, int x, int y, int z)
	{
		for (int ox = 0; ox < 15; ox++)
		{
			for (int oz = 0; oz < 15; oz++)
			{
				Block block = tempBlocks[(oz * 15) + ox];
				// Null entries, the drill block and Blocks.field_150350_a are skipped, so only
				// real obstacles get func_147468_f.
				if (block != null && block != MCICraft_Machines.blockMegaMoleDrill.getBlock() && block != Blocks.field_150350_a)
				{
					((World) world).func_147468_f(x + ox - 7, y, z + oz - 7);
				}
			}
		}
	}

	@Override
	public void func_145845_h()
	{
		if (field_145850_b != null && !field_145850_b.field_72995_K && field_145850_b.func_82737_E() % 20 == 0) // One second
		{
			// A drill loaded from NBT may be a non-null BlockPos that reports isNull, so both
			// cases mean no drill exists.
			if (drill == null || drill.isNull()) // We need to make a drill
			{
				int md = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
				// The low two bits of metadata pick a facing; the Direction tables then give x and
				// z multipliers, placing the drill centre 8 blocks ahead so the cleared square
				// starts one block in front.
				md = Direction.field_71580_e[md & 3];

				if (!areaEmpty(field_145850_b, field_145851_c + Direction.field_71583_a[md & 3] * 8, field_145848_d,
						field_145849_e + Direction.field_71581_b[md & 3] * 8))
				{
					// An obstructed square just waits; the check repeats on the next multiple of
					// 20.
					return;
				}

				if (drill == null)
				{
					drill = new BlockPos();
				}
				drill.set(field_145851_c + Direction.field_71583_a[md & 3] * 8, field_145848_d, field_145849_e
						+ Direction.field_71581_b[md & 3] * 8);
				clearArea(field_145850_b, drill.x, drill.y, drill.z);
				field_145850_b.func_147449_b(drill.x, drill.y, drill.z, MCICraft_Machines.blockMegaMoleDrill.getBlock());

				// Linking the new drill back to this position lets it find the mole again for
				// commands.
				final TileEntity te = field_145850_b.func_147438_o(drill.x, drill.y, drill.z);
				if (te instanceof TileMegaMoleDrill)
				{
					((TileMegaMoleDrill) te).setMole(field_145851_c, field_145848_d, field_145849_e);
				}
				func_70296_d();
			}

			// Also runs right after creation, so a placement that produced no TileMegaMoleDrill is
			// forgotten at once and retried later.
			if (drill != null && !drill.isNull()) // We need to check for drill break
			{
				final TileEntity dte = field_145850_b.func_147438_o(drill.x, drill.y, drill.z);
				if (!(dte instanceof TileMegaMoleDrill))
				{
					drill = null;
					func_70296_d();
					return;
				}
			}
		}
	}

	/**
	 * Leaves drill untouched when the stored spot no longer holds a TileMegaMoleDrill, so it never
	 * removes some other block.
	 */
	public void removeDrill()
	{
		if (drill != null && !drill.isNull())
		{
			final TileEntity dte = field_145850_b.func_147438_o(drill.x, drill.y, drill.z);
			if (!(dte instanceof TileMegaMoleDrill))
			{
				return;
			}
			field_145850_b.func_147468_f(drill.x, drill.y, drill.z);
			drill = null;
			func_70296_d();
		}
	}

	// IFluidHandler
	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
	{
		if (resource != null && resource.getFluid() == FluidRegistry.WATER)
		{
			// Accepts at most the free space, e.g. 900 stored with room for 1000 takes 100 of a
			// 500 offer; with doFill false nothing changes.
			int consumed = Math.min(resource.amount, MCICraft_Machines.liquidstorage_MaxFluid - fluid);

			if (doFill && consumed > 0)
			{
				fluid += consumed;
				func_70296_d();
			}
			return consumed;
		}
		return 0;
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
	{
		return null;
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
	{
		return null;
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid)
	{
		return fluid == FluidRegistry.WATER;
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid)
	{
		return false;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from)
	{
		// Builds a fresh tank on each call only to report the water counter; filling it does not
		// touch this tile.
		FluidTank compositeTank = new FluidTank(FluidRegistry.WATER, fluid, MCICraft_Machines.liquidstorage_MaxFluid);
		return new FluidTankInfo[]
		{ compositeTank.getInfo() };
	}

	// IEnergyHandler
	@Override
	public boolean canConnectEnergy(ForgeDirection from)
	{
		return true;
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate)
	{
		// E.g. at 999,500 stored an offer of 1000 gives 500; a simulate call reports that without
		// storing it.
		int consumed = Math.min(maxPower - power, maxReceive);

		if (consumed > 0 && !simulate)
		{
			power += consumed;
			func_70296_d();
		}

		return consumed;
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate)
	{
		return 0;
	}

	@Override
	public int getEnergyStored(ForgeDirection from)
	{
		return power;
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from)
	{
		return maxPower;
	}

	@Override
	public int func_70302_i_()
	{
		return inventory.length;
	}

	@Override
	public ItemStack func_70301_a(int i)
	{
		// Indices at or past 40 give null, but a negative index throws.
		if (i < inventory.length)
		{
			return inventory[i];
		} else
			return null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int count)
	{
		ItemStack itemstack = func_70301_a(slot);
		if (itemstack == null)
		{
			return null;
		}
		// When the request covers the whole stack the slot empties and the stack itself is
		// returned; otherwise func_77979_a supplies the returned part.
		if (itemstack.field_77994_a <= count)
		{
			func_70299_a(slot, null);
		} else
		{
			itemstack = itemstack.func_77979_a(count);
			func_70296_d();
		}
		return itemstack;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		ItemStack itemstack = func_70301_a(slot);
		func_70299_a(slot, null);
		return itemstack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack itemstack)
	{
		inventory[slot] = itemstack;
		// Changes the caller's stack in place, cutting its size down to 64.
		if (itemstack != null && itemstack.field_77994_a > func_70297_j_())
		{
			itemstack.field_77994_a = func_70297_j_();
		}
		func_70296_d();
	}

	@Override
	public String func_145825_b()
	{
		return "Mega Mole";
	}

	@Override
	public boolean func_145818_k_()
	{
		return true;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	@Override
	public boolean func_70300_a(EntityPlayer entityplayer)
	{
		return MCICraft.isUseableByPlayer(entityplayer, field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}

	public void finishedMining()
	{
		currchunk++;
		func_70296_d();
	}

	public BlockPos getMiningLocation(int md)
	{
		final BlockPos pos = new BlockPos();
		md = Direction.field_71580_e[md & 3];
		// For currchunk 7, cOrder[2]-2 is -1, giving a 15-block sideways step opposite the
		// field_71578_g direction, and 7/5 gives one 15-block row forward.
		int cx = ((cOrder[currchunk % 5] - 2) * Direction.field_71583_a[Direction.field_71578_g[md & 3]] * 15)
				+ ((currchunk / 5 * 15) * Direction.field_71583_a[md & 3]);
		int cz = ((cOrder[currchunk % 5] - 2) * Direction.field_71581_b[Direction.field_71578_g[md & 3]] * 15)
				+ ((currchunk / 5 * 15) * Direction.field_71581_b[md & 3]);

		pos.set(field_145851_c + Direction.field_71583_a[md & 3] * 8 + cx, field_145848_d,
				field_145849_e + Direction.field_71581_b[md & 3] * 8 + cz);
		return pos;
	}

	public int getNewCommand(TileMegaMoleDrill drill)
	{
		if (currchunk < 25)
		{
			// Metadata is read fresh for each command, so the cells follow the block's current
			// facing.
			drill.setTarget(getMiningLocation(field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e)));
			return 1;
		}
		return 0;
	}

	@Override
	public boolean isGUIUseableByPlayer(EntityPlayer player)
	{
		return MCICraft.isUseableByPlayer(player, field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public void sendGUIInfo(Container container, EntityPlayerMP player)
	{
		// GUI index 0 carries power and indices 1 to 4 carry the four filler options; item stacks
		// use their own indices 0 to 3.
		MCICraft.sendInttoGUI(0, container, player, power);
		MCICraft.sendInttoGUI(1, container, player, filleroptions[0]);
		MCICraft.sendInttoGUI(2, container, player, filleroptions[1]);
		MCICraft.sendInttoGUI(3, container, player, filleroptions[2]);
		MCICraft.sendInttoGUI(4, container, player, filleroptions[3]);
		for (int i = 0; i < 4; i++)
		{
			MCICraft.sendItemStacktoGUI(i, container, player, filler[i]);
		}
	}

	public boolean hasChanged()
	{
		return gethasChanged();
	}

	protected static boolean slotsmade = false;

	/**
	 * The static array is built once and shared by every instance and every side, listing slots 0
	 * to 39.
	 */
	@Override
	public int[] func_94128_d(int side)
	{
		if (!slotsmade)
		{
			slots = new int[inventory.length];
			for (int i = 0; i < slots.length; i++)
			{
				slots[i] = i;
			}
			slotsmade = true;
		}
		return slots;
	}

	protected boolean isFiller(ItemStack item)
	{
		for (int x = 0; x < 4; x++)
		{
			// Matches against template stacks only; stack size plays no part beyond what
			// MCICraft.isSameStack compares.
			if (filler[x] != null && filler[x].func_77973_b() != null && MCICraft.isSameStack(filler[x], item))
			{
				return true;
			}
		}
		return false;
	}

	protected boolean validFiller(ItemStack item)
	{
		// Needs a non-empty item, a block from Block.func_149634_a other than
		// Blocks.field_150350_a, and a matching filler template.
		return !nullStack(item) && Block.func_149634_a(item.func_77973_b()) != Blocks.field_150350_a && isFiller(item);
	}

	@Override
	public boolean func_102007_a(int slot, ItemStack item, int side)
	{
		return slot >= 0 && slot < 20 && validFiller(item);
	}

	@Override
	public boolean func_102008_b(int slot, ItemStack item, int side)
	{
		return slot >= 20 && slot < inventory.length;
	}

	public boolean nullStack(ItemStack stack)
	{
		return stack == null || stack.func_77973_b() == null;
	}

	public boolean doFilling()
	{
		return !nullStack(filler[0]) || !nullStack(filler[1]) || !nullStack(filler[2]) || !nullStack(filler[3]);
	}

	public void setStack(ItemStack stack, byte extra)
	{
		if (extra < 0 || extra >= filler.length)
		{
			return;
		}
		// Equal stacks change nothing and skip func_70296_d; otherwise func_77946_l of the stack
		// is stored, not the caller's stack itself.
		if (MCICraft.isSameStack(stack, filler[extra]))
		{
			return;
		}

		if (stack != null)
		{
			filler[extra] = stack.func_77946_l();
		} else
		{
			filler[extra] = null;
		}
		func_70296_d();
	}

	/**
	 * Writes only entries that differ from this tile's templates into the caller's array, which
	 * needs at least four entries, and returns that same array.
	 */
	public ItemStack[] getFiller(ItemStack[] filler)
	{
		for (int x = 0; x < 4; x++)
		{
			if (!MCICraft.isSameStack(filler[x], this.filler[x]))
			{
				if (this.filler[x] == null)
				{
					filler[x] = null;
				} else
				{
					filler[x] = this.filler[x].func_77946_l();
				}
			}
		}
		return filler;
	}

	public byte[] getFillerOptions()
	{
		// Returns the live array, so writes by the caller bypass the 0 to 9 limit.
		return filleroptions;
	}

	public void setFillerOptions(short value, byte extra)
	{
		if (extra < 0 || extra >= filleroptions.length)
		{
			return;
		}

		if (value != filleroptions[extra])
		{
			// The cast keeps the low eight bits, so 12 becomes 0 after the check and 300 becomes
			// 44 and then 0, while negative results are kept.
			filleroptions[extra] = (byte) value;
			if (filleroptions[extra] > 9)
			{
				filleroptions[extra] = 0;
			}

			func_70296_d();
		}
	}
}
