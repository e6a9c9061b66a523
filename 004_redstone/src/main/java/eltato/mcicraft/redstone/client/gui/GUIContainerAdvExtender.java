/*
 * Client screen for an adjustable delay block. The player types a duration in ticks or seconds,
 * and Update clamps it to the container's tick limits, shows the clamped value and sends it. The
 * unit follows the container's showSecs flag, which the draw step copies into the field's label;
 * 20 ticks count as one second.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GuiNumberField;
import eltato.mcicraft.core.packets.PacketMCI;
import eltato.mcicraft.redstone.client.container.ContainerAdvExtender;

public class GUIContainerAdvExtender extends GUIContainerBase
{

	public GuiNumberField Input;

	/**
	 * Unit last copied from the container; true means the field is in seconds.
	 */
	public boolean showSecs = false;



	public GUIContainerAdvExtender(InventoryPlayer invPlayer, TileEntity entity) {
		super(new ContainerAdvExtender(invPlayer, entity), "textures/gui/advextender.png");

		field_146999_f = 140;
		field_147000_g = 70;
	}

	public void func_73866_w_()
	{
		super.func_73866_w_();
		this.field_146292_n.add(new GuiButton(1, this.field_147003_i+10, this.field_147009_r+16+4+22, 120, 20, "Update"));
		this.Input = new GuiNumberField(this.field_146289_q, 10, 21, 120, 18, "Ticks"); 
		this.Input.func_146195_b(true);
		this.mcguiList.add(this.Input);
	}


	protected void func_146284_a(GuiButton guiButton) {
		ContainerAdvExtender Cont;
		long value;
		int value2;

		switch (guiButton.field_146127_k){
		case 1:
			Cont = (ContainerAdvExtender)this.Container;
			// Limits that can exceed a short use the long packet; otherwise the value is sent as a
			// short.
			if (Cont.maxTicks > Short.MAX_VALUE){
				value = MCICraft.StringToLong(this.Input.func_146179_b());
				if (this.showSecs) {value *= 20;}
				// Clamps in ticks. With seconds shown and limits 10 to 40, typing 3 gives 60,
				// which clamps to 40, and the field then shows 2.
				value = Math.max(Cont.minTicks, Math.min(value, Cont.maxTicks));

				if (this.showSecs) {
					this.Input.func_146180_a(""+value/20);
				}else{
					this.Input.func_146180_a(""+value);
				}
				PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, value, (byte) 0);
			}else{
				// The short path turns seconds into ticks the same way.
				value2 = (int)Math.max(Cont.minTicks, Math.min(MCICraft.StringToInt(this.Input.func_146179_b()) * (this.showSecs ? 20L : 1L), Cont.maxTicks));



				// The clamped value is at most maxTicks, which fits a short on this path, so the
				// short cast in the send keeps it.
				this.Input.func_146180_a(""+(this.showSecs ? value2/20 : value2));
				PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short)value2);
			}

			break;
		}

	}


	protected void func_146979_b(int mouseX, int mouseY)
	{
		super.func_146979_b(mouseX,mouseY);
		ContainerAdvExtender Cont = (ContainerAdvExtender)this.Container;
		if ((this.showSecs != Cont.showSecs)){
			this.showSecs = Cont.showSecs;
			if (this.showSecs){
				// The field's label names the unit the typed number is read in.
				this.Input.dString  = "Seconds";
			}else{
				this.Input.dString  = "Ticks";
			}
		}
		// Seconds are shown by integer division, so 59 ticks shows as 2.
		drawString(6, 6, "Current: ", ""+(Cont.showSecs?Cont.currticks/20:Cont.currticks), 4210752, 6710886);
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
