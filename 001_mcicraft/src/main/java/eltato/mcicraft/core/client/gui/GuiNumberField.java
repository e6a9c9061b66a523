package eltato.mcicraft.core.client.gui;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;

/**
 * A text field for numbers: it takes digits and '-' besides the editing keys, and shows its hint
 * dString while empty. GuiTextField has no getter for enabled, so the last setting is kept here.
 */
public class GuiNumberField extends GuiTextField {
	public String dString;
	protected boolean enabled = true;

	public GuiNumberField(FontRenderer fontRenderer, int x, int y, int width, int height, String hint) {
		super(fontRenderer, x, y, width, height);
		dString = hint;
	}

	@Override
	public void func_146184_c(boolean enabled) {
		super.func_146184_c(enabled);
		this.enabled = enabled;
	}

	public boolean getEnabled() {
		return enabled;
	}

	@Override
	public boolean func_146201_a(char c, int key) {
		// Printable characters other than digits and '-' are refused; control keys pass.
		if (c >= ' ' && c != 127 && (c < '0' || c > '9') && c != '-')
			return false;
		return super.func_146201_a(c, key);
	}

	@Override
	public void func_146194_f() {
		super.func_146194_f();
		// The hint is drawn in grey only while the field is empty, and centred vertically: a
		// height of 18 puts it 5 pixels down.
		if (field_146220_v && func_146179_b().length() == 0)
			field_146211_a.func_78276_b(dString, field_146209_f + 4, field_146210_g + (field_146219_i - 8) / 2, 7368816);
	}
}
