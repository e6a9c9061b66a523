package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

/**
 * Input at the back, output Q (bit 4) on the front; each rising edge at the back flips Q. Bit 8
 * remembers the last input.
 */
public class BlockRedstoneToggleLatch extends BlockBaseRedstoneGate {

	public BlockRedstoneToggleLatch() {
		subRenderID = 1;
	}

	@Override
	public int subRenderID() {
		return subRenderID;
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int dir = func_149895_l(md);
		boolean in = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[dir]);
		boolean q = (md & 4) != 0;
		// Only a change against bit 8 counts. A rising edge asks nextState for Q, and a falling
		// edge only clears bit 8.
		if (in != ((md & 8) != 0)) {
			boolean nq = in ? nextState(world, xCoord, yCoord, zCoord, q) : q;
			// This write keeps only the facing, Q and the input bit. Any other bits are cleared.
			setBlockMetadata(world, xCoord, yCoord, zCoord, dir | (nq ? 4 : 0) | (in ? 8 : 0));
			if (nq != q) {
				// Neighbours hear only of a change in Q, not of the input changing.
				MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, nq, Direction.field_71580_e[dir], this, (leftcount >= 0 ? leftcount : MCICraft_Redstone.maxRedstonePasses));
			}
		}
		leftcount = MCICraft_Redstone.maxRedstonePasses;
	}

	/**
	 * Q after a rising edge at the back.
	 */
	public boolean nextState(World world, int x, int y, int z, boolean q) {
		return !q;
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		int d = func_149895_l(world.func_72805_g(x, y, z));
		// Only the front and back connect.
		return side != -1 && (side == d || side == Direction.field_71580_e[d]);
	}

	/**
	 * Lets the front neighbour and the blocks around it know the output changed.
	 */
	public void notifyblocks(World world, int x, int y, int z, int dir) {
		int front = Direction.field_71580_e[dir];
		int fx = x + Direction.field_71583_a[front];
		int fz = z + Direction.field_71581_b[front];
		// The blocks around the front neighbour are told too, so anything it powers also updates.
		world.func_147460_e(fx, y, fz, this);
		world.func_147459_d(fx, y, fz, this);
	}
}
