/*
 * Base for flat redstone blocks without a tile. The constructor sets an eighth-high slab, and the
 * block can stand only where World.func_147466_a holds for the block beneath. Both power queries
 * turn the side into a direction index and ask getPower, while checkPower recomputes state; both
 * are empty here for subclasses to fill in. func_149726_b and func_149695_a go through
 * SafeCheckPower and SafeCheckPower_Neighbor, which on the server schedule a tick for this block,
 * and func_149674_a then runs checkPower. As a result, state is recomputed on that scheduled tick
 * rather than inside the notification.
 */
package eltato.mcicraft.redstone.base.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirectional;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.v4.IMCIDroppable;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.BlockContainerBaseDirection;

/**
 * Base for flat redstone blocks without a tile. Metadata bits 0-1 hold the direction, which points
 * back at the player who placed it. getPower(dir) answers for the neighbour at
 * offset[rotateOpposite[dir]], so dir == direction is the front.
 */
public class BlockBaseRedstone extends BlockDirectional implements IMCIDroppable
{
	public int subRenderID = -1;

	public BlockBaseRedstone()
	{
		this(Material.field_151594_q);
	}

	public BlockBaseRedstone(Material mat)
	{
		super(mat);
		// Bounds run 0 to 1 on x and z and 0 to 0.125 on y, an eighth of a block tall.
		func_149676_a(0f, 0f, 0f, 1f, 0.125f, 1f);
	}

	/**
	 * True when the neighbour at offset[rotateOpposite[side]] gives power toward this block.
	 */
	public static boolean hasInput(World world, int x, int y, int z, int side)
	{
		return BlockContainerBaseDirection.hasInput(world, x, y, z, side);
	}

	/**
	 * The power level (0-15) the neighbour at offset[rotateOpposite[side]] gives toward this block.
	 */
	public static int getInput(World world, int x, int y, int z, int side)
	{
		int from = Direction.field_71580_e[side];
		// Only x and z are offset, so the neighbour asked is always on the same y level.
		return world.func_72878_l(x + Direction.field_71583_a[from], y, z + Direction.field_71581_b[from], Direction.field_71582_c[from]);
	}

	public static int BoolToPower(boolean value)
	{
		return BlockBaseAdvRedstone.BoolToPower(value);
	}

	public void setBlockMetadata(World world, int x, int y, int z, int md)
	{
		// Differs from setBlockMetadataWithoutNotify only in passing flag 3 instead of 2.
		world.func_72921_c(x, y, z, md, 3);
	}

	public void setBlockMetadataWithoutNotify(World world, int x, int y, int z, int md)
	{
		world.func_72921_c(x, y, z, md, 2);
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// The direction is written as the whole metadata value, so any other bits start cleared.
		world.func_72921_c(x, y, z, BlockContainerBaseDirection.getDirectionFromEntity(placer), 2);
	}

	@Override
	public boolean func_149742_c(World world, int x, int y, int z)
	{
		// Needs the support check on the block below as well as the superclass check;
		// func_149718_j repeats only the check below, so it fails once that support goes.
		return World.func_147466_a(world, x, y - 1, z) && super.func_149742_c(world, x, y, z);
	}

	@Override
	public boolean func_149718_j(World world, int x, int y, int z)
	{
		return World.func_147466_a(world, x, y - 1, z);
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public boolean func_149744_f()
	{
		return true;
	}

	@Override
	public int func_149709_b(IBlockAccess blockAccess, int x, int y, int z, int side)
	{
		int dir = Direction.field_71579_d[side];
		// A side that Direction.field_71579_d maps to -1 gives 0 without calling getPower.
		return dir == -1 ? 0 : getPower(blockAccess, x, y, z, dir);
	}

	@Override
	public int func_149748_c(IBlockAccess blockAccess, int x, int y, int z, int side)
	{
		// Both power queries return the same value.
		return func_149709_b(blockAccess, x, y, z, side);
	}

	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side)
	{
		// 0 for every side here, so a subclass that gives power overrides this method.
		return 0;
	}

	public void checkPower(World world, int xCoord, int yCoord, int zCoord)
	{
	}

	@Override
	public void func_149726_b(World world, int x, int y, int z)
	{
		SafeCheckPower(world, x, y, z);
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		SafeCheckPower_Neighbor(world, x, y, z);
	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random rand)
	{
		checkPower(world, x, y, z);
	}

	public void SafeCheckPower(World world, int x, int y, int z)
	{
		// Nothing is scheduled when world.field_72995_K is true.
		if (world.field_72995_K) return;
		scheduleUpdate(world, x, y, z);
	}

	/**
	 * A neighbour changed: drops the block when it lost its support, else rechecks on the next tick.
	 */
	public void SafeCheckPower_Neighbor(World world, int x, int y, int z)
	{
		// If dropIfCantStay returns true the method ends there, so a block it dropped schedules
		// nothing.
		if (world.field_72995_K || MCICraft.dropIfCantStay(world, x, y, z, this)) return;
		scheduleUpdate(world, x, y, z);
	}

	public boolean scheduleUpdate(World world, int x, int y, int z)
	{
		return scheduleUpdate(world, x, y, z, 0);
	}

	public boolean scheduleUpdate(World world, int x, int y, int z, int delay)
	{
		// A tick is scheduled only when the world info's func_76070_v() is true and func_147477_a
		// is false for this block at this spot. The return value tells the caller whether a tick
		// was scheduled.
		if (world.func_72912_H().func_76070_v() && !world.func_147477_a(x, y, z, this))
		{
			world.func_147454_a(x, y, z, this, delay, -1);
			return true;
		}
		return false;
	}
}
