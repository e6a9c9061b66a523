/*
 * Client-side store for a TileR64LEDMonitor's GUI values: sixteen 64-bit rows in frame, a render
 * mode and a position bPos, set by slot in updateGUIInfo. Slot 17 has no case and is ignored like
 * any other unlisted slot.
 */
package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.util.BlockPos;
import eltato.mcicraft.redstone.blocks.TileR64LEDMonitor;

public class Container64LEDMonitor extends ContainerBase {
	
	
    public long[] frame=new long[16];
    public BlockPos bPos=new BlockPos();
    public byte rendermode=0;
    public boolean isDifferent=false;
			
	public Container64LEDMonitor(InventoryPlayer invPlayer,TileEntity entity){
		super(invPlayer,entity);
	    // Any other tile type is rejected with IllegalArgumentException.
	    if (!(entity instanceof TileR64LEDMonitor))
	      throw new IllegalArgumentException("ContainerLEDMonitor needs a TileR64LEDMonitor as its entity");
	    for (int i=0;i<frame.length;i++){
	    	frame[i]=0;
	    }
	}
	
	public void updateGUIInfo(int i, long v) {
        switch (i) {
	        case 0:
	        case 1:
	        case 2:
	        case 3:
	        case 4:
	        case 5:
	        case 6:
	        case 7:
	        case 8:
	        case 9:
	        case 10:
	        case 11:
	        case 12:
	        case 13:
	        case 14:
	        case 15:
	        	// Rows go in reverse, slot i into frame[15-i]; slot 0 starts isDifferent afresh
	        	// and each later row ORs in its change, so after a pass it is true if any of the
	        	// sixteen differed.
	        	if (i==0)this.isDifferent=false;
	        	this.isDifferent|=this.frame[15-i]!=v;
	        	this.frame[15-i]=v;
	        	break;
	        case 16:
	        	this.rendermode=(byte)v;	        	
	        	break;
	        	
	        case 18:
	        	this.bPos.x=(int)v;
	        	break;
	        case 19:
	        	this.bPos.y=(int)v;	        	
	        	break;
	        case 20:
	        	this.bPos.z=(int)v;	        	
	        	break;
        }
	}
	

}
