// Stand-in for Minecraft's RenderItem: the item renderer screens draw stacks with.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

public class RenderItem {
	public float field_77023_b;

	/** Draws the stack's icon (nothing is drawn here). */
	public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
	}

	/** Draws the stack size, or the given text, over a stack's icon. */
	public void func_94148_a(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y, String text) {
		// There is no damage bar here, unlike Minecraft.
		if (stack != null && (text != null || stack.field_77994_a > 1))
			font.func_78261_a(text != null ? text : String.valueOf(stack.field_77994_a), x + 17, y + 9, 16777215);
	}
}
