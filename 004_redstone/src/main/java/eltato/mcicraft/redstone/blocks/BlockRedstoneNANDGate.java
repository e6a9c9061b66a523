/*
 * NAND gate: gives the inverse of the AND gate's result for every output side.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.world.World;

public class BlockRedstoneNANDGate extends BlockRedstoneANDGate
{
	@Override
	public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side, int leftside)
	{
		return !super.checkGatePower(world, xCoord, yCoord, zCoord, side, leftside);
	}

}
