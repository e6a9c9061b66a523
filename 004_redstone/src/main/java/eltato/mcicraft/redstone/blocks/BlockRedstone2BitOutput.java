/*
 * Chain of gate blocks that shows a 64-bit value as redstone, two bits per block. setValue walks
 * along dir writing bit 4 of each block, then turns back and writes bit 8. getPower shows those
 * bits on the sides given by field_71578_g and field_71577_f.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.Block;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

public class BlockRedstone2BitOutput extends BlockBaseRedstoneGate {
	
	public BlockRedstone2BitOutput()
	{
		super();
		this.subRenderID = -1;
	}
	
	/**
	 * Empty, so outputs change only through setValue.
	 */
	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		
	}
	
	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord,
			int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		int data = (md & 0xC) >> 2;
		if (side == net.minecraft.util.Direction.field_71578_g[func_149895_l(md)]) return BoolToPower((data & 1) > 0);
		if (side == net.minecraft.util.Direction.field_71577_f[func_149895_l(md)]) return BoolToPower((data & 2) > 0);
		return 0;
	}
	


	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z,
			int side) {
		int md = world.func_72805_g(x, y, z);
		return side != -1 && (side == net.minecraft.util.Direction.field_71578_g[func_149895_l(md)] || side == net.minecraft.util.Direction.field_71577_f[func_149895_l(md)]);
	}
	
	public void setValue(long value, long stage, World world, int x, int y, int z, int dir, int mode) {
		int md = world.func_72805_g(x, y, z);
		// In mode 1 a set bit writes (md & 3) + 4, which clears bit 8. In mode 2 it writes (md &
		// 7) + 8, which keeps bit 4. A clear bit in mode 1 drops both bits, so bit 8 is already
		// clear when the mode 2 pass arrives.
		if ((MCICraft.shr(value, stage) & 1) != 0) {
			world.func_72921_c(x, y, z, (mode == 1 ? md & 3 : md & 7) + (mode << 2), 1);
		} else if (mode == 1 && md != (md & 3)) {
			world.func_72921_c(x, y, z, (md & 3), 1);
		}
		// Mode 1 turns back at the block holding stage 31, so stage 32 is written to that same
		// block in mode 2.
		if (mode == 1 && stage == 31) {
			setValue(value, stage+1, world, x, y, z, Direction.field_71580_e[dir], 2);
			return;
		}
		
		Block block = MCICraft.getBlock(world,x + Direction.field_71583_a[dir],y,z + Direction.field_71581_b[dir]);
		if (block != null && block instanceof BlockRedstone2BitOutput) {
			((BlockRedstone2BitOutput)block).setValue(value, stage+1, world, x + Direction.field_71583_a[dir],y,z + Direction.field_71581_b[dir], dir, mode);
		} else if (mode == 1) {
			setValue(value, stage+1, world, x, y, z, Direction.field_71580_e[dir], 2);
		}
	
	}
}
