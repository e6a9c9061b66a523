/*
 * Builds twelve note slots in a row, 18 pixels apart, and converts between them and one long that
 * packs 5 bits per note.
 */
package eltato.mcicraft.redstone.client.gui;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;

public class GUINotes {

	private long music = 0;
	
	public GUINotes(GUIContainerBase GUI, int X, int Y, long mus) {
		music = mus;
		for (byte i = 0; i < 12; i++) {
			notes[i] = new GUINote(GUI,X+i*18,Y,i);
			GUI.addElement(notes[i]);
		}
		updateNotes();
	}
	
	/**
	 * Initialised before the constructor body runs, even though it is declared after it.
	 */
	public GUINote notes[] = new GUINote[12];
	
	// Each note is stored in 5 bits, offset by one so that 0 means no note
	public void updateNotes() {
		for (byte i = 0; i < 12; i++) {
			notes[i].updateNote((int)(MCICraft.shr(music, 5*i) & 31L)-1);
		}
	}
	
	public void setMusic(long nd) {
		if (nd == music) return;
		music = nd;
		updateNotes();
	}
	
	public long getMusic() {
		long value = 0;
		for (byte i = 0; i < 12; i++) {
			// Stores note+1 so that an empty slot (-1) packs as 0; for example, note 4 in slot 2
			// becomes 5 in bits 10 to 14.
			value += MCICraft.shl(notes[i].getNote()+1, 5*i);
		}
		return value;
	}
	
}
