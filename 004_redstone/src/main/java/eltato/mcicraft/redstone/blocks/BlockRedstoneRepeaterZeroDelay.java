/*
 * Repeater that switches immediately: the low two metadata bits hold the facing and bit 4 the
 * powered state. checkPower reads the input opposite the facing and writes metadata only on a
 * change. It then pushes the change along a chain of IRedstoneUpdate blocks, falling back to
 * notifyblocks when NotifyIRedstoneUpdate returns false. SendUpdate accepts states pushed in by
 * another such block, limited by a decreasing pass count.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.Block;
import net.minecraft.util.Direction;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.interfaces.IRedstoneUpdate;

public class BlockRedstoneRepeaterZeroDelay extends BlockRedstoneToggleLatch implements IRedstoneUpdate{

	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
        int meta = world.func_72805_g(xCoord, yCoord, zCoord);
        int dir = func_149895_l(meta);
        boolean powered = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[dir]);
        // Returns early when the stored state already matches the input, so an unchanged neighbour
        // produces no metadata write and no notification loop.
        if (((meta & 4) == 4) == powered) {
        	return;
        }
        
        world.func_72921_c(xCoord, yCoord, zCoord, (powered ? 4 : 0) + dir , 2);
    	if(!MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, powered, Direction.field_71580_e[dir], this, MCICraft_Redstone.maxRedstonePasses)) {
    		this.notifyblocks(world, xCoord, yCoord, zCoord, dir);
    	}
     }
	
	public void func_149726_b(World world, int xCoord, int yCoord, int zCoord) {
		// On being added, it schedules an update rather than checking power at once.
		this.scheduleUpdate(world, xCoord, yCoord, zCoord);
    }
	
	public void func_149695_a(World world, int xCoord, int yCoord, int zCoord, Block block) {
		if(!MCICraft.dropIfCantStay(world, xCoord, yCoord, zCoord, this)) {
	        this.checkPower(world, xCoord, yCoord, zCoord);
		}
	}

	@Override
	public void SendUpdate(World world, int x, int y, int z, int power,int fromdir,int left) {
		int toside=Direction.field_71579_d[fromdir];
		// A -1 from the table means the incoming direction has no matching side, so the update is
		// dropped.
		if(toside==-1) {
			return;
		}
		
		int metadata = world.func_72805_g(x, y, z);
		
		int side =metadata & 0x3;
		
		// Only updates arriving on the facing side are accepted.
		if(toside != side) {
			return;
		}
		
		if((((metadata & 0x4)==0x4) ? 1 : 0)==(power > 0 ? 1 : 0)) {
			return;
		}
		
		// Decrements before forwarding, so a chain started with maxRedstonePasses stops after that
		// many hops.
		left--;
		
		world.func_72921_c(x, y, z, (power > 0 ? 4 : 0) + (metadata&3), 2);
    	
		MCICraft_Redstone.NotifyIRedstoneUpdate(world, x, y, z, power, Direction.field_71580_e[side], this, left);
    	
	}
}
