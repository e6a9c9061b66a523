/*
 * Holds one target position, OutCoord, and sends the button's on/off state there to an
 * IMCIWirelessReciever. HandlePacket_XYZ sets the target, stageChanged sends the state, and the
 * position is saved under the "oc" key and shown to the GUI in slots 0 to 2.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.v4.IMCIWirelessReciever;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.core.util.BlockPos;

public class TileWirelessButton extends TileBase implements ITileGUI {


	protected BlockPos OutCoord=new  BlockPos();	
	
	public TileWirelessButton() {
		super();
	}
	
	

	
	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);		
		this.OutCoord.readFromNBT(data,"oc",true);
	}


	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		this.OutCoord.writeToNBT(data,"oc",true);	
	}
	
	/**
	 * Does nothing while OutCoord is null; otherwise the receiver gets 15 for on and 0 for off
	 * with hop 0, so each change starts a fresh hop count.
	 */
	public void stageChanged(World world,int x,int y,int z,boolean on){
		if (this.OutCoord.isNull())return;
		TileEntity te=this.field_145850_b.func_147438_o(OutCoord.x, OutCoord.y, OutCoord.z);
		if (te instanceof IMCIWirelessReciever){
			((IMCIWirelessReciever)te).getValue(on?15:0, (byte)0);
		}
	}
	
	/**
	 * Returns before func_70296_d when the position is unchanged.
	 */
	public void HandlePacket_XYZ(int tx, int ty, int tz, byte extra) {
		if (this.OutCoord.isSame(tx, ty, tz))return;
		this.OutCoord.set(tx, ty, tz);
		this.func_70296_d();
	}
	
	public boolean isGUIUseableByPlayer(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}
	
	public void sendGUIInfo(Container container, EntityPlayerMP player) {
		MCICraft.sendInttoGUI(0, container, player, this.OutCoord.x);
		MCICraft.sendInttoGUI(1, container, player, this.OutCoord.y);
		MCICraft.sendInttoGUI(2, container, player, this.OutCoord.z);	
	}
	
    public boolean hasChanged(){
        return this.gethasChanged();
    }
    

}
