/*
 * Full adder gate: it reads three inputs around its facing and packs the sum and carry into
 * metadata bits 4 and 8. Neighbour gates are told of a change only when those bits change.
 * SendUpdate and checkPower share the leftcount field to limit how far the update notifications
 * chain.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;
import eltato.mcicraft.redstone.interfaces.IRedstoneUpdate;

public class BlockRedstoneFullAdder extends BlockBaseRedstoneGate implements IRedstoneUpdate
{

	public BlockRedstoneFullAdder()
	{
		subRenderID = -1;

	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord)
	{
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		// Bits 4 and 8 hold the last sum and carry.
		int power = md & 0xC;
		int dir = func_149895_l(md);

		boolean A = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71578_g[dir]);
		boolean B = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[dir]);
		boolean C = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71577_f[dir]);
		boolean ABXOR = MCICraft_Redstone.XOR(A, B);

		boolean S = MCICraft_Redstone.XOR(ABXOR, C);
		// Carry is set when at least two inputs are on. Example: A=1, B=1, C=0 gives ABXOR false,
		// S false, COut true, so currpower is 8.
		boolean COut = (ABXOR && C) || (A && B);
		int currpower = S ? 4 : 0;
		currpower += COut ? 8 : 0;
		if (currpower != power)
		{
			world.func_72921_c(xCoord, yCoord, zCoord, currpower | dir, 0);

			MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, currpower,
					Direction.field_71580_e[dir], this, this.leftcount);
		}
		// leftcount lives on the block object, not per position. It is reset after each use so
		// that a plain neighbour update starts with the full pass count.
		this.leftcount = MCICraft_Redstone.maxRedstonePasses;
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side)
	{
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		// Returns (md & 0xC) >> 2 on the facing side only, so 0 to 3. In the example above, 8
		// gives 2.
		return side != func_149895_l(md) ? 0 : (md & 0xC) >> 2;
	}

	@Override
	public void SendUpdate(World world, int x, int y, int z, int value, int facing, int left)
	{
		// The count is decremented at each hop before checkPower passes it on to
		// NotifyIRedstoneUpdate.
		this.leftcount = (--left);
		this.checkPower(world, x, y, z);
	}
}
