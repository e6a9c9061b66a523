package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;

/**
 * Joins a column stack to the redstone beside it: its four sides are inputs to the stack (unless
 * outOnly) and carry the stack's state out.
 */
public class BlockRedstoneColumnCircuit extends BlockRedstoneColumn {

	public final boolean outOnly;

	public BlockRedstoneColumnCircuit(boolean outOnly) {
		this.outOnly = outOnly;
	}

	@Override
	public boolean func_149744_f() {
		return true;
	}

	@Override
	public int func_149709_b(IBlockAccess blockAccess, int x, int y, int z, int side) {
		// Full power goes out only on the four horizontal sides (-1 marks up and down), and only
		// while the stack is on.
		return Direction.field_71579_d[side] != -1 && blockAccess.func_72805_g(x, y, z) == 1 ? 15 : 0;
	}
}
