/*
 * Half adder with two outputs: checkGatePower works out one output side at a time from inputs A
 * and B. The side equal to the facing gets the sum and any other side gets the carry.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate2Output;
import eltato.mcicraft.redstone.interfaces.IRedstoneUpdate;

public class BlockRedstoneHalfAdder extends BlockBaseRedstoneGate2Output implements IRedstoneUpdate
{

	public BlockRedstoneHalfAdder()
	{
		subRenderID = -1;

	}

	/**
	 * @return Returns true if the current gate should be on.
	 */
	@Override
	public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side, int leftside)
	{
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int dir = func_149895_l(md);
		boolean A = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71578_g[dir]);
		boolean B = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[dir]);

		if (side == dir)
		{
			// Sum output: on when exactly one input is on.
			return ((A) && (!B)) || ((!A) && (B));
		}
		// Carry output, asked for any side other than dir. Example: A=1, B=1 gives sum off and
		// carry on.
		return A && B;
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
	{
		// Accepts connections on every side, including -1.
		return true;
	}

	@Override
	public void SendUpdate(World world, int x, int y, int z, int value, int facing, int left)
	{
		// Stores the decremented pass count before checkPower runs with it.
		this.leftcount = (--left);
		this.checkPower(world, x, y, z);
	}
}
