// Stand-in for Minecraft's PositionedSoundRecord: a sound at a place, or heard everywhere.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/**
 * Keeps the sound, volume, pitch, attenuation and position, but ignores the repeat and delay
 * arguments, which Minecraft's record keeps.
 */
public class PositionedSoundRecord implements ISound {
	protected final ResourceLocation field_147664_a;
	protected float field_147662_b;
	protected float field_147663_c;
	protected float field_147660_d, field_147661_e, field_147658_f;
	protected ISound.AttenuationType field_147666_i;

	public PositionedSoundRecord(ResourceLocation sound, float volume, float pitch, boolean repeat, int delay,
			ISound.AttenuationType attenuation, float x, float y, float z) {
		field_147664_a = sound;
		field_147662_b = volume;
		field_147663_c = pitch;
		field_147666_i = attenuation;
		field_147660_d = x;
		field_147661_e = y;
		field_147658_f = z;
	}

	public static PositionedSoundRecord func_147674_a(ResourceLocation sound, float pitch) {
		return new PositionedSoundRecord(sound, 0.25F, pitch, false, 0, ISound.AttenuationType.NONE, 0.0F, 0.0F, 0.0F);
	}

	public ResourceLocation func_147650_b() {
		return field_147664_a;
	}

	public float func_147653_e() {
		return field_147662_b;
	}

	public float func_147655_f() {
		return field_147663_c;
	}
}
