// Stand-in for Minecraft's GuiTextField: a one-line text box that a click focuses and keys edit.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
	public final FontRenderer field_146211_a;
	public int field_146209_f;
	public int field_146210_g;
	public int field_146218_h;
	public int field_146219_i;
	public String field_146216_j = "";
	public int field_146217_k = 32;
	public int field_146214_l;
	public int field_146224_r;
	public boolean field_146213_o;
	public boolean field_146226_p = true;
	public boolean field_146220_v = true;

	public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
		field_146211_a = font;
		field_146209_f = x;
		field_146210_g = y;
		field_146218_h = width;
		field_146219_i = height;
	}

	public String func_146179_b() {
		return field_146216_j;
	}

	public void func_146180_a(String text) {
		field_146216_j = text.length() > field_146217_k ? text.substring(0, field_146217_k) : text;
		field_146224_r = field_146216_j.length();
	}

	/** Inserts at the cursor as much as the length limit leaves room for. */
	public void func_146191_b(String text) {
		int room = field_146217_k - field_146216_j.length();
		if (text.length() > room)
			text = text.substring(0, Math.max(0, room));
		field_146216_j = field_146216_j.substring(0, field_146224_r) + text + field_146216_j.substring(field_146224_r);
		field_146224_r += text.length();
	}

	/** Returns whether the focused box took the key: edit and cursor keys, or a printable character. */
	public boolean func_146201_a(char c, int key) {
		if (!field_146213_o)
			return false;
		String t = field_146216_j;
		int cur = field_146224_r;
		// This box has no selection or clipboard keys, while Minecraft's box handles Ctrl with A,
		// C, V and X.
		switch (key) {
		case 14: // backspace
			if (field_146226_p && cur > 0) {
				field_146216_j = t.substring(0, cur - 1) + t.substring(cur);
				field_146224_r--;
			}
			return true;
		case 211: // delete
			if (field_146226_p && cur < t.length())
				field_146216_j = t.substring(0, cur) + t.substring(cur + 1);
			return true;
		case 199: // home
			field_146224_r = 0;
			return true;
		case 207: // end
			field_146224_r = t.length();
			return true;
		case 203: // left
			field_146224_r = Math.max(0, cur - 1);
			return true;
		case 205: // right
			field_146224_r = Math.min(t.length(), cur + 1);
			return true;
		}
		if (c < ' ' || c == 127 || c == '\u00a7')
			return false;
		if (field_146226_p)
			func_146191_b(Character.toString(c));
		return true;
	}

	/** A click inside the box focuses it; a click elsewhere unfocuses it. */
	public void func_146192_a(int mouseX, int mouseY, int button) {
		// The cursor stays where it was here. Minecraft moves it to where a left click lands.
		func_146195_b(mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h && mouseY >= field_146210_g
				&& mouseY < field_146210_g + field_146219_i);
	}

	public void func_146195_b(boolean focused) {
		if (focused && !field_146213_o)
			field_146214_l = 0;
		field_146213_o = focused;
	}

	public void func_146184_c(boolean enabled) {
		field_146226_p = enabled;
	}

	public void func_146189_e(boolean visible) {
		field_146220_v = visible;
	}

	public void func_146178_a() {
		field_146214_l++;
	}

	public void func_146194_f() {
		if (field_146220_v)
			field_146211_a.func_78261_a(field_146216_j, field_146209_f + 4, field_146210_g + (field_146219_i - 8) / 2,
					field_146226_p ? 14737632 : 7368816);
	}
}
