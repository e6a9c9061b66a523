/*
 * Gives the player a screen to set up a two-stage 64-bit comparator: two compare values, each with
 * a compare mode, plus an output value and an output-type toggle. Every button press reads the
 * matching text field or button id and sends it with the tile's coordinates through
 * PacketMCI.sendGeneral. Each redraw in func_146979_b copies values the Container64Compare has
 * flagged as changed into the fields. It then sets each Update button's field_146124_l flag from
 * whether its field differs from the container, and keeps Input3 and the colours widget in step.
 * The GUI and the container share state through the container's fields and its diff flags.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GuiNumberField;
import eltato.mcicraft.core.packets.PacketMCI;
import eltato.mcicraft.redstone.client.container.Container64Compare;

public class GUIContainer64Compare extends GUIContainerBase {
	public GuiNumberField Input;
	public GuiNumberField Input2;
	public GuiButton update;
	public GuiButton update2;
	public GuiButton update3;
	public GuiButton r64out;
	public GuiNumberField Input3;
	/**
	 * Cached copy of Cont.r64out, so the button label and Input3's enabled state are only
	 * rewritten when the container's value flips.
	 */
	public boolean isr64out = false;
	public GUIColours colours;
	/**
	 * Last value synced between Input3 and the colours widget, used to tell which of the two the
	 * user just changed.
	 */
	public long inputvalue = 0;

	public GUIContainer64Compare(InventoryPlayer invPlayer, TileEntity entity) {
		super(new Container64Compare(invPlayer, entity),
				"textures/gui/r64compare.png");
		field_146999_f = 235;
		field_147000_g = 200;
	}

	// Vertical offset of the second comparison row
	private int comp2pos = -5;

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		update = new GuiButton(1, field_147003_i + 54 + 40 + 80, field_147009_r + 30
				+ 16 + 4 + 20 * 0 + -40, 50, 20, "Update");
		field_146292_n.add(update);

		// Row one's mode buttons sit 22 px apart from x 10 at y offset 32 (30+16+4+22-40);
		// GetToolTip and the highlight drawn in func_146979_b use the same pitch and y, so they
		// must change together.
		field_146292_n.add(new GuiButton(2, field_147003_i + 10, field_147009_r + 30 + 16 + 4 + 22
				* 1 + -40, 20, 20, "=="));
		field_146292_n.add(new GuiButton(3, field_147003_i + 10 + 22, field_147009_r + 30 + 16 + 4
				+ 22 * 1 + -40, 20, 20, ">"));
		field_146292_n.add(new GuiButton(4, field_147003_i + 10 + 22 + 22, field_147009_r + 30
				+ 16 + 4 + 22 * 1 + -40, 20, 20, ">="));
		field_146292_n.add(new GuiButton(5, field_147003_i + 10 + 22 + 22 + 22, field_147009_r
				+ 30 + 16 + 4 + 22 * 1 + -40, 20, 20, "<"));
		field_146292_n.add(new GuiButton(6, field_147003_i + 10 + 22 + 22 + 22 + 22,
				field_147009_r + 30 + 16 + 4 + 22 * 1 + -40, 20, 20, "<="));
		field_146292_n.add(new GuiButton(7, field_147003_i + 10 + 22 + 22 + 22 + 22 + 22,
				field_147009_r + 30 + 16 + 4 + 22 * 1 + -40, 20, 20, "!="));

		// Row two is shifted by comp2pos, so its mode buttons land at y 83 (88-5), the same y that
		// GetToolTip tests with 88+comp2pos.
		update2 = new GuiButton(8, field_147003_i + 54 + 40 + 80, field_147009_r + 30
				+ 16 + 4 + 22 + 20 + 14 - 40 + comp2pos, 50, 20, "Update");
		field_146292_n.add(update2);
		// OFF takes the first slot of row two, giving it seven buttons against row one's six.
		field_146292_n.add(new GuiButton(9, field_147003_i + 10, field_147009_r + 30 + 16 + 4 + 22
				+ 22 + 20 + 14 - 40 + comp2pos, 20, 20, "OFF"));
		field_146292_n.add(new GuiButton(10, field_147003_i + 10 + 22, field_147009_r + 30 + 16
				+ 4 + 22 + 22 + 20 + 14 - 40 + comp2pos, 20, 20, "=="));
		field_146292_n.add(new GuiButton(11, field_147003_i + 10 + 22 + 22, field_147009_r + 30
				+ 16 + 4 + 22 + 22 + 20 + 14 - 40 + comp2pos, 20, 20, ">"));
		field_146292_n.add(new GuiButton(12, field_147003_i + 10 + 22 + 22 + 22, field_147009_r
				+ 30 + 16 + 4 + 22 + 22 + 20 + 14 - 40 + comp2pos, 20, 20, ">="));
		field_146292_n.add(new GuiButton(13, field_147003_i + 10 + 22 + 22 + 22 + 22,
				field_147009_r + 30 + 16 + 4 + 22 + 22 + 20 + 14 - 40 + comp2pos, 20,
				20, "<"));
		field_146292_n.add(new GuiButton(14, field_147003_i + 10 + 22 + 22 + 22 + 22 + 22,
				field_147009_r + 30 + 16 + 4 + 22 + 22 + 20 + 14 - 40 + comp2pos, 20,
				20, "<="));
		field_146292_n.add(new GuiButton(15, field_147003_i + 10 + 22 + 22 + 22 + 22 + 22
				+ 22, field_147009_r + 30 + 16 + 4 + 22 + 22 + 20 + 14 - 40 + comp2pos,
				20, 20, "!="));

		Input = new GuiNumberField(field_146289_q, 10, 27 - 16, 160, 18,
				"Compare To");
		Input.func_146195_b(true);
		mcguiList.add(Input);
		Input2 = new GuiNumberField(field_146289_q, 10, 83 - 16 + comp2pos, 160,
				18, "Compare To 2");
		mcguiList.add(Input2);
		Input3 = new GuiNumberField(field_146289_q, 10, 189 - 16, 160, 18,
				"Out Value");
		mcguiList.add(Input3);
		// Input3 starts disabled and is only enabled once func_146979_b sees Cont.r64out set.
		Input3.func_146184_c(false);
		update3 = new GuiButton(16, field_147003_i + 54 + 40 + 80, field_147009_r + 30
				+ 16 + 4 + 22 + 20 + 14 - 40 + 56 + 22 + 14 + 14, 50, 20,
				"Update");
		field_146292_n.add(update3);
		r64out = new GuiButton(17, field_147003_i + 10, field_147009_r + 30 + 17 + 4 + 22
				+ 20 + 14 - 40 + 56, 100, 20, "Redstone Signal");
		field_146292_n.add(r64out);

		// Fields start at "0" until func_146979_b copies in the container's values when its diff
		// flags are raised.
		Input.func_146180_a("0");
		Input2.func_146180_a("0");
		Input3.func_146180_a("0");

		// The colours widget is tied to Input3 only through the colours code in func_146979_b.
		colours = new GUIColours(this, 10, 163);
	}

	@Override
	protected void func_146284_a(GuiButton guibutton) {
		Container64Compare Cont = (Container64Compare) Container;

		// The three Update buttons send the parsed field value with tag byte 0, 1 or 2 for compare
		// value, second compare value and output value.
		switch (guibutton.field_146127_k) {
		case 1:
			long value = MCICraft.StringToLong(Input.func_146179_b());
			PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord,
					value, (byte) 0);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			// Mode buttons send their id minus 2: row one (ids 2-7) gives 0-5 in the order of cm,
			// row two (ids 9-15, OFF first) gives 7-13; for example, row two's ">=" is id 12 and
			// sends 10.
			PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord,
					(short) (byte) (guibutton.field_146127_k - 2));
			break;
		case 8:
			long value2 = MCICraft.StringToLong(Input2.func_146179_b());
			PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord,
					value2, (byte) 1);
			break;
		case 16:
			long value3 = MCICraft.StringToLong(Input3.func_146179_b());
			PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord,
					value3, (byte) 2);
			break;
		case 17:
			PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord,
					(short) (byte) guibutton.field_146127_k);
			break;
		}

	}

	static final String[] cm = { "== (Equal To)", "> (Greater Then)",
			">= (Greater or Equal To)", "< (Less Then)",
			"<= (Less Then or Equal To)", "!= (Not Equal)" };

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		super.func_146979_b(mouseX, mouseY);
		Container64Compare Cont = (Container64Compare) Container;
		// Each diff flag is cleared after copying, so a new container value lands in its field
		// once and later frames don't overwrite what the user types.
		if (Cont.diffCV) {
			Input.func_146180_a("" + Cont.comparevalue);
			Cont.diffCV = false;
		}

		if (Cont.diffCV2) {
			Input2.func_146180_a("" + Cont.comparevalue2);
			Cont.diffCV2 = false;
		}

		if (Cont.diffOV) {
			Input3.func_146180_a("" + Cont.outvalue);
			Cont.diffOV = false;
		}

		long v = MCICraft.StringToLong(Input.func_146179_b());
		// This reads as (v != comparevalue) != flag, so the flag is only written when it disagrees
		// and ends up true exactly while the typed text differs from the stored value.
		if (v != Cont.comparevalue != update.field_146124_l) {
			update.field_146124_l = v != Cont.comparevalue;
		}

		v = MCICraft.StringToLong(Input2.func_146179_b());
		if (v != Cont.comparevalue2 != update2.field_146124_l) {
			update2.field_146124_l = v != Cont.comparevalue2;
		}

		// A comparemode2 of -1 disables Input2 and clears update2's flag; this runs only when the
		// field's enabled state disagrees with the mode, so it does not undo the check above on
		// every frame.
		if ((Cont.comparemode2 != -1) != Input2.getEnabled()) {
			Input2.func_146184_c(Cont.comparemode2 != -1);
			update2.field_146124_l = Cont.comparemode2 != -1;
		}

		if (isr64out != Cont.r64out) {
			isr64out = Cont.r64out;
			if (isr64out)
				r64out.field_146126_j = "R64 Signal";
			else
				r64out.field_146126_j = "Redstone Signal";

			Input3.func_146184_c(isr64out);
		}

		v = MCICraft.StringToLong(Input3.func_146179_b());
		if (v != Cont.outvalue != update3.field_146124_l)
			update3.field_146124_l = v != Cont.outvalue;

		// Without R64 output the output Update is forced off whatever Input3 holds.
		if (!isr64out)
			update3.field_146124_l = false;

		// Colours Code
		long iv = MCICraft.StringToLong(Input3.func_146179_b());
		// When Input3's text changes, the new value is pushed into the colours widget.
		if (iv != inputvalue) {
			inputvalue = iv;
			colours.setColours(iv);
		}

		// Reading the widget back: if the user changed the colours, its value differs from
		// inputvalue and is written into Input3, which matches on the next frame.
		iv = colours.getColours();
		if (iv != inputvalue) {
			inputvalue = iv;
			Input3.func_146180_a("" + iv);
		}

		this.drawString(10, 111, "Output Mode:", 4210752);
		this.drawString(10, 151, "R64 Output Value:", 4210752);

		ResetColour();
		BeginBlend();
		field_146297_k.field_71446_o.func_110577_a(texture);

		int x = 10;
		int y = 31;

		// Draws a 22x22 highlight from texture position (1,233) at x 9+22*comparemode; comparemode
		// 2 gives 53, one pixel left of the ">=" button at 54.
		func_73729_b(x + 22 * Cont.comparemode - 1, y, 1, 233, 22, 22);

		y = 87;

		// The +1 skips row two's OFF slot, so comparemode2 -1 draws at x 9 over OFF and 0 over
		// "==".
		func_73729_b(x + 22 * (Cont.comparemode2 + 1) - 1, y
				+ comp2pos, 1, 233, 22, 22);

		field_146297_k.field_71446_o.func_110577_a(blockstexture);
		drawElements();

		EndBlend();

		GUIRenderEnd();
	}

	/**
	 * Index 0, "Disable", is only reachable through row two, which has the OFF button.
	 */
	static public String[] names = { "Disable", "Equal To", "Greater Than",
			"Greater or Equal To", "Less Than", "Less Than or Equal To",
			"Not Equal" };

	@Override
	public String GetToolTip() {
		int x = 10;
		int y = 32;
		// Row one has no OFF button, so the loop runs one short and shifts by one: hovering its
		// first button (i 0) returns names[1], "Equal To".
		for (int i = 0; i < names.length - 1; i++) {
			if (MouseInArea(x + 22 * i, y, 20, 20)) {
				return names[i + 1];
			}

		}

		x = 10;
		y = 88 + comp2pos;
		// Row two uses the whole array, so hovering OFF at i 0 returns "Disable".
		for (int i = 0; i < names.length; i++) {
			if (MouseInArea(x + 22 * i, y, 20, 20)) {
				return names[i];
			}

		}
		return super.GetToolTip();
	}
}
