/*
 * Two-output RS latch: the front gives Q from the 4 bit and the back gives its inverse, so one of
 * the two is always at full power.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;

/**
 * The RS latch with the inverted output !Q on the back.
 */
public class BlockRedstoneRSLatch extends BlockRedstoneRSLatch1Out {

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		int d = func_149895_l(md);
		if (side == d) return BoolToPower((md & 4) != 0);
		if (side == Direction.field_71580_e[d]) return BoolToPower((md & 4) == 0);
		return 0;
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		// Unlike the one-output latch, the back is joined too, since it now drives !Q; only side
		// -1 is refused.
		return side != -1;
	}
}
