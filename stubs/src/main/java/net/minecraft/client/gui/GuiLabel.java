// Stand-in for Minecraft's GuiLabel. No screen here adds label lines, so a label draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiLabel extends Gui {
	public void func_146159_a(Minecraft mc, int mouseX, int mouseY) {
	}
}
