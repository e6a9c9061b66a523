/*
 * Client-side store for a TileRedstone64Number: slots 0 to 2 give the tile's position and slot 3
 * the value.
 */
package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.redstone.blocks.TileRedstone64Number;

public class Container64Number extends ContainerBase {
	
	private int INa=0;
	private int INb=0;
	public long value=0;
	public int xCoord=0;
	public int yCoord=0;
    public int zCoord=0;
    public boolean newvalue=false;

	public Container64Number(InventoryPlayer invPlayer,TileEntity entity){
		super(invPlayer,entity);
	    // Any other tile type is rejected with IllegalArgumentException.
	    if (!(entity instanceof TileRedstone64Number))
	      throw new IllegalArgumentException("Container64Number needs a TileRedstone64Number as its entity");                             
	    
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
	        	// newvalue is worked out again on each slot 3 update rather than gathered, so it
	        	// only tells whether the latest value differs from the one before it; sending 7
	        	// twice leaves it false the second time.
	        	this.newvalue=this.value!=v;
	        	this.value=v;	
	        	break;
        	}
	}

}
