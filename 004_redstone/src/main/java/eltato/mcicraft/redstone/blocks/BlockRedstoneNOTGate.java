/*
 * Inverter gate: the output side is on when the input on the opposite side, given by
 * Direction.field_71580_e, is not powered.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

public class BlockRedstoneNOTGate extends BlockBaseRedstoneGate
{
	@Override
	public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side, int leftside)
	{
		return !hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
	{
		int md = world.func_72805_g(x, y, z);
		// Connects only on the output side and its field_71580_e input side, and never for side
		// -1.
		return (side != -1) && ((side == this.func_149895_l(md)) || (side == Direction.field_71580_e[this.func_149895_l(md)]));
	}
}
