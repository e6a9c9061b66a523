/*
 * Computes and reports a gate's state on two sides. checkPower calls checkGatePower toward dir and
 * toward field_71577_f[dir], packs the two results into the md bits worth 4 and 8, and on any
 * change writes md and notifies both sides. getPower only decodes those two stored bits for the
 * side asked about, so outputs reflect the most recent checkPower call.
 */
package eltato.mcicraft.redstone.base.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.MCICraft_Redstone;

public class BlockBaseRedstoneGate2Output extends BlockBaseRedstoneGate {

	public BlockBaseRedstoneGate2Output() {
		super();
		subRenderID = 1;
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		// Shifting down by two turns the 4 and 8 bits into bits 0 and 1; for example md 0xE gives
		// data 3, so both outputs are on.
		int data = (md & 0xC) >> 2;
		if (side == this.func_149895_l(md))
			return BoolToPower((data & 1) > 0);
		else if (side == Direction.field_71577_f[this.func_149895_l(md)])
			return BoolToPower((data & 2) > 0);
		else
			return (0);
	}

	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int dir = this.func_149895_l(md);
		int currpower = checkGatePower(world, xCoord, yCoord, zCoord, dir, 0) ? 4 : 0;
		currpower = checkGatePower(world, xCoord, yCoord, zCoord, Direction.field_71577_f[dir], 0) ? currpower + 8 : currpower;
		// Nothing is written or notified unless the 4/8 pair changes. dir is OR-ed into the low
		// bits, so it must stay below 4 or it would corrupt the stored outputs.
		if (currpower != (md & 0xC)) {
			world.func_72921_c(xCoord, yCoord, zCoord, currpower | dir, 3);
			// Both sides are notified even when only one output flipped. leftcount is passed here
			// before being reset below.
			MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, (currpower & 4) > 0, Direction.field_71580_e[dir], this, leftcount);
			MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, (currpower & 8) > 0, Direction.field_71578_g[dir], this, leftcount);
		}
		// leftcount is reset to 16 after every check, whether or not anything changed.
		leftcount = 16;
	}

	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		int md = world.func_72805_g(x, y, z);
		// Connections are refused for side -1 and for the field_71578_g side of the facing.
		return side != -1 && side != Direction.field_71578_g[this.func_149895_l(md)];
	}
}
