// Stand-in for Minecraft's SoundHandler: plays nothing, but records every sound it is asked to
// play as "name volume pitch".
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
	public final List<String> played = new ArrayList<String>();

	public void func_147682_a(ISound sound) {
		played.add(sound.func_147650_b().func_110623_a() + " " + sound.func_147653_e() + " " + sound.func_147655_f());
	}
}
