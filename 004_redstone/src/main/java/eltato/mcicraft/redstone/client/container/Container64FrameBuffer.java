/*
 * Client-side store for a TileR64FrameBuffer's GUI values: sixteen 64-bit rows in frame, an update
 * mode, the current line and a position bPos, each set by slot from updateGUIInfo.
 */
package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.util.BlockPos;
import eltato.mcicraft.redstone.blocks.TileR64FrameBuffer;

public class Container64FrameBuffer extends ContainerBase {
	
	
    public long[] frame=new long[16];
    public BlockPos bPos=new BlockPos();
    public byte updatemode=0;
    public byte currLine=0;
    public boolean isDifferent=false;
	
	public Container64FrameBuffer(InventoryPlayer invPlayer,TileEntity entity){
		super(invPlayer,entity);
	    if (!(entity instanceof TileR64FrameBuffer))
	      throw new IllegalArgumentException("Container64FrameBuffer needs a TileR64FrameBuffer as its entity");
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
	        	// Slots 0 to 15 fill frame in reverse, slot i into row 15-i, so slot 0 is row 15.
	        	// Slot 0 resets isDifferent, so after a full 0 to 15 pass it tells whether any row
	        	// changed, provided slot 0 comes first.
	        	if (i==0)this.isDifferent=false;
	        	this.isDifferent|=this.frame[15-i]!=v;
	        	this.frame[15-i]=v;
	        	break;
	        case 16:
	        	// Slots 16 and 17 keep only the low byte of v.
	        	this.updatemode=(byte)v;
	        	break;
	        case 17:
	        	this.currLine=(byte)v;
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
