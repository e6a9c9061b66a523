/*
 * Signal extender that exists as two block instances, idle and active, fixed by isOn; changing
 * state means swapping one block for the other while keeping the metadata. A neighbour change
 * turns it on at once. Losing input schedules the turn-off after a delay taken from metadata bits
 * 2–3. The scheduled tick runs checkPower2, which swaps to idle only if the input is still gone.
 * Right-clicking cycles the delay bits, and output appears only on the facing side while the
 * active instance is in place.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.Direction;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.redstone.MCICraft_Redstone;

public class BlockRedstoneSignalExtender extends BlockRedstoneToggleLatch {

    /** Is the signal extender active or not */
    protected boolean isOn;
    /**
     * Indexed by (meta & 0x0C) >> 2; e.g. meta 0x0B gives index 2, a delay of 4.
     */
    private static final int[] delays = new int[] {1, 2, 4, 8};

    public BlockRedstoneSignalExtender(boolean isOn) {
    	this.isOn=isOn;
    	this.subRenderID=3;
	}

    public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
        int meta = world.func_72805_g(xCoord, yCoord, zCoord);
        int dir=func_149895_l(meta);
        boolean powered = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[dir]);
        // isOn is fixed for each instance, so this compares the instance in place with the current
        // input.
        if(isOn==powered) {
        	return;
        }

        if(powered) { // turn on, instantly.
        	world.func_147465_d(xCoord, yCoord, zCoord, MCICraft_Redstone.blockRedstoneSignalExtenderActive.getBlock(), meta, 3);
        } else { //Schedule the turn off.
        	int delay;
        	delay=delays[(meta & 0x0C)>>2];
        	scheduleUpdate(world, xCoord, yCoord, zCoord, delay);
        }
    }
    
    public void checkPower2(World world, int xCoord, int yCoord, int zCoord) {
    	int meta = world.func_72805_g(xCoord, yCoord, zCoord);
    	int dir=func_149895_l(meta);
    	boolean powered = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[dir]);
    	// Rechecks at tick time, so an input that came back during the delay leaves the block on
    	// instead of turning it off.
    	if(isOn==powered) {
    		return;
    	}
    	
    	if(powered) { // turn on, instantly.
    		world.func_147465_d(xCoord, yCoord, zCoord, MCICraft_Redstone.blockRedstoneSignalExtenderActive.getBlock(), meta, 3);
    	} else {
    		world.func_147465_d(xCoord, yCoord, zCoord, MCICraft_Redstone.blockRedstoneSignalExtenderIdle.getBlock(), meta, 3);
    	}
    }
    
    @Override
    public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int dir) {
        // Power goes only toward the facing side, and only from the active instance.
        return dir==func_149895_l(blockAccess.func_72805_g(xCoord, yCoord, zCoord)) ?  BoolToPower(isOn) : 0;
    }

    public void func_149726_b(World world, int xCoord, int yCoord, int zCoord) {
        checkPower(world, xCoord, yCoord, zCoord);
    }

    public void func_149695_a(World world, int xCoord, int yCoord, int zCoord, Block block) {
        checkPower(world, xCoord, yCoord, zCoord);
    }

	@Override
	public void func_149674_a(World world, int xCoord, int yCoord, int zCoord, Random rand) {
		checkPower2(world, xCoord,yCoord,zCoord);
	}

	@Override
	public void func_149664_b(World world, int xCoord, int yCoord, int zCoord, int oldmeta) {
		// The active instance notifies all six neighbours when added, so wires around it update to
		// the new output.
		if(isOn) { //fix connectedredstone, etc.
	        world.func_147459_d(xCoord+1, yCoord, zCoord, this);
	        world.func_147459_d(xCoord-1, yCoord, zCoord, this);
	        world.func_147459_d(xCoord, yCoord, zCoord+1, this);
	        world.func_147459_d(xCoord, yCoord, zCoord-1, this);
	        world.func_147459_d(xCoord, yCoord-1, zCoord, this);
	        world.func_147459_d(xCoord, yCoord+1, zCoord, this);
		}
        super.func_149664_b(world, xCoord, yCoord, zCoord, oldmeta);
	}
    
	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta) {
		// Side 0 texture choice: meta 0 picks between two stock block icons depending on whether
		// this is the active instance; any other meta uses a third stock icon.
		if(side==0) { // side 0 supplies the textures used by the model
			if(meta==0) {
	            return this==MCICraft_Redstone.blockRedstoneSignalExtenderActive.getBlock() ? Blocks.field_150429_aA.func_149733_h(side) : Blocks.field_150437_az.func_149733_h(side);
			} else {
				return Blocks.field_150442_at.func_149733_h(side);
			}
		} else {
			return super.func_149691_a(side, meta);
		}
    }
	
	@Override
	public Item func_149650_a(int meta, Random random, int fortune) {
        // Both instances drop the idle item.
        return Item.func_150898_a(MCICraft_Redstone.blockRedstoneSignalExtenderIdle.getBlock());
    }
	
	public int func_149645_b() {
        return MCICraft.IDModelRedstone;
    }
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		int meta=world.func_72805_g(x, y, z);
		// Keeps the facing and adds one to the delay index modulo 4, e.g. 0x06 (index 1) becomes
		// 0x0A, and 0x0E (index 3) wraps to 0x02.
		int newmeta=(meta & 0x03) + ((((meta & 0x0C)>>2) + 1 & 3) << 2);
		if(meta != newmeta) {
			// Neighbours are not notified, because the delay only matters for the next scheduled
			// turn-off.
			this.setBlockMetadataWithoutNotify(world, x, y, z, newmeta);
		}
		return true;
    }
}
