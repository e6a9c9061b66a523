/*
 * Client-side store for a TileR64Music's GUI values, filled by slot from updateGUIInfo: slot 0 is
 * noteType, 1 to 3 the tile's position, 4 to 6 a second position in TxCoord, TyCoord and TzCoord,
 * 7 music and 8 delays.
 */
package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.redstone.blocks.TileR64Music;

public class Container64Music extends ContainerBase {

	private int INa=0;
	public byte noteType=0;
	public int xCoord=0;
	public int yCoord=0;
    public int zCoord=0;
    public int TxCoord=0;
    public int TyCoord=0;
    public int TzCoord=0;
    public long music=0;
    public long delays=0;

	public Container64Music(InventoryPlayer invPlayer,TileEntity entity){
		super(invPlayer,entity);
	    if (!(entity instanceof TileR64Music))
	      throw new IllegalArgumentException("Container64Music needs a Tile64Music as its entity");                             
	    
	}

	public void updateGUIInfo(int i, long v) {
        switch (i) {
	        case 0:
	        	// Unlike the other containers here, slot 0 is not the x position; the position
	        	// starts at slot 1, so the server side must send in this order.
	        	this.noteType=(byte) v;   		        
	        break;
	        case 1:
	        	this.xCoord=(int) v;
	        break;
	        case 2:
	        	this.yCoord=(int)v;	
	        	break;
	        case 3:
	        	this.zCoord=(int)v;	
	        	break;
	        case 4:
	        	this.TxCoord=(int)v;	        	
	        	break;
	        case 5:
	        	this.TyCoord=(int)v;	        	
	        	break;
	        case 6:
	        	this.TzCoord=(int)v;	        	
	        	break;
	        case 7:
	        	// music and delays keep all 64 bits of v, while the int slots keep only its low 32
	        	// bits.
	        	this.music=v;
	        	break;
	        case 8:
	        	this.delays=v;
	        	break;
        	}
	}

}
