// Stand-in for Minecraft's Gui: the drawing base of screens and widgets. The quads go nowhere:
// there is no GL context.
package net.minecraft.client.gui;

import net.minecraft.util.IIcon;

public class Gui {
	protected float field_73735_i;

	public void func_73729_b(int x, int y, int u, int v, int width, int height) {
	}

	public void func_94065_a(int x, int y, IIcon icon, int width, int height) {
	}

	protected void func_73733_a(int left, int top, int right, int bottom, int startColour, int endColour) {
	}
}
