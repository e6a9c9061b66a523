// Stand-in for Minecraft's GuiScreen: a screen with buttons, driven by calls instead of a window.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;

public class GuiScreen extends Gui {
	protected static RenderItem field_146296_j = new RenderItem();
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	protected List field_146292_n = new ArrayList();
	protected List field_146293_o = new ArrayList();
	protected FontRenderer field_146289_q;
	/** The system clipboard, kept in the process. */
	private static String clipboard = "";

	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public static String func_146277_j() {
		return clipboard;
	}

	public static void func_146275_d(String text) {
		clipboard = text;
	}

	public void func_73866_w_() {
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (int i = 0; i < field_146292_n.size(); i++)
			((GuiButton) field_146292_n.get(i)).func_146112_a(field_146297_k, mouseX, mouseY);
		for (int i = 0; i < field_146293_o.size(); i++)
			((GuiLabel) field_146293_o.get(i)).func_146159_a(field_146297_k, mouseX, mouseY);
	}

	/** Covers the screen, so what was drawn before no longer shows: the font's record starts over. */
	public void func_146276_q_() {
		field_146289_q.drawn.clear();
	}

	/** The stand-in's input: a mouse click (press, then release) at screen coordinates, as the window delivers it. */
	public void click(int mouseX, int mouseY, int button) {
		func_73864_a(mouseX, mouseY, button);
		func_146286_b(mouseX, mouseY, button);
	}

	/** The stand-in's input: a key press, as the window delivers it. */
	public void type(char c, int key) {
		func_73869_a(c, key);
	}

	/** A left click presses the buttons under the mouse. */
	protected void func_73864_a(int mouseX, int mouseY, int button) {
		if (button != 0)
			return;
		for (int i = 0; i < field_146292_n.size(); i++) {
			GuiButton b = (GuiButton) field_146292_n.get(i);
			if (b.func_146116_c(field_146297_k, mouseX, mouseY)) {
				b.func_146113_a(field_146297_k.func_147118_V());
				func_146284_a(b);
			}
		}
	}

	/** The mouse moved (button -1) or a button was released. */
	protected void func_146286_b(int mouseX, int mouseY, int button) {
	}

	protected void func_146273_a(int mouseX, int mouseY, int button, long timeSinceClick) {
	}

	/** Escape closes the screen. */
	protected void func_73869_a(char c, int key) {
		if (key == 1)
			field_146297_k.func_147108_a(null);
	}

	protected void func_146284_a(GuiButton button) {
	}

	public void func_73876_c() {
	}

	public void func_146281_b() {
	}
}
