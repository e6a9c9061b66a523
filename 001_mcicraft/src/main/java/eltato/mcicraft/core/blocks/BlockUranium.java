/*
 * When a neighbour changes, the uranium block checks its six adjacent positions for fire and hands
 * each fire position to the uranium portal block's func_150000_e, stopping at the first true
 * result.
 */
package eltato.mcicraft.core.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.Facing;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;

/** The uranium block, the frame of a uranium portal: fire lit beside it tries to light the frame. */
public class BlockUranium extends Block {

	public BlockUranium() {
		super(Material.field_151573_f);
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbor) {
		Block portal = MCICraft.blockUraniumPortal.getBlock();
		// Returns at once when world.field_72995_K is set or the registered portal block is not a
		// BlockUraniumPortal, which the cast below needs.
		if (world.field_72995_K || !(portal instanceof BlockUraniumPortal))
			return;
		for (int side = 0; side < 6; side++) {
			int fx = x + Facing.field_71586_b[side], fy = y + Facing.field_71587_c[side], fz = z + Facing.field_71585_d[side];
			if (world.func_147439_a(fx, fy, fz) == Blocks.field_150480_ab
					&& ((BlockUraniumPortal) portal).func_150000_e(world, fx, fy, fz))
				return;
		}
	}
}
