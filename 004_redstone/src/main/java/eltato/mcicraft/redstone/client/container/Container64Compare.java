/*
 * Client-side store for a TileRedstone64Compare's GUI values, set slot by slot from updateGUIInfo.
 * Slot 5 packs two fields: the low four bits are the compare mode and bits 8 to 11 feed the on
 * flag, so v = 0x103 gives comparemode 3 and on from MCICraft.IntToBool(1).
 */
package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.redstone.blocks.TileRedstone64Compare;

public class Container64Compare extends ContainerBase {
	
	private int INa=0;
	private int INb=0;
	public int xCoord=0;
	public int yCoord=0;
    public int zCoord=0;
    
	public long value=0;
	public long outvalue=0;
	public long comparevalue=0;
	public byte comparemode=0;
	public long comparevalue2=0;
	public byte comparemode2=0;
	public boolean on=false;
	/**
	 * diffCV, diffCV2 and diffOV are only raised in this class, by OR, when a new comparevalue,
	 * comparevalue2 or outvalue differs from the one already held; nothing here clears them.
	 */
	public boolean diffCV=false;
	public boolean diffCV2=false;
	public boolean diffOV=false;
	public boolean r64out=false;

	public Container64Compare(InventoryPlayer invPlayer,TileEntity entity){
		super(invPlayer,entity);
	    if (!(entity instanceof TileRedstone64Compare))
	      throw new IllegalArgumentException("Container64Compare needs a TileRedstone64Compare as its entity");                             
	    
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
	        	this.value=v;	
	        	break;
	        case 4:
	        	this.diffCV|=this.comparevalue!=v;
	        	this.comparevalue=v;
	        	break;
	        case 5:
	        	this.comparemode=(byte)((int)v&15);
	        	this.on=MCICraft.IntToBool(((int)v>>8)&15);
	        	break;
	        case 6:
	        	this.diffCV2|=this.comparevalue2!=v;
	        	this.comparevalue2=v;
	        	break;
	        case 7:
	        	// comparemode2 keeps the whole low byte of v, unlike the four-bit mask on slot 5.
	        	this.comparemode2=(byte)v;	
	        	break;
	        case 8:
	        	this.diffOV|=this.outvalue!=v;
	        	this.outvalue=v;
	        	break;
	        case 9:
	        	this.r64out=MCICraft.IntToBool((int)v);
        		break;
        	}
	}

}
