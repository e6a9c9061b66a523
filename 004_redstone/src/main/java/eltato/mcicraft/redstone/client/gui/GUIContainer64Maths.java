/*
 * Client screen for a 64-bit maths block. It lays out one button per EnumMaths operation, a
 * trigger-mode button, an update button and two number fields, and sends the player's choices to
 * the server through PacketMCI. All displayed state comes from Container64Maths, which the draw
 * step reads each frame to relabel the mode button, show or hide Input B and highlight the current
 * operator. The button grid, the highlight and the tooltip share one layout: 8 columns of 22-pixel
 * cells, starting 10 right and 100 down from the screen's corner. Change all three together.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GuiNumberField;
import eltato.mcicraft.core.packets.PacketMCI;
import eltato.mcicraft.redstone.blocks.TileRedstone64Maths;
import eltato.mcicraft.redstone.client.container.Container64Maths;

public class GUIContainer64Maths extends GUIContainerBase
{
	public GuiButton button;
	public GuiButton update;
	/**
	 * Mode last written into the mode button's label. It is compared with the container's
	 * needsRedstone each frame, so the label is rewritten only on change.
	 */
	public byte needsRS = 0;
	public GuiNumberField InputA;
	public GuiNumberField InputB;


	public GUIContainer64Maths(InventoryPlayer invPlayer, TileEntity entity) {
		super(new Container64Maths(invPlayer, entity), "textures/gui/r64maths.png");

		field_146999_f = 195;
		field_147000_g = 184;
	}

	public void func_73866_w_()
	{
		super.func_73866_w_();
		int x = (field_147003_i + 10);
		// Works out to 100 pixels below the top, the same row origin the highlight and the tooltip
		// use.
		int y = field_147009_r + 30 + 16 + 4 + 50;
		
		for(int i=0; i<TileRedstone64Maths.EnumMaths.values().length; i++){
			// Button ids start at 1 so that id minus one is the operation index. Operation 10, for
			// example, lands in column 2, row 1, at (x+44, y+22).
			field_146292_n.add(new GuiButton(i+1, x + 22 * (i%8), y + 22 * (i/8), 20, 20, TileRedstone64Maths.EnumMaths.names[i]));
		}
		
		button = new GuiButton(TileRedstone64Maths.EnumMaths.values().length+1, x, y + 44+10, 175,20, "Send on Input Change");
		field_146292_n.add(button);
		// The new button shows mode 0, so the draw step relabels it for any other mode.
		needsRS = 0;
		update = new GuiButton(99, (field_147003_i + 10),  field_147009_r+6+28+15-4+20, 175,20, "Update Inputs");
		field_146292_n.add(update);
		
		InputA = new GuiNumberField(field_146289_q, 11, 16, 172, 14, "Input A"); 

		InputA.func_146195_b(true);

		InputB = new GuiNumberField(field_146289_q, 11, 45, 172, 14, "Input B"); 

		mcguiList.add(InputA);
		mcguiList.add(InputB);
	}

	protected void func_146284_a(GuiButton guiButton) {
		Container64Maths Cont = (Container64Maths)Container;
		// Id 99 sends each non-empty field, with index byte 0 for A and 1 for B. A field is sent
		// only when its parsed value differs from what the container already holds.
		if (guiButton.field_146127_k == 99)
		{
			if ((this.InputA.func_146179_b().length() > 0))
			{
				long value = MCICraft.StringToLong(this.InputA.func_146179_b());
				if (value != Cont.valueA){
					PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, value, (byte) 0);
				}
			}
			if ((this.InputB.func_146179_b().length() > 0))
			{
				long value = MCICraft.StringToLong(this.InputB.func_146179_b());
				if (value != Cont.valueB){
					PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, value, (byte) 1);
				}
			}
		}else{
			// Every other button sends its id minus one as a short. Operation buttons send their
			// index, and the mode button sends the operation count.
			PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short) (byte)(guiButton.field_146127_k-1));
		}

	}


	protected void func_146979_b(int mouseX, int mouseY)
	{
		super.func_146979_b(mouseX,mouseY);
		Container64Maths Cont = (Container64Maths)this.Container;
		
		if (this.needsRS != Cont.needsRedstone){
			this.needsRS = Cont.needsRedstone;
			switch(Cont.needsRedstone){
			case 0:
				button.field_146126_j = "Send on Input Change";
				break;
			case 1:
				button.field_146126_j = "Send on Redstone Signal";
				break;
			case 2:
				button.field_146126_j = "Send on Input A";
				break;
			case 3:
				button.field_146126_j = "Send on Input B";
				break;
			}
		}
		

		drawString(11, 6, "Input A: ",""+ Cont.valueA,4210752, 6710886);
		
		
		// For operator 6 or 15 the B field is hidden and its value is not drawn; any other
		// operator shows both.
		if ((Cont.operator == 6) || (Cont.operator == 15)){
			InputB.func_146189_e(false);
		}else{
			drawString(11, 35, "Input B: ",""+ Cont.valueB,4210752, 6710886);
			InputB.func_146189_e(true);
		}
		ResetColour();
		BeginBlend();
		this.field_146297_k.field_71446_o.func_110577_a(this.texture);
		int x = 10;
		// Draws the 22x22 highlight frame one pixel up and left of the selected operator's 20x20
		// button; operator 10 gives (53, 121).
		int y = 100;
		//BUTTONS
		func_73729_b(x+(22 * (Cont.operator%8))-1, y+(22 * (Cont.operator/8))-1, 196, 0, 22, 22);
		
		
		this.field_146297_k.field_71446_o.func_110577_a(blockstexture);
		this.drawElements();
		EndBlend();
		GUIRenderEnd();
	}
	
	
	public String GetToolTip()
	{
		int x = 10;
		int y = 100;
		
		for (int i=0; i<TileRedstone64Maths.EnumMaths.values().length; i++){
			// Tests the same cells as the button grid and returns the long name from names2 for
			// the cell under the mouse, else the base tooltip.
			if (MouseInArea((x + (22 * (i%8))), (y + (22 * (i/8))), 20, 20)){return TileRedstone64Maths.EnumMaths.names2[i];}
		}
		return super.GetToolTip();
	}

}
