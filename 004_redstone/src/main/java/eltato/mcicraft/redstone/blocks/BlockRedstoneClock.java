/*
 * Clock gate that keeps its direction from func_149895_l and its output as value 4 of the
 * metadata. Each checkPower recomputes the output from the back input and world time, writes it
 * only on a change, and notifies neighbours. While enabled, it schedules itself for the next edge.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

/**
 * While the back is powered the front turns on and off every halfPeriod ticks of world time.
 */
public class BlockRedstoneClock extends BlockBaseRedstoneGate {

	public static final int halfPeriod = 10;

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int dir = func_149895_l(md);
		boolean en = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[dir]);
		long time = world.func_82737_E();
		// With halfPeriod 10, world times 0-9 give q true, 10-19 false and 20-29 true, so one full
		// period is 20 ticks. At time 23 the next run is scheduled 10 - 3 = 7 ticks later, at 30.
		// With the back unpowered nothing is scheduled here.
		boolean q = en && (time / halfPeriod) % 2 == 0;
		if (q != ((md & 4) != 0)) {
			// The direction is kept and only value 4 is set or cleared.
			setBlockMetadata(world, xCoord, yCoord, zCoord, dir | (q ? 4 : 0));
			// A negative leftcount is replaced by maxRedstonePasses.
			MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, q, Direction.field_71580_e[dir], this, (leftcount >= 0 ? leftcount : MCICraft_Redstone.maxRedstonePasses));
		}
		leftcount = MCICraft_Redstone.maxRedstonePasses;
		// The next change is due at the next multiple of halfPeriod.
		if (en) world.func_147464_a(xCoord, yCoord, zCoord, this, halfPeriod - (int) (time % halfPeriod));
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		int d = func_149895_l(world.func_72805_g(x, y, z));
		// Redstone connects only at side d and at field_71580_e[d].
		return side != -1 && (side == d || side == Direction.field_71580_e[d]);
	}
}
