/*
 * Lets the player edit a 16-row frame held in a GUIColour16x16 widget and send it row by row to
 * the tile. The frame can also be copied to or pasted from the clipboard as 16 semicolon-separated
 * numbers, and a target position can be linked or unlinked through a GUIMCILocation element. Each
 * redraw loads the container's frame into the widget when Cont.isDifferent is set. The Update
 * button is enabled only while some row differs from the container.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GUIMCILocation;
import eltato.mcicraft.core.packets.PacketMCI;
import eltato.mcicraft.core.packets.PacketMCI_XYZ;
import eltato.mcicraft.redstone.client.container.Container64FrameBuffer;

public class GUIContainer64FrameBuffer extends GUIContainerBase {
	protected GUIMCILocation loc;
	protected GUIColour16x16 image;
	public GuiButton button;

	public GUIContainer64FrameBuffer(InventoryPlayer invPlayer, TileEntity entity) {
		super(new Container64FrameBuffer(invPlayer, entity), "textures/gui/r64framebuffer.png");
		field_146999_f = 200;
		field_147000_g = 225;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		button = new GuiButton(1, field_147003_i + 10, field_147009_r + 144 + 30 - 3 - 20 + 5 + 2, 180, 20, "Update");
		field_146292_n.add(button);

		field_146292_n.add(new GuiButton(2, field_147003_i + 10 + 2 + 51 + 6 * 17 + 2, field_147009_r + 144 + 30 - 3 + 25 - 2, 15, 20, "C"));
		field_146292_n.add(new GuiButton(3, field_147003_i + 10 + 2 + 51 + 6 * 17 + 2 + 15, field_147009_r + 144 + 30 - 3 + 25 - 2, 15, 20, "P"));
		
		// Added to elementList so drawElements draws it with the other elements.
		loc = new GUIMCILocation(this, 10, 196, 55);
		loc.setSetText("Link");
		loc.setGetText("Unlink");
		
		elementList.add(loc);

		image = new GUIColour16x16(this, 9, 8);
	}

	@Override
	protected void func_146284_a(GuiButton guibutton) {
		super.func_146284_a(guibutton);
		Container64FrameBuffer Cont = (Container64FrameBuffer) Container;
		switch (guibutton.field_146127_k) {

		case 1:
			// update
			for (int i = 0; i < 16; i++) {
				PacketMCI.sendGeneral(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d, Cont.Tile.field_145849_e,
						(image.colours[15 - i].getColours()), (byte) i);
			}

			break;
		case 2:
			// copy text
			func_146275_d(getFrameText());
			break;
		case 3:
			// paste text
			setFrame(func_146277_j());
			break;
		// Sends the x, y and z stored in loc's tag; with no tag nothing is sent.
		case 57:
			//select
            NBTTagCompound tag = loc.getTag();
            if (tag == null)
                return;

            PacketMCI_XYZ.send(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d, Cont.Tile.field_145849_e, tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"), (byte) 0);
			
			break;
		case 58:
			//deselect			
			PacketMCI_XYZ.send(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d, Cont.Tile.field_145849_e,0,0,0, (byte) 0);
			break;			
		}

	}

	/**
	 * Accepts only exactly 16 parts and parses them all into nf first, so one bad number leaves
	 * the whole image unchanged; "1;2;…;16" fills rows 0 to 15 in order.
	 */
	private void setFrame(String input) {
		String[] sa = input.split(";");
		if (sa != null && sa.length == 16) {
			Long[] nf = new Long[16];
			try {
				for (int i = 0; i < 16; i++) {
					nf[i] = Long.parseLong(sa[i]);
				}
			} catch (NumberFormatException e) {
				return;
			}

			for (int i = 0; i < 16; i++) {
				image.colours[i].setColours(nf[i]);
			}
		}
	}

	/**
	 * Joins the 16 row values with ";" and no trailing separator, the format setFrame reads back.
	 */
	private String getFrameText() {
		String s = "";
		for (int i = 0; i < 16; i++) {
			s += image.colours[i].getColours();
			if (i < 15)
				s += ";";
		}
		return s;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		super.func_146979_b(mouseX, mouseY);
		Container64FrameBuffer Cont = (Container64FrameBuffer) Container;
		// The flag is cleared after copying so edits in the widget survive later frames.
		if (Cont.isDifferent) {
			for (int i = 0; i < 16; i++) {
				image.colours[i].setColours(Cont.frame[i]);
			}
			Cont.isDifferent = false;
		}
		boolean b = false;
		for (int i = 0; i < 16; i++) {
			b |= image.colours[i].getColours() != Cont.frame[i];
		}
		button.field_146124_l = b;
		// Unlink is enabled only while the container holds a non-null bPos.
		loc.setGetEnabled(!Cont.bPos.isNull());
		
		ResetColour();
		BeginBlend();
		field_146297_k.field_71446_o.func_110577_a(texture);

		field_146297_k.field_71446_o.func_110577_a(blockstexture);
		drawElements();

		EndBlend();

		GUIRenderEnd();
	}
	@Override
	public String GetToolTip() {
		
		return super.GetToolTip();
	}


}
