/*
 * Client screen for a block holding one 64-bit number. A text field and a GUIColours widget edit
 * the same value, and Update sends the parsed value to the server. Each frame the draw step takes
 * any new value the container flags, then keeps the field and the widget in step through
 * inputvalue.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GuiNumberField;
import eltato.mcicraft.core.packets.PacketMCI;
import eltato.mcicraft.redstone.client.container.Container64Number;

public class GUIContainer64Number extends GUIContainerBase
{

	public GuiNumberField Input;
	public GUIColours colours;
	
	/**
	 * Last value synced between the text field and the colour widget.
	 */
	public long inputvalue = 0;

	@SuppressWarnings("unused")
	public GUIContainer64Number(InventoryPlayer invPlayer, TileEntity entity) {
		super(new Container64Number(invPlayer, entity), "textures/gui/r64number.png");

		field_146999_f =  170;
		field_147000_g =  72;
	}

	public void func_73866_w_()
	{
		super.func_73866_w_();
		this.field_146292_n.add(new GuiButton(1, this.field_147003_i+10, this.field_147009_r+16+4+22+10-4, 150, 20, "Update"));
		this.Input = new GuiNumberField(this.field_146289_q, 10, 27, 150, 18, "Number"); 
		this.Input.func_146195_b(true);
		this.mcguiList.add(this.Input);
		this.colours = new GUIColours(this, 14,16);
	}




	protected void func_146284_a(GuiButton guiButton) {
		switch (guiButton.field_146127_k){
		case 1:
			Container64Number Cont = (Container64Number)this.Container;
			long value = MCICraft.StringToLong(this.Input.func_146179_b());
			// Rewrites the field with the parsed value so it shows exactly what is sent; the value
			// is sent even if unchanged.
			this.Input.func_146180_a(""+value);
			PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, value, (byte) 0);
			break;
		}

	}


	protected void func_146979_b(int mouseX, int mouseY)
	{
		super.func_146979_b(mouseX,mouseY);
		Container64Number Cont = (Container64Number)this.Container;
		long input = MCICraft.StringToLong(this.Input.func_146179_b());
		
		// The container's newvalue flag is cleared once the value is copied, so a server update
		// overwrites the field only on the first frame after it arrives.
		if (Cont.newvalue){
			input = Cont.value;
			this.Input.func_146180_a("" + input);
			Cont.newvalue = false;
		}
		
		// Text changes are pushed to the widget before its value is read back. A typed value
		// therefore replaces the widget's state instead of being undone by it.
		if ((input != this.inputvalue)){
			this.inputvalue = input;
			colours.setColours(input);
		}
		
		input = colours.getColours();
		
		// At this point the value differs only if the widget was edited, so the field is rewritten
		// to match.
		if ((input != this.inputvalue)){
			this.inputvalue = input;
			this.Input.func_146180_a(""+input);
		}
		
		drawString(10, 6, "Value: ", ""+Cont.value, 4210752, 6710886);

		
		
		ResetColour();
		BeginBlend();
		this.field_146297_k.field_71446_o.func_110577_a(this.texture);
		this.field_146297_k.field_71446_o.func_110577_a(this.blockstexture);
		this.drawElements();
		EndBlend();
		GUIRenderEnd();
	}



	public String GetToolTip(){
		return super.GetToolTip();
	}

}
