// Stand-in for Forge's NoteBlockEvent: posted on the event bus before a note is played; handlers
// may cancel it or change its instrument and note.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.world.World;

public class NoteBlockEvent extends Event {

	private int noteId;

	/**
	 * Ignores world, position and meta, which Forge's event keeps.
	 */
	protected NoteBlockEvent(World world, int x, int y, int z, int meta, int note) {
		noteId = note;
	}

	public int getVanillaNoteId() {
		return noteId;
	}

	public static class Play extends NoteBlockEvent {
		public Instrument instrument;

		public Play(World world, int x, int y, int z, int meta, int note, int instrument) {
			super(world, x, y, z, meta, note);
			this.instrument = Instrument.values()[instrument % 5];
		}
	}

	public static enum Instrument {
		PIANO, BASSDRUM, SNARE, CLICKS, BASSGUITAR
	}
}
