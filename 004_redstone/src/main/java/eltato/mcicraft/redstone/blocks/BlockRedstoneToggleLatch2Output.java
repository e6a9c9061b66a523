package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;

/**
 * The toggle latch with the inverted output !Q on the side the second output of the two-output
 * gates uses.
 */
public class BlockRedstoneToggleLatch2Output extends BlockRedstoneToggleLatch {

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		int d = func_149895_l(md);
		if (side == d) return BoolToPower((md & 4) != 0);
		// !Q is the inverse of bit 4, so this side is on while Q is off, including right after
		// placement.
		if (side == Direction.field_71577_f[d]) return BoolToPower((md & 4) == 0);
		return 0;
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		int d = func_149895_l(world.func_72805_g(x, y, z));
		// This adds the !Q side to the front and back the plain latch connects.
		return super.canConnectRedstone(world, x, y, z, side) || side == Direction.field_71577_f[d];
	}
}
