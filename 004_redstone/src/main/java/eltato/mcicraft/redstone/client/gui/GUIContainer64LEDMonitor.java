/*
 * Lets the player edit a 16-row image for an LED monitor, send it to the tile, and switch its
 * render mode. The image is held in a GUIColour16x16 widget, and a GUIMCILocation element links or
 * unlinks a target position. Clipboard copy and paste use 16 semicolon-separated numbers. Each
 * redraw loads the container's frame when Cont.isDifferent is set and mirrors Cont.rendermode into
 * the mode button label and the widget's grayscale setting. The Update button is enabled only
 * while some row differs.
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
import eltato.mcicraft.redstone.client.container.Container64LEDMonitor;

public class GUIContainer64LEDMonitor extends GUIContainerBase {
	protected GUIColour16x16 image;
	public GuiButton button;
	/**
	 * Cached copy of Cont.rendermode; it starts at 0, matching the initial "Mode: Coloured" label.
	 */
	protected byte mode = 0;
	public GuiButton modebutton;

	protected GUIMCILocation loc;

	public GUIContainer64LEDMonitor(InventoryPlayer invPlayer, TileEntity entity) {
		super(new Container64LEDMonitor(invPlayer, entity), "textures/gui/r64ledmonitor.png");
		field_146999_f = 239;
		field_147000_g = 225;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		button = new GuiButton(1, field_147003_i + 10, field_147009_r + 144 + 30 - 3 - 20 + 5 + 2, 70, 20, "Update");
		field_146292_n.add(button);

		modebutton = new GuiButton(4, field_147003_i + 10 + 70 + 2, field_147009_r + 144 + 30 - 3 - 20 + 5 + 2, 150, 20, "Mode: Coloured");
		field_146292_n.add(modebutton);

		field_146292_n.add(new GuiButton(2, field_147003_i + 10 + 2 + 51 + 6 * 17 + 2, field_147009_r + 144 + 30 - 3 + 25 - 2, 15, 20, "C"));
		field_146292_n.add(new GuiButton(3, field_147003_i + 10 + 2 + 51 + 6 * 17 + 2 + 15, field_147009_r + 144 + 30 - 3 + 25 - 2, 15, 20, "P"));

		loc = new GUIMCILocation(this, 10, 196, 55);
		loc.setSetText("Link");
		loc.setGetText("Unlink");

		elementList.add(loc);

		image = new GUIColour16x16(this, 9, 8);
	}

	@Override
	protected void func_146284_a(GuiButton guibutton) {
		super.func_146284_a(guibutton);
		Container64LEDMonitor Cont = (Container64LEDMonitor) Container;
		switch (guibutton.field_146127_k) {

		case 1:
			// update
			for (int i = 0; i < 16; i++) {
				PacketMCI.sendGeneral(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d, Cont.Tile.field_145849_e, (image.colours[15 - i].getColours()),
						(byte) i);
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
		case 4:
			// toggle mode
			PacketMCI.sendGeneral(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d, Cont.Tile.field_145849_e, (short) (mode + 1), (byte) 0);
			break;
		case 57:
			// select
			NBTTagCompound tag = loc.getTag();
			if (tag == null)
				return;
			PacketMCI_XYZ.send(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d, Cont.Tile.field_145849_e, tag.func_74762_e("x"), tag.func_74762_e("y"),
					tag.func_74762_e("z"), (byte) 0);

			break;
		case 58:
			// deselect
			PacketMCI_XYZ.send(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d, Cont.Tile.field_145849_e, 0, 0, 0, (byte) 0);
			break;

		}

	}

	/**
	 * Accepts only exactly 16 parts and parses all of them before applying any, so one bad number
	 * leaves the image unchanged.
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
	 * Produces 16 values joined by ";" without a trailing separator, the format setFrame accepts.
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
		Container64LEDMonitor Cont = (Container64LEDMonitor) Container;
		if (Cont.isDifferent) {
			for (int i = 0; i < 16; i++) {
				image.colours[i].setColours(Cont.frame[i]);
			}

			// Clearing the flag stops the container's frame from overwriting the user's edits on
			// later frames.
			Cont.isDifferent = false;
		}
		boolean b = false;
		for (int i = 0; i < 16; i++) {
			b |= image.colours[i].getColours() != Cont.frame[i];
		}
		// Bit 2 selects grayscale and bit 1 transparency: mode 3 gives "Grayscale + Transparent",
		// mode 1 "Coloured + Transparent".
		if (Cont.rendermode != mode) {
			mode = Cont.rendermode;
			modebutton.field_146126_j = ((mode & 2) > 0 ? "Grayscale" : "Coloured") + ((mode & 1) > 0 ? " + Transparent" : "");
			for (int i = 0; i < 16; i++) {
				image.setGrayscale((mode & 2) > 0);
			}
		}
		// Update is enabled only while at least one row differs from Cont.frame.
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
