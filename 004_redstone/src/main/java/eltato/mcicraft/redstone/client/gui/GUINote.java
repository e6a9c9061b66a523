/*
 * One 18 by 18 note slot in the music screen. It draws its note, shows the note number as a
 * tooltip, and on a click either clears itself or selects its id as the current note. A note of -1
 * means empty.
 */
package eltato.mcicraft.redstone.client.gui;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.base.client.gui.GUIElement;

public class GUINote extends GUIElement {
	
	private byte id;
	private int note = -1;
	
	public GUINote(GUIContainerBase GUI, int X, int Y, byte cid) {
		super(GUI, X, Y, 18, 18);
		id=cid;
	}
	
	/**
	 * Gives a vertical texture offset for each note value; with 25 entries, drawing indexes it
	 * with notes 0 to 24.
	 */
	public final static byte notecol[] = {17,0,17,0,17,0,0,17,0,17,0,0,17,0,17,0,17,0,0,17,0,17,0,0,17};
	
	@Override
	public void draw() {
		gui.field_146297_k.field_71446_o.func_110577_a(gui.texture);
		if (note > -1) {
			gui.func_73729_b(getX()+1,getY()+1,236, 39 + notecol[note],16,16);
			// Each label glyph is 11 pixels wide with 23 per texture row, so notes above 22 use
			// the row 7 pixels lower; for example, note 24 takes column 1 of that row.
			gui.func_73729_b(getX()+3,getY()+5,0 + 11 * (note % 23), 169 + ((note > 22) ? 7 : 0),11,7);
		}
		gui.field_146297_k.field_71446_o.func_110577_a(GUIContainerBase.blockstexture);
	}
	
	public void updateNote(int n) {
		note = n;
	}
	
	@Override
	public String getToolTip() {
		if (isMouseInArea() && note != -1)
			return ""+note;
		return "";
	}
	
	@Override
	public void onMouseClick(int x, int y, int b) {
		if (!isMouseInArea()) return;
		
		// Both branches cast gui to GUIContainer64Music, so this element works only on that
		// screen. A left click on the selected slot deselects it by setting currNote to -1.
		if (b == 1) {
			note = -1; // Right Click
			((GUIContainer64Music)gui).noteChanged = true;
		} else {
			if (((GUIContainer64Music)gui).currNote == id) // Left Click
				((GUIContainer64Music)gui).currNote = -1;
			else
				((GUIContainer64Music)gui).currNote = id;
		}
	}
	
	public int getNote() {
		return note;
	}

}
