/*
 * Screen for a motion sensor block: it sizes the window, adds a location element, and turns the
 * element's two button clicks into position packets for the sensor. Each click reads the x, y and
 * z stored in the element's tag and sends them together with the sensor's own coordinates. Drawing
 * shows the two positions held by the container, then renders the added elements.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GUIMCILocation;
import eltato.mcicraft.core.packets.PacketMCI_XYZ;
import eltato.mcicraft.redstone.client.container.ContainerMotionSensor;

public class GUIContainerMotionSensor extends GUIContainerBase {

	protected GUIMCILocation loc;

	public GUIContainerMotionSensor(InventoryPlayer playerInv, TileEntity entity) {
		super(new ContainerMotionSensor(playerInv,entity), "textures/gui/motionsensor.png");
		this.field_146999_f = 200;
		this.field_147000_g = 81;
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// The click handler reads this element's tag for ids 57 and 58.
		loc = new GUIMCILocation(this, 10, 52, 55);
		loc.setSetText("Pos 1");
		loc.setGetText("Pos 2");
		this.elementList.add(loc);
	}
	
	@Override
	protected void func_146284_a(GuiButton guibutton) {
		super.func_146284_a(guibutton);
		NBTTagCompound tag;
		switch(guibutton.field_146127_k) {
			case 57:
				tag = loc.getTag();
				// A null tag means the element holds no position, so nothing is sent.
				if (tag == null) return;
				// The trailing byte is 0 here and 1 for id 58, which lets the receiver tell the
				// two requests apart.
				PacketMCI_XYZ.send(this.Tile.field_145851_c,this.Tile.field_145848_d,this.Tile.field_145849_e, tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"), (byte)0);
			break;
			case 58:
				tag = loc.getTag();
				if (tag == null) return;
				PacketMCI_XYZ.send(this.Tile.field_145851_c,this.Tile.field_145848_d,this.Tile.field_145849_e, tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"), (byte)1);
			break;
		}
		
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		super.func_146979_b(mouseX, mouseY);
		
		ContainerMotionSensor Cont = (ContainerMotionSensor) this.Container;
		
		this.drawString(10, 5+1, "Pos 1: ", " " + Cont.pos1.toString(), 0x404040, 0x666666);
		this.drawString(10, 17+1, "Pos 2: ", " " + Cont.pos2.toString(), 0x404040, 0x666666);
		
		ResetColour();
		
		// Elements are drawn last, between BeginBlend and EndBlend, with blockstexture bound last
		// so each element starts from that texture.
		this.BeginBlend();
		this.field_146297_k.field_71446_o.func_110577_a(this.texture);
		this.field_146297_k.field_71446_o.func_110577_a(this.blockstexture);
		drawElements();
		this.EndBlend();
		this.GUIRenderEnd();
		
	
	}
	
	@Override
	public String GetToolTip() {
		return super.GetToolTip();
	}
	
}
