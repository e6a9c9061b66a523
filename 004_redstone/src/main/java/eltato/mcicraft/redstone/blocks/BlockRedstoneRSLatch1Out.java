package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

/**
 * RS latch: set from one side, reset from the other, Q (bit 4) held on the front. Set wins when
 * both are on.
 */
public class BlockRedstoneRSLatch1Out extends BlockBaseRedstoneGate {

	@Override
	public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side, int leftside) {
		// Set is checked before reset, so set wins. With neither input on, Q keeps bit 4.
		if (hasInput(world, xCoord, yCoord, zCoord, Direction.field_71578_g[side])) return true;
		if (hasInput(world, xCoord, yCoord, zCoord, Direction.field_71577_f[side])) return false;
		return (world.func_72805_g(xCoord, yCoord, zCoord) & 4) != 0;
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		// The back is neither an input nor an output here, so it does not connect.
		return side != -1 && side != Direction.field_71580_e[func_149895_l(world.func_72805_g(x, y, z))];
	}
}
