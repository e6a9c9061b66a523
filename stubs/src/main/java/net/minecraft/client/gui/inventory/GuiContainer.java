// Stand-in for Minecraft's GuiContainer: a screen showing a container in a window centred on the
// screen. Opening it makes the container the client player's open container; closing gives the
// player back its inventory container.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import org.lwjgl.opengl.GL11;

public abstract class GuiContainer extends GuiScreen {
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	public Container field_147002_h;
	protected int field_147003_i;
	protected int field_147009_r;

	public GuiContainer(Container container) {
		field_147002_h = container;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
		field_147003_i = (field_146294_l - field_146999_f) / 2;
		field_147009_r = (field_146295_m - field_147000_g) / 2;
	}

	/** Background, then buttons, then the foreground in window coordinates. */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_146276_q_();
		func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		GL11.glPushMatrix();
		GL11.glTranslatef(field_147003_i, field_147009_r, 0.0F);
		func_146979_b(mouseX, mouseY);
		GL11.glPopMatrix();
	}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	protected void func_146979_b(int mouseX, int mouseY) {
	}

	/** Escape closes the container and the screen. */
	@Override
	protected void func_73869_a(char c, int key) {
		// Only Escape closes the screen here. Minecraft's inventory key also closes it.
		if (key == 1)
			field_146297_k.field_71439_g.func_71053_j();
	}

	@Override
	public void func_146281_b() {
		EntityPlayer player = field_146297_k.field_71439_g;
		field_147002_h.func_75134_a(player);
		player.field_71070_bA = player.field_71069_bz;
	}
}
