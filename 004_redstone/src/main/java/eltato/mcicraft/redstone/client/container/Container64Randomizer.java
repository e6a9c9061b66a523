/*
 * Client-side store for a TileRedstone64Randomizer's GUI values: slots 0 to 2 hold the tile's
 * position, 3 the 64-bit range and 4 the useRange flag.
 */
package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.redstone.blocks.TileRedstone64Randomizer;

public class Container64Randomizer extends ContainerBase {
	
	public long range=0;
	public boolean useRange=false;
	public int xCoord=0;
	public int yCoord=0;
    public int zCoord=0;
	
	public Container64Randomizer(InventoryPlayer invPlayer,TileEntity entity){
		super(invPlayer,entity);
	    // Any other tile type is rejected with IllegalArgumentException.
	    if (!(entity instanceof TileRedstone64Randomizer))
	      throw new IllegalArgumentException("Container64Randomizer needs a TileRedstone64Randomizer as its entity");                             
	}
	
	public void updateGUIInfo(int i, long v) {
        switch (i) {
	        case 0:
	        	this.xCoord=(int) v;
	        break;
	        case 1:
	        	this.yCoord=(int)v;	
	        	break;
	        case 2:
	        	this.zCoord=(int)v;	
	        	break;
	        case 3:
	        	this.range=v;
	        	break;
	        case 4:
	        	// useRange comes from MCICraft.IntToBool on the low 32 bits of v; slots with no
	        	// case leave every field unchanged.
	        	this.useRange=MCICraft.IntToBool((int)v);
        		break;
        	}
	}
}
