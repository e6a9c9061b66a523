/*
 * Gate that repeats its back input as full power on one or two arms, holding the on state in the 4
 * bit beside its facing. checkPower reads the back, stores the state only when it changes and
 * pushes the change at once through NotifyIRedstoneUpdate, while getPower answers neighbours that
 * ask later.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

/**
 * Input at the back, full power out on the arms: type 0 (T) on both sides, type 1 (L) on the side
 * the second output of the two-output gates uses.
 */
public class BlockRedstoneJunction extends BlockBaseRedstoneGate {

	/**
	 * 0 drives both arms; any other value drives one.
	 */
	public final int type;

	public BlockRedstoneJunction(int type) {
		this.type = type;
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int dir = func_149895_l(md);
		boolean on = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[dir]);
		// Comparing with the stored bit means an unchanged input sends nothing, which keeps
		// updates from looping.
		if (on != ((md & 4) != 0)) {
			setBlockMetadata(world, xCoord, yCoord, zCoord, dir | (on ? 4 : 0));
			// Both notifications share one budget, taken before either is sent.
			int left = leftcount >= 0 ? leftcount : MCICraft_Redstone.maxRedstonePasses;
			MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, on, Direction.field_71578_g[dir], this, left);
			if (type == 0) MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, on, Direction.field_71577_f[dir], this, left);
		}
		leftcount = MCICraft_Redstone.maxRedstonePasses;
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		int d = func_149895_l(md);
		if (side == Direction.field_71577_f[d] || (type == 0 && side == Direction.field_71578_g[d])) return BoolToPower((md & 4) != 0);
		return 0;
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		int d = func_149895_l(world.func_72805_g(x, y, z));
		// Connects to the back and the arms; when type is not 0, the field_71578_g side stays
		// unconnected.
		return side != -1 && (side == Direction.field_71580_e[d] || side == Direction.field_71577_f[d] || (type == 0 && side == Direction.field_71578_g[d]));
	}
}
