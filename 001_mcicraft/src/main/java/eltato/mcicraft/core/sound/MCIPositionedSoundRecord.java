package eltato.mcicraft.core.sound;

import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

/** A sound heard everywhere at the given volume and pitch (the game's own GUI sound has a fixed volume). */
public class MCIPositionedSoundRecord extends PositionedSoundRecord {

	public MCIPositionedSoundRecord(ResourceLocation sound, float volume, float pitch) {
		// With attenuation NONE the volume does not fall off with distance, so the 0,0,0 position
		// has no effect. The sound does not repeat.
		super(sound, volume, pitch, false, 0, ISound.AttenuationType.NONE, 0.0F, 0.0F, 0.0F);
	}

	/**
	 * A plain factory for the constructor.
	 */
	public static MCIPositionedSoundRecord getSound(ResourceLocation sound, float volume, float pitch) {
		return new MCIPositionedSoundRecord(sound, volume, pitch);
	}
}
