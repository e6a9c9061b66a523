package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;

/**
 * Two redstone pins of a number read by a binary decoder: along a row of these, bit k comes from
 * the first pin of the k-th block on the way out and the second pins give the bits on the way
 * back, the mirror of BlockRedstone2BitOutput.
 */
public class BlockRedstone2BitInput extends BlockBaseRedstone {

	/** The most blocks in a row: two pins each give 64 bits. */
	public static final int maxRow = 32;

	public BlockRedstone2BitInput(Material mat) {
		super(mat);
	}

	/**
	 * Bit stage comes from one block. Mode 1 reads the first pins outward along dir; mode 2 reads
	 * the second pins coming back. Three blocks give bits 0-2 from the first pins, then bits 3-5
	 * from the second pins starting at the far block.
	 */
	public long getValue(long stage, World world, int x, int y, int z, int dir, int mode) {
		int d = func_149895_l(world.func_72805_g(x, y, z));
		long v = hasInput(world, x, y, z, mode == 1 ? Direction.field_71578_g[d] : Direction.field_71577_f[d]) ? 1L << stage : 0;
		// At the last block allowed the row turns back, so at most 32 + 32 bits are read and 1L <<
		// stage stays below 64.
		if (mode == 1 && stage == maxRow - 1) return v | getValue(stage + 1, world, x, y, z, Direction.field_71580_e[dir], 2);
		int nx = x + Direction.field_71583_a[dir], nz = z + Direction.field_71581_b[dir];
		Block block = world.func_147439_a(nx, y, nz);
		if (block instanceof BlockRedstone2BitInput) return v | ((BlockRedstone2BitInput) block).getValue(stage + 1, world, nx, y, nz, dir, mode);
		// The end of the row: the same block starts the way back with its second pin.
		if (mode == 1) return v | getValue(stage + 1, world, x, y, z, Direction.field_71580_e[dir], 2);
		return v;
	}

	/**
	 * A pin changed: the decoder at the end of the row reads the row again.
	 */
	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		// For each of the four horizontal directions, walks past up to maxRow inputs and pokes the
		// decoder tile that follows, if there is one.
		for (int k = 0; k < 4; k++) {
			int x = xCoord, z = zCoord;
			for (int i = 0; i < maxRow && world.func_147439_a(x, yCoord, z) instanceof BlockRedstone2BitInput; i++) {
				x += Direction.field_71583_a[k];
				z += Direction.field_71581_b[k];
			}
			TileEntity te = world.func_147438_o(x, yCoord, z);
			if (te instanceof TileRedstoneBinaryTransfer) ((TileRedstoneBinaryTransfer) te).setUpdate();
		}
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		int d = func_149895_l(world.func_72805_g(x, y, z));
		// Only the two pin sides connect to redstone.
		return side != -1 && (side == Direction.field_71578_g[d] || side == Direction.field_71577_f[d]);
	}
}
