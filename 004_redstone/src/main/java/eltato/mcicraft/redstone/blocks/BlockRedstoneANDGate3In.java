/*
 * Makes a three-input AND gate: it is powered only when the field_71580_e, field_71578_g and
 * field_71577_f inputs for side are all present, and leftside is ignored. It connects redstone on
 * every side, and the constructor sets threein, which disables the toggle icon.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockRedstoneANDGate3In extends BlockRedstoneANDGate {

	public BlockRedstoneANDGate3In()
	{
		super();
		threein = true;
	}
	
	@Override
	public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side, int leftside) {
		return hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]) && hasInput(world, xCoord, yCoord, zCoord, Direction.field_71578_g[side]) && hasInput(world, xCoord, yCoord, zCoord, Direction.field_71577_f[side]);
    }
	
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        return true;
    }
	
}
