/*
 * Gate that encodes two inputs as a number 0-3 on its front. The back input is bit 0 and one side
 * input is bit 1, kept shifted into the 4 and 8 bits of the metadata beside the facing, and a
 * change is pushed to the front neighbour at once.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

/**
 * The Input Merger: the back gives bit 0 and the side the output splitter's second output feeds
 * gives bit 1 of the power (0-3) on the front.
 */
public class BlockRedstoneInputSplitter extends BlockBaseRedstoneGate {

	public BlockRedstoneInputSplitter() {
		subRenderID = -1;
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int dir = func_149895_l(md);
		// The back adds 4 and the side adds 8, so both on gives 12, which becomes power 3.
		int currpower = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[dir]) ? 4 : 0;
		currpower += hasInput(world, xCoord, yCoord, zCoord, Direction.field_71577_f[dir]) ? 8 : 0;
		// Only the two value bits are compared; OR-ing dir back in keeps the facing.
		if (currpower != (md & 0xC)) {
			setBlockMetadata(world, xCoord, yCoord, zCoord, currpower | dir);
			// Neighbours are sent the value 0-3, not full power; a negative leftcount falls back
			// to the full pass budget.
			MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, currpower >> 2, Direction.field_71580_e[dir], this, (leftcount >= 0 ? leftcount : MCICraft_Redstone.maxRedstonePasses));
		}
		// The budget is reset after each check, so the next check starts full unless leftcount is
		// set again first.
		leftcount = MCICraft_Redstone.maxRedstonePasses;
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		// Only the side matching the facing gets the value, e.g. the bits 0xC give 3; every other
		// side reads 0.
		return side != func_149895_l(md) ? 0 : (md & 0xC) >> 2;
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		int d = func_149895_l(world.func_72805_g(x, y, z));
		// Refuses side -1 and the side field_71578_g[d]; every other side connects.
		return side != -1 && side != Direction.field_71578_g[d];
	}
}
