/*
 * Two-way selector gate: the input opposite the output side chooses which of the two other inputs
 * is passed through.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

public class BlockRedstoneInputSwitcher extends BlockBaseRedstoneGate
{

	@Override
	public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side, int leftside)
	{
		// When the field_71580_e[side] input is powered, the result is the field_71578_g[side]
		// input; otherwise it is the field_71577_f[side] input.
		return hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]) ?
				hasInput(world, xCoord, yCoord, zCoord, Direction.field_71578_g[side])
				: hasInput(world, xCoord, yCoord, zCoord, Direction.field_71577_f[side]);
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
	{
		// Connects on every side except -1.
		return side != -1;
	}

}
