/*
 * Screen for a wireless button block with a single linking action. The location element shows only
 * its set button, and a click with id 57 sends the stored x, y and z with this block's
 * coordinates. The foreground shows the target held by the container and then draws the elements.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GUIMCILocation;
import eltato.mcicraft.core.packets.PacketMCI_XYZ;
import eltato.mcicraft.redstone.client.container.ContainerWirelessButton;

public class GUIContainerWirelessButton extends GUIContainerBase {

	protected GUIMCILocation loc;
	
	public GUIContainerWirelessButton(InventoryPlayer playerInv, TileEntity entity) {
		super(new ContainerWirelessButton(playerInv,entity), "textures/gui/wirelessbutton.png");
		this.field_146999_f = 200;
		this.field_147000_g = 81;
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		loc = new GUIMCILocation(this, 10, 52, 55);
		loc.setSetText("Link");
		// With the second button hidden, the handler below reacts only to id 57.
		loc.hideGet();
		this.elementList.add(loc);
	}
	
	@Override
	protected void func_146284_a(GuiButton guibutton) {
		super.func_146284_a(guibutton);
		switch(guibutton.field_146127_k) {
			case 57:
				NBTTagCompound tag = loc.getTag();
				// No stored position means no packet.
				if (tag == null) return;
				PacketMCI_XYZ.send(this.Tile.field_145851_c,this.Tile.field_145848_d,this.Tile.field_145849_e, tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"), (byte)0);
			break;
		}
		
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		super.func_146979_b(mouseX, mouseY);
		
		ContainerWirelessButton Cont = (ContainerWirelessButton) this.Container;
		
		// The target is read from the container's pos1 on every draw, so a change there appears on
		// the next frame.
		this.drawString(10, 5+1, "Target: ", " " + Cont.pos1.toString(), 0x404040, 0x666666);
		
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
