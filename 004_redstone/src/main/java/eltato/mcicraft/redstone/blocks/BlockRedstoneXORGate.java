/*
 * Two-input redstone gate that is on when exactly one of its inputs is powered.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

public class BlockRedstoneXORGate extends BlockBaseRedstoneGate {
	
	@Override
	public boolean checkGatePower(World world, int xCoord, int yCoord,
			int zCoord, int side, int leftside) {
		boolean left = hasInput(world, xCoord, yCoord, zCoord, leftside);
		
		boolean right = hasInput(world, xCoord, yCoord, zCoord,
				Direction.field_71577_f[side]);
		
		// Example: left on and right off gives true, while both on or both off gives false.
		return (left && !right) || (!left && right);
	}
	

}
