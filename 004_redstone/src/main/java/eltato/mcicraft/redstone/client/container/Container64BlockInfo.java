/*
 * Client-side store for a TileRedstone64BlockInfo's GUI values, set by slot in updateGUIInfo: 0 to
 * 2 the tile's position, 3 id, 4 to 6 Bx, By and Bz, 7 to 9 bPos. Slots 4 to 9 also gather in bsu
 * whether any of those six values changed. When slot 9 arrives with a change, the cached block,
 * blockStrings and atile are set to null.
 */
package eltato.mcicraft.redstone.client.container;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.util.BlockPos;
import eltato.mcicraft.redstone.blocks.TileRedstone64BlockInfo;

public class Container64BlockInfo extends ContainerBase {
	
	public int xCoord=0;
	public int yCoord=0;
	public int zCoord=0;
	public short id=0;
	public int Bx=0;
	public int By=0;
	public int Bz=0;
	public Block block=null;
	public ArrayList blockStrings=null;
	public Boolean bsu=false;
	public BlockPos bPos=new BlockPos();
	
	public TileEntity atile=null;
	
	/**
	 * Any entity that is not a TileRedstone64BlockInfo is rejected with IllegalArgumentException.
	 */
	public Container64BlockInfo(InventoryPlayer invPlayer,TileEntity entity){
		super(invPlayer,entity);
	    if (!(entity instanceof TileRedstone64BlockInfo))
	      throw new IllegalArgumentException("Container64BlockInfo needs a TileRedstone64BlockInfo as its entity");
	    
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
	        	this.id=(short) v;
	        	break;
	        case 4:
	        	// Slot 4 resets bsu instead of OR-ing into it, so the changes gather over one pass
	        	// that runs 4 through 9 in order; a change only in By still sets bsu at slot 5 and
	        	// clears the cache at slot 9.
	        	this.bsu=(this.Bx!=(int)v);
	        	this.Bx=(int)v;
	        	break;
	        case 5:
	        	this.bsu=this.bsu|(this.By!=(int)v);
	        	this.By=(int)v;	
	        	break;
	        case 6:
	        	this.bsu=this.bsu|(this.Bz!=(int)v);
	        	this.Bz=(int)v;	        	
	        	break;
	        case 7:
	        	this.bsu=this.bsu|(this.bPos.x!=(int)v);
	        	this.bPos.x=(int)v;	        	
	        	break;
	        case 8:
	        	this.bsu=this.bsu|(this.bPos.y!=(int)v);
	        	this.bPos.y=(int)v;	        	
	        	break;
	        case 9:
	        	this.bsu=this.bsu|(this.bPos.z!=(int)v);
	        	this.bPos.z=(int)v;
	        	if (bsu){
	        		this.block=null;
	        	    this.blockStrings=null;
	        	    this.atile=null;
	        	}
	        	break;	        	
        }
	}

}
