/*
 * Client-side store for a TileRedstone64Maths' GUI values: updateGUIInfo puts slots 0 to 2 into
 * the tile's position, 3 and 4 into the two operands, 5 into operator and 6 into needsRedstone,
 * narrowing each to its field's type.
 */
package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.redstone.blocks.TileRedstone64Maths;

public class Container64Maths extends ContainerBase {
	
	private int INa=0;
	private int INb=0;
	public int xCoord=0;
	public int yCoord=0;
    public int zCoord=0;
	public long valueA=0;
	public long valueB=0;
	public byte operator=0;
    public byte needsRedstone=0;

	public Container64Maths(InventoryPlayer invPlayer,TileEntity entity){
		super(invPlayer,entity);
	    if (!(entity instanceof TileRedstone64Maths))
	      throw new IllegalArgumentException("Container64Maths needs a TileRedstone64Maths as its entity");                             
	    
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
	        	// The operands keep all 64 bits, while operator and needsRedstone keep only the
	        	// low byte, so a v of 258 gives 2.
	        	this.valueA=v;	
	        	break;
	        case 4:
	        	this.valueB=v;	        	
	        	break;
	        case 5:
	        	this.operator=(byte)v;	        	
	        	break;
            case 6:
                this.needsRedstone=(byte)v;
                break;
        	}
	}

}
