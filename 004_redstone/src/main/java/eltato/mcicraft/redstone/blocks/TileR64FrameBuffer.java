/*
 * Holds a 16-line frame of 64-bit values and pushes it to a linked target: either one
 * TileR64LEDMonitor or a column of 16 TileRedstoneColourLEDDisplay blocks. sendValue either picks
 * the current line or writes a value into it. In update mode 0 each changed line pushes the frame
 * at once, while in mode 1 only redstoneSignal pushes it. The target coordinates are saved
 * relative to MCICraft.spo when it is set.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileR64FrameBuffer extends TileBase implements ITileGUI {

	protected long[] frame = new long[16];
	/**
	 * A value of 0 pushes on every line change and 1 on redstone signals; any other value pushes
	 * from neither path.
	 */
	protected byte updatemode = 1;
	protected byte currLine=0;
	protected int TxCoord = 0;
	protected int TyCoord = 0;
	protected int TzCoord = 0;

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		for (int i = 0; i < 16; i++)
			frame[i] = data.func_74763_f("f" + i);
		updatemode = data.func_74771_c("um");
		// Clamped so a bad saved value cannot index outside frame.
		currLine = (byte) Math.min(Math.max(data.func_74771_c("cl"),0),15);
		TxCoord = data.func_74762_e("tx");
		TyCoord = data.func_74762_e("ty");
		TzCoord = data.func_74762_e("tz");
		// Example: with spo.x at 100, a saved tx of 30 loads as 130, and func_145841_b subtracts
		// the offset again.
		if (MCICraft.spo!=null){
			TxCoord+=MCICraft.spo.x;
			TyCoord+=MCICraft.spo.y;
			TzCoord+=MCICraft.spo.z;
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		for (int i = 0; i < 16; i++)
			data.func_74772_a("f" + i, frame[i]);
		data.func_74774_a("um", updatemode);
		data.func_74774_a("cl", currLine);
		if (MCICraft.spo!=null){
			data.func_74768_a("tx", TxCoord-MCICraft.spo.x);
			data.func_74768_a("ty", TyCoord-MCICraft.spo.y);
			data.func_74768_a("tz", TzCoord-MCICraft.spo.z);
		}else{
			data.func_74768_a("tx", TxCoord);
			data.func_74768_a("ty", TyCoord);
			data.func_74768_a("tz", TzCoord);
		}
	}

	public void redstoneSignal() {
		if (updatemode != 1)
			return;
		doUpdate((byte) 0);
	}

	public void sendValue(long value,byte hop,boolean newLine) {
		if (newLine){
			handleNewLine(value,hop);
		}else{
			handlecurrLine(value);
		}
	}
	
	private void handlecurrLine(long value){
		// Values outside 0–15, or equal to the current line, are ignored.
		if (currLine!=value && value>=0 && value<=15){
			currLine=(byte)value;
			markDirty(false);
		}
	}
	
	private void handleNewLine(long value,byte hop){
		// An unchanged value causes no save or push.
		if (frame[currLine]==value)return;
		frame[currLine]=value;
		this.func_70296_d();
		if (updatemode == 0) {
			doUpdate(hop);
		}
	}
	
	protected void doMonitor(TileR64LEDMonitor tile) {
		for (int i=0;i<16;i++){
			tile.setLine((byte)i,frame[i]);
		}
		tile.endLineUpdate();
	}
	
	protected void doUpdate(byte hop) {
		// Coordinates 0,0,0 mean no target, so nothing is sent.
		if ((TxCoord==0)&&(TyCoord==0)&&(TzCoord==0))return;
		TileEntity tile=field_145850_b.func_147438_o(TxCoord, TyCoord, TzCoord);
		if (tile instanceof TileR64LEDMonitor) {
			doMonitor((TileR64LEDMonitor) tile);
			return;
		}
		// Line i goes to the display i blocks above the target. The loop stops at the first
		// missing display, leaving earlier displays already updated and skipping markDirty.
		for (int i=0;i<16;i++){
			tile=field_145850_b.func_147438_o(TxCoord, TyCoord+i, TzCoord);
			if (!(tile instanceof TileRedstoneColourLEDDisplay))return;
			((TileRedstoneColourLEDDisplay)tile).extractValue(frame[i], ((TileRedstoneColourLEDDisplay)tile).direction, 0);
		}
		markDirty(false);
	}

	@Override
	public boolean isGUIUseableByPlayer(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public void sendGUIInfo(Container container, EntityPlayerMP player) {
		// Slots 0–15 carry the lines, 16 the mode, 17 the line index and 18–20 the target, and the
		// GUI must read them back in that order.
		for (int i = 0; i < 16; i++)
			MCICraft.sendInt64toGUI(i, container, player, frame[i]);
		MCICraft.sendShorttoGUI(16, container, player, updatemode);
		MCICraft.sendShorttoGUI(17, container, player, currLine);
		MCICraft.sendInttoGUI(18, container, player, TxCoord);
		MCICraft.sendInttoGUI(19, container, player, TyCoord);
		MCICraft.sendInttoGUI(20, container, player, TzCoord);
	}
	
	public boolean hasChanged() {
		return gethasChanged();
	}
}
