// Stand-in for Minecraft's FontRenderer: 6 pixels a character. It draws nothing but keeps the
// strings drawn in the current frame, so a run can read what a screen shows.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	/** The strings drawn since the frame began (GuiScreen.func_146276_q_ starts a frame). */
	public final List<String> drawn = new ArrayList<String>();

	public int func_78256_a(String text) {
		return text == null ? 0 : text.length() * 6;
	}

	/** Returns the x where the string ends. */
	public int func_78276_b(String text, int x, int y, int colour) {
		if (text != null && text.length() > 0)
			drawn.add(text);
		return x + func_78256_a(text);
	}

	public int func_78261_a(String text, int x, int y, int colour) {
		return func_78276_b(text, x, y, colour);
	}
}
