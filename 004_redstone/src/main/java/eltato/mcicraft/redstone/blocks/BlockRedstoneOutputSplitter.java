/*
 * Splits one packed input from the side opposite the facing into two outputs: bit 1 drives the
 * output on the facing side, bit 2 drives the other output.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate2Output;
import eltato.mcicraft.redstone.interfaces.IRedstoneUpdate;

public class BlockRedstoneOutputSplitter extends BlockBaseRedstoneGate2Output implements IRedstoneUpdate {

	public BlockRedstoneOutputSplitter() {
		this.subRenderID=-1;
	}
	
	@Override
	public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side, int leftside) {
		int meta = world.func_72805_g(xCoord, yCoord, zCoord);
		int dir = func_149895_l(meta);
		int inp=getInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[dir]);
		// E.g. an input of 3 powers both outputs, while an input of 2 powers only the output that
		// is not on the facing side.
		if(side==dir) {
			return (inp & 1)==1;
		} else {
			return (inp & 2)==2;
		}
			
	}
    
	@Override
	public void SendUpdate(World world, int x, int y, int z, int power,int fromdir,int left) {
		// Decrements the remaining pass count and stores it in leftcount before rechecking power.
		this.leftcount=--left;
		checkPower(world, x, y, z);
	}
	
}
