/*
 * Client screen for a randomizer block with two modes. In Randomized mode the range field is
 * disabled; in Use Range mode it holds the exclusive upper bound. Update sends a range of at least
 * 2, and the mode button sends the opposite of the container's current mode. The draw step mirrors
 * the container's mode and range into the button label, the field and the status text.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GuiNumberField;
import eltato.mcicraft.core.packets.PacketMCI;
import eltato.mcicraft.redstone.client.container.Container64Randomizer;

public class GUIContainer64Randomizer extends GUIContainerBase
{

	public GuiNumberField Input;
	public GuiButton useRange;
	public GuiButton update;

	/**
	 * Mode and range last copied from the container, so labels and the field are rewritten only on
	 * change.
	 */
	public boolean shownUseRange = false;
	public long shownRange = 0;

	/**
	 * Vertical offset added to every field, button and label position below.
	 */
	private int ypos = 6;

	@SuppressWarnings("unused")
	public GUIContainer64Randomizer(InventoryPlayer invPlayer, TileEntity entity) {
		super(new Container64Randomizer(invPlayer, entity), "textures/gui/r64randomizer.png");

		field_146999_f =  170;
		field_147000_g =  140;
	}

	public void func_73866_w_()
	{
		super.func_73866_w_();
		
		this.field_146292_n.add(update = new GuiButton(1, this.field_147003_i+10, this.field_147009_r+16+4+22+14+ypos, 150, 20, "Update"));
		this.field_146292_n.add(useRange = new GuiButton(2, this.field_147003_i+10, this.field_147009_r+16+4+22+30+14+14+ypos, 150, 20, "Randomized"));
		
		this.Input = new GuiNumberField(this.field_146289_q, 10, 35+ypos, 150, 18, "Number"); 
		this.Input.func_146195_b(true);
		// Starts disabled to match shownUseRange being false; the draw step enables it when range
		// mode is on.
		this.Input.func_146184_c(false);
		this.Input.func_146180_a("0");
		this.mcguiList.add(this.Input);
	}

	protected void func_146284_a(GuiButton guiButton) {
		Container64Randomizer Cont = (Container64Randomizer)this.Container;
		switch (guiButton.field_146127_k){
		case 1:
			// A typed 0 or 1 becomes 2, and the field is rewritten to show the value actually
			// used.
			long value = Math.max(2,MCICraft.StringToLong(this.Input.func_146179_b()));
			this.Input.func_146180_a(""+value);
			if (value != Cont.range){
				PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, value, (byte) 0);
			}
			break;
		case 2:
			// Sends the toggled mode as a short 1 or 0.
			PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short)MCICraft.BoolToInt(!Cont.useRange), (byte) 0);
			break;
		}

	}


	protected void func_146979_b(int mouseX, int mouseY)
	{
		super.func_146979_b(mouseX,mouseY);
		Container64Randomizer Cont = (Container64Randomizer)this.Container;

		if ((this.shownUseRange != Cont.useRange)){
			this.shownUseRange = Cont.useRange;
			if (this.shownUseRange){
				this.useRange.field_146126_j = "Use Range";
			}else{
				this.useRange.field_146126_j = "Randomized";
			}
			// The field is editable only in range mode.
			this.Input.func_146184_c(this.shownUseRange);
		}

		if ((this.shownRange != Cont.range)){
			this.shownRange = Cont.range;
			this.Input.func_146180_a(""+this.shownRange);
		}
		long newValue = MCICraft.StringToLong(this.Input.func_146179_b());

		// Writes the enabled flag only when it must flip, which leaves Update enabled exactly
		// while the field differs from the synced range.
		if ((this.shownRange == newValue) == this.update.field_146124_l){
			this.update.field_146124_l = this.shownRange != newValue;
		}


		drawString(10, 6+ypos, "Range:", 4210752);
		drawString(10, 86+ypos, "Mode:", 4210752);

		if (this.shownUseRange){
			// The range is exclusive: range 6 shows "0 to 5".
			drawString(10, 20+ypos, "0 to "+(Cont.range-1), 6710886);
		}else{
			drawString(10, 20+ypos, "Randomized", 6710886);
		}

		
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
