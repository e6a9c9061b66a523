/*
 * Screen for a wireless redstone block that sets a target position and flips the block between
 * input and output. Coordinates come either from three number fields, sent by the Link button, or
 * from the location element, whose tag is first copied into the fields before the same packet goes
 * out. The mode button asks for the opposite of the container's current mode, and the foreground
 * draw relabels it once the container reports the change.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GUIMCILocation;
import eltato.mcicraft.core.client.gui.GuiNumberField;
import eltato.mcicraft.core.packets.PacketMCI;
import eltato.mcicraft.core.packets.PacketMCI_XYZ;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.client.container.ContainerWireless;

public class GUIContainerWireless extends GUIContainerBase {
	
	/**
	 * Holds the last mode seen from the container. It starts true to match the initial "Switch to
	 * Output" label, and the draw method compares against it so the label is rewritten only when
	 * the mode changes.
	 */
	public boolean isInput = true;
	public GuiButton ioswitch;
	
	protected GUIMCILocation loc;
	
	// Text fields for target x, y and z
	public GuiNumberField InputX, InputY, InputZ;
	
	public GUIContainerWireless(InventoryPlayer playerInv, TileEntity entity) {
		super(new ContainerWireless(playerInv,entity), "textures/gui/wireless.png");
		this.field_146999_f = 180;
		this.field_147000_g = 123;
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		this.field_146292_n.add(new GuiButton(1, this.field_147003_i + 10 + 123, this.field_147009_r + 16 + 4 + 10, 30, 20, "Link"));
		ioswitch = new GuiButton(2, this.field_147003_i + 9, this.field_147009_r + 17 + 4 + 10 +20, 155, 20, "Switch to Output");
		this.field_146292_n.add(ioswitch);
		
		//Setup Text inputs
		InputX = new GuiNumberField(this.field_146289_q, 10,31, 40, 18, "X");
		InputY = new GuiNumberField(this.field_146289_q, 10+41,31, 40, 18, "Y");
		InputZ = new GuiNumberField(this.field_146289_q, 10+41+41,31, 40, 18, "Z");
		
		// Gives the X field keyboard focus when the screen opens.
		InputX.func_146195_b(true);
		
		this.mcguiList.add(InputX);
		this.mcguiList.add(InputY);
		this.mcguiList.add(InputZ);
		
		loc = new GUIMCILocation(this, 10, 94, 55);
		loc.setSetText("Get Pos");
		loc.setGetText("Link");
		this.elementList.add(loc);
		
		
	}
	
	@Override
	protected void func_146284_a(GuiButton guibutton) {
		super.func_146284_a(guibutton);
		
		ContainerWireless Cont = (ContainerWireless) this.Container;
		
		switch(guibutton.field_146127_k) {
			case 1:
				// Typed text is parsed with MCICraft.StringToInt, and byte 0 marks this as the
				// same target request that id 58 sends.
				PacketMCI_XYZ.send(Cont.xCoord, Cont.yCoord, Cont.zCoord, MCICraft.StringToInt(InputX.func_146179_b()), MCICraft.StringToInt(InputY.func_146179_b()), MCICraft.StringToInt(InputZ.func_146179_b()), (byte)0);
			break;
			case 2:
				// Sends the container's current mode negated as 0 or 1, so each click asks for a
				// toggle; the label changes only after the container's isInput reflects it.
				PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short)MCICraft.BoolToInt(!Cont.isInput));
			break;
			case 57:
				// Fills the location element with this block's own coordinates and the block's
				// display name.
				loc.setPos(Cont.xCoord, Cont.yCoord, Cont.zCoord, MCICraft_Redstone.blockRedstoneWireless.getBlock().func_149732_F());
			break;
			case 58:
				NBTTagCompound tag = loc.getTag();
				if (tag == null) return;
				// The fields are written first because the packet below parses them back. For
				// example, a tag of x 10, y 64, z -3 becomes the texts "10", "64" and "-3", and
				// then those integers are sent.
				InputX.func_146180_a(""+tag.func_74762_e("x"));
				InputY.func_146180_a(""+tag.func_74762_e("y"));
				InputZ.func_146180_a(""+tag.func_74762_e("z"));
				
				PacketMCI_XYZ.send(Cont.xCoord, Cont.yCoord, Cont.zCoord, MCICraft.StringToInt(InputX.func_146179_b()), MCICraft.StringToInt(InputY.func_146179_b()), MCICraft.StringToInt(InputZ.func_146179_b()), (byte)0);
			break;
		}
	}
	
	protected void drawInputText(String text, int x, int y) {
		field_146289_q.func_78276_b(text, x+4, y+5, 11171669);
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		super.func_146979_b(mouseX, mouseY);
		
		ContainerWireless Cont = (ContainerWireless) this.Container;
		
		//Update the switch button's label when the mode changes
		if (Cont.isInput != isInput) {
			isInput = Cont.isInput;
			
			if (!isInput) {
				ioswitch.field_146126_j = "Switch to Input";
			} else {
				ioswitch.field_146126_j = "Switch to Output";
			}
		}
		
		//Outputs the position this is at.
		String irp = "Pos: ("+Cont.xCoord+" , "+Cont.yCoord+" , "+Cont.zCoord+")";
		this.field_146289_q.func_78276_b(irp, 6, 6, 0x0060FF);
		
		irp = "Target: (" + Cont.TxCoord + " , "+Cont.TyCoord+" , "+Cont.TzCoord+")";
		this.field_146289_q.func_78276_b(irp, 6, 16, 0xFFFFFF);
		
		ResetColour();
		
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
