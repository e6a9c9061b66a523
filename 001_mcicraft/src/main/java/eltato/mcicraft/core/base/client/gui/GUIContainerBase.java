/*
 * Client-side base screen for a ContainerBase. It draws the container's background texture and
 * offers helpers for fill bars, flat rectangles, strings and tooltips. Mouse, drag, key, button
 * and tick events are passed on to a list of GUIElement objects and to the text fields kept in
 * mcguiList. drawInventory chooses between the standard container drawing and input, which include
 * slots, and drawScreen2 with a manual left-click path, which leave slots out. Initalize runs once
 * before the first update tick, and GUIRenderEnd can end a frame by showing the first non-empty
 * element tooltip.
 */
package eltato.mcicraft.core.base.client.gui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiLabel;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.client.gui.GuiNumberField;

public class GUIContainerBase extends GuiContainer {
	public ResourceLocation texture;
	/**
	 * Shared by all instances and created by the first constructor call.
	 */
	public static ResourceLocation windowtex = null;
	public static final ResourceLocation blockstexture = TextureMap.field_110575_b;
	public TileEntity Tile;
	public ContainerBase Container;
	/**
	 * Mouse position relative to the GUI's top-left corner, refreshed each frame in func_73863_a;
	 * -1 until the first frame.
	 */
	public int MouseX = -1;
	public int MouseY = -1;

	protected List elementList = new ArrayList();
	/**
	 * Holds vanilla GUI parts; only GuiTextField entries get clicks, keys, ticks and drawing from
	 * this class.
	 */
	protected List mcguiList = new ArrayList();

	private boolean initalized = false;
	protected boolean drawInventory = true;
	
	/**
	 * True only while a right click is passing a button to func_146284_a, so handlers can tell the
	 * two kinds of click apart.
	 */
	protected boolean wasRightClick = false;
	
	/**
	 * When true, vanilla key handling is skipped and only key code 1 closes the screen; text
	 * fields still receive keys.
	 */
	protected boolean noSuperkeyTyped = false;

	public GUIContainerBase(ContainerBase Container, String TextureFilename) {
		super(Container);
		Tile = Container.Tile;

		if (windowtex == null)
			windowtex = new ResourceLocation("mcicraft",
					"textures/gui/windowtex.png");

		texture = new ResourceLocation("mcicraft", TextureFilename);

		this.Container = Container;

		// Default GUI size of 176 by 165 pixels.
		field_146999_f = 176;
		field_147000_g = 165;
		
		// Marks the shared container as client-side, so its change pass does nothing on this copy.
		this.Container.clientside = true;
	}
	
	
	/**
	 * Draws a w by h quad from the texture region at u, v of size u2 by v2, stretching the region
	 * to fit; 0.00390625 is 1/256, turning pixel positions into coordinates on a 256-pixel
	 * texture. For example, w 32 with u2 16 doubles the width.
	 */
	public void drawTexturedModalRectStretch(int x, int y, int w, int h, int u, int v, int u2, int v2)
    {
        float uScale = 0.00390625F;
        float vScale = 0.00390625F;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x + 0, y + h, this.field_73735_i, (u + 0) * uScale, (v + v2) * vScale);
        tessellator.func_78374_a(x + w, y + h, this.field_73735_i, (u + u2) * uScale, (v + v2) * vScale);
        tessellator.func_78374_a(x + w, y + 0, this.field_73735_i, (u + u2) * uScale, (v + 0) * vScale);
        tessellator.func_78374_a(x + 0, y + 0, this.field_73735_i, (u + 0) * uScale, (v + 0) * vScale);
        tessellator.func_78381_a();
    }
	

	public void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		
		// Binds this screen's texture and copies its top-left region, as large as the GUI, to the
		// GUI's corner.
		this.field_146297_k.field_71446_o.func_110577_a(texture);
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);

    }

	/**
	 * Foreground layer hook, drawn by drawScreen2 after the background.
	 */
	protected void drawGuiContainerForegroundLayer2(int mouseX,
			int mouseY) {
	}

	public void DrawLiquidBars(int x, int y, int h, float percent, IIcon icon) {

		if (icon == null) {
			return;
		}

		this.field_146297_k.field_71446_o.func_110577_a(blockstexture);

		// Bars fill upward: y becomes the top of the bottom 16-pixel tile and h the filled height.
		// Example: h 50 at 0.5 gives 25, one full tile at y+34 and a 9-pixel piece at y+25,
		// covering y+25 to y+50.
		y = y + h - 16;
		h = (int) (h * percent);

		float hd = h / 16.0f;
		int Count = (int) hd;
		int Lasth = h - Count * 16;

		for (int c = 0; c < Count; c++) {
			this.func_94065_a(x, y - c * 16, icon, 16, 16);
		}

		if (Lasth > 0) {
			// The partial tile sits above the full ones, shifted down by its missing height.
			this.func_94065_a(x, y - Count * 16 + (16 - Lasth), icon, 16, Lasth);
		}
	}

	public void DrawLiquidBars(int x, int y, int w, int h, float percent,
			int u, int v) {
		y = y + h - 16;
		h = (int) (h * percent);

		float hd = h / 16.0f;
		int Count = (int) hd;
		int Lasth = h - Count * 16;

		for (int c = 0; c < Count; c++) {
			func_73729_b(x, y - c * 16, u, v, w, 16);
		}

		// The partial piece takes the bottom Lasth rows of the 16-row source by moving v down by
		// the same amount.
		if (Lasth > 0)
			func_73729_b(x, y - Count * 16 + (16 - Lasth), u, v + (16 - Lasth),
					w, Lasth);
	}

	public void DrawLiquidBars(int x, int y, int w, int h, float percent,
			byte R, byte G, byte B) {
		// Fills from the bottom: h 40 at 0.25 gives a 10-pixel rectangle from y+30 to y+40.
		int hp = (int) (h * percent);
		y = y + (h - hp);
		drawRect(x, y, x + w, y + hp, R, G, B);
	}

	public static void drawRect(int x1, int y1, int x2, int y2, byte R, byte G,
			byte B) {
		int temp;

		// The swaps put the larger values in x1 and y1, so the same quad is drawn whichever
		// corners were passed.
		if (x1 < x2) {
			temp = x1;
			x1 = x2;
			x2 = temp;
		}

		if (y1 < y2) {
			temp = y1;
			y1 = y2;
			y2 = temp;
		}

		// Masking reads each byte as 0 to 255, so (byte) -1 gives full intensity.
		float red = (R & 0xFF) / 255F;
		float green = (G & 0xFF) / 255F;
		float blue = (B & 0xFF) / 255F;
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glEnable(GL11.GL_BLEND);
		// Texturing is off for the flat fill and switched back on afterwards; blending is left
		// disabled whatever it was before.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_148821_a(770, 771, 1, 0);
		GL11.glColor4f(red, green, blue, 1.0F);
		tessellator.func_78382_b();
		tessellator.func_78377_a(x1, y2, 0);
		tessellator.func_78377_a(x2, y2, 0);
		tessellator.func_78377_a(x2, y1, 0);
		tessellator.func_78377_a(x1, y1, 0);
		tessellator.func_78381_a();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
	}

	public void drawScreen2(int mouseX, int mouseY, float partialTicks) {
		// Draws the default background, the custom background layer, the foreground shifted to the
		// GUI origin, then buttons and labels; slots and held items are not drawn.
		this.func_146276_q_();

		this.func_146976_a(partialTicks, mouseX, mouseY);

		GL11.glPushMatrix();
		GL11.glTranslatef(this.field_147003_i, this.field_147009_r, 0.0F);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.drawGuiContainerForegroundLayer2(mouseX, mouseY);
		GL11.glPopMatrix();
		int i;

		for (i = 0; i < this.field_146292_n.size(); ++i) {
			((GuiButton) this.field_146292_n.get(i)).func_146112_a(
					this.field_146297_k, mouseX, mouseY);
		}

		for (i = 0; i < this.field_146293_o.size(); ++i) {
			((GuiLabel) this.field_146293_o.get(i)).func_146159_a(
					this.field_146297_k, mouseX, mouseY);
		}

	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		MouseX = mouseX - this.field_147003_i;
		MouseY = mouseY - this.field_147009_r;

		// drawInventory picks the vanilla container render, which includes slots, or drawScreen2
		// without them.
		if (drawInventory) {
			super.func_73863_a(mouseX, mouseY, partialTicks);
		} else {
			drawScreen2(mouseX, mouseY, partialTicks);
		}

	}
	
	
	/**
     * Draws a List of strings as a tooltip. Every entry is drawn on a seperate line.
     */
    protected void drawHoveringText2(List lines, int x, int y, FontRenderer font)
    {
        if (!lines.isEmpty())
        {
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            int maxWidth = 0;
            
            Iterator iterator = lines.iterator();
            String s;
            
            while (iterator.hasNext())
            {
                s = (String)iterator.next();
                int width = font.func_78256_a(s);
                if (width > maxWidth)
                {
                    maxWidth = width;
                }
            }

            // The box starts 12 pixels right of and above the point; one line is 8 high and each
            // extra line adds 10, plus 2 once, so three lines give 8 + 2 + 20 = 30.
            int tipX = x + 12;
            int tipY = y - 12;
            int tipHeight = 8;

            if (lines.size() > 1)
            {
                tipHeight += 2 + (lines.size() - 1) * 10;
            }

            // Passing the right edge flips the box to the left of the point; passing the bottom
            // pins it 6 pixels above the screen's lower edge.
            if (tipX + maxWidth > this.field_146294_l)
            {
                tipX -= 28 + maxWidth;
            }

            if (tipY + tipHeight + 6 > this.field_146295_m)
            {
                tipY = this.field_146295_m - tipHeight - 6;
            }

            // Raising z to 300 on both the screen and the item renderer draws the tip above items;
            // both go back to 0 at the end.
            this.field_73735_i = 300.0F;
            this.field_146296_j.field_77023_b = 300.0F;
            int bgColour = -267386864;
            this.func_73733_a(tipX - 3, tipY - 4, tipX + maxWidth + 3, tipY - 3, bgColour, bgColour);
            this.func_73733_a(tipX - 3, tipY + tipHeight + 3, tipX + maxWidth + 3, tipY + tipHeight + 4, bgColour, bgColour);
            this.func_73733_a(tipX - 3, tipY - 3, tipX + maxWidth + 3, tipY + tipHeight + 3, bgColour, bgColour);
            this.func_73733_a(tipX - 4, tipY - 3, tipX - 3, tipY + tipHeight + 3, bgColour, bgColour);
            this.func_73733_a(tipX + maxWidth + 3, tipY - 3, tipX + maxWidth + 4, tipY + tipHeight + 3, bgColour, bgColour);
            int borderColour = 1347420415;
            // The mask clears each colour channel's lowest bit so the shift halves every channel
            // without spilling into the next, while the alpha byte is kept, giving a darker shade
            // for the lower border.
            int borderColour2 = (borderColour & 16711422) >> 1 | borderColour & -16777216;
            this.func_73733_a(tipX - 3, tipY - 3 + 1, tipX - 3 + 1, tipY + tipHeight + 3 - 1, borderColour, borderColour2);
            this.func_73733_a(tipX + maxWidth + 2, tipY - 3 + 1, tipX + maxWidth + 3, tipY + tipHeight + 3 - 1, borderColour, borderColour2);
            this.func_73733_a(tipX - 3, tipY - 3, tipX + maxWidth + 3, tipY - 3 + 1, borderColour, borderColour);
            this.func_73733_a(tipX - 3, tipY + tipHeight + 2, tipX + maxWidth + 3, tipY + tipHeight + 3, borderColour2, borderColour2);

            for (int i = 0; i < lines.size(); ++i)
            {
                String s1 = (String)lines.get(i);
                font.func_78261_a(s1, tipX, tipY, -1);

                // The first line gets 2 extra pixels of space below it.
                if (i == 0)
                {
                    tipY += 2;
                }

                tipY += 10;
            }

            this.field_73735_i = 0.0F;
            this.field_146296_j.field_77023_b = 0.0F;
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
        }
    }

	public void DrawToolTip(String tip) {

		if (tip == "")
			return;

		ArrayList list = new ArrayList();
		// Lines are separated by the marker <;>, and w becomes the widest line plus 10.
		String[] sa = tip.split("<;>");
		int w = 0;
		int h = 0;

		for (int i = 0; i < sa.length; i++) {
			list.add(sa[i]);
			if (this.field_146289_q.func_78256_a(sa[i]) > w)
				w = this.field_146289_q.func_78256_a(sa[i]);
		}
		w += 10;

		// If the tip would pass the screen's right edge, MouseX itself moves left by w + 10 and
		// stays there until the next frame resets it.
		if (this.field_147003_i + this.MouseX + w > this.field_146294_l)
			MouseX = MouseX - w - 10;

		drawHoveringText2(list, MouseX, MouseY, this.field_146289_q);

	}

	public boolean MouseInArea(int x, int y, int w, int h) {
		// Edges are inclusive, so the area is w + 1 by h + 1 pixels, in coordinates relative to
		// the GUI corner.
		return MouseX >= x && MouseX <= x + w && MouseY >= y && MouseY <= y + h;
	}

	public void BeginBlend() {
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GL11.glEnable(GL11.GL_BLEND);
	}

	public void EndBlend() {
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
	}

	public void ResetColour() {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	public String GetToolTip() {
		String tip = "";
		// Elements are asked in list order, and the first non-empty tip wins.
		for (int e = 0; e < elementList.size(); e++) {
			tip = ((GUIElement) elementList.get(e)).getToolTip();

			if (tip != "")
				return tip;
		}
		return "";
	}

	public void GUIRenderEnd() {
		DrawToolTip(GetToolTip());
		ResetColour();

	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		// In drawInventory mode the vanilla handler deals with slots and buttons; otherwise only
		// left clicks on buttons are handled here, with the click sound.
		if (this.drawInventory) {
			super.func_73864_a(mouseX, mouseY, mouseButton);

		} else {
			if (mouseButton == 0) {
				for (int l = 0; l < this.field_146292_n.size(); ++l) {
					GuiButton guibutton = (GuiButton) this.field_146292_n.get(l);

					if (guibutton.func_146116_c(this.field_146297_k, mouseX,
							mouseY)) {
						guibutton.func_146113_a(this.field_146297_k.func_147118_V());
						this.func_146284_a(guibutton);
					}
				}
			}

		}

		// Right click presses buttons with wasRightClick set
		if (mouseButton == 1) {
			// This runs in both modes, after any left-click handling.
			for (int l = 0; l < this.field_146292_n.size(); ++l) {
				GuiButton guibutton = (GuiButton) this.field_146292_n.get(l);

				if (guibutton.func_146116_c(this.field_146297_k, mouseX,
						mouseY)) {
					wasRightClick = true;
					guibutton.func_146113_a(this.field_146297_k.func_147118_V());
					this.func_146284_a(guibutton);
					wasRightClick = false;
				}
			}
		}

		// Elements get every click in screen coordinates, while text fields get coordinates
		// relative to the GUI corner.
		for (int e = 0; e < elementList.size(); e++) {
			((GUIElement) elementList.get(e)).onMouseClick(mouseX, mouseY,
					mouseButton);
		}

		for (int e = 0; e < mcguiList.size(); e++) {
			if (mcguiList.get(e) instanceof GuiTextField) {
				((GuiTextField) mcguiList.get(e)).func_146192_a(mouseX
						- this.field_147003_i, mouseY - this.field_147009_r,
						mouseButton);

			}
		}

	}

	@Override
	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton,
			long timeSinceLastClick) {
		super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);

		for (int e = 0; e < elementList.size(); e++) {
			((GUIElement) elementList.get(e)).onMouseClickMove(mouseX, mouseY,
					clickedMouseButton);
		}

	}

	

	public void drawElements() {
		for (int e = 0; e < elementList.size(); e++) {
			((GUIElement) elementList.get(e)).draw();
		}

		for (int e = 0; e < mcguiList.size(); e++) {
			if (mcguiList.get(e) != null
					&& mcguiList.get(e) instanceof GuiTextField) {
				((GuiTextField) mcguiList.get(e)).func_146194_f();

			}
		}

	}

	@Override
	protected void func_146284_a(GuiButton guibutton) {
		super.func_146284_a(guibutton);
		// Every element sees every button press, including right-click ones.
		for (int e = 0; e < elementList.size(); e++) {
			((GUIElement) elementList.get(e)).actionPerformed(guibutton);
		}
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		
		if(!noSuperkeyTyped)
		{
			super.func_73869_a(typedChar, keyCode);
		}
		else
		{
			if (keyCode == 1) {
				this.field_146297_k.field_71439_g.func_71053_j();
	        }
		}
		

		for (int e = 0; e < mcguiList.size(); e++) {
			// Keys go to text fields in list order, skipping disabled GuiNumberField entries; the
			// first field that consumes the key ends the loop.
			if (mcguiList.get(e) instanceof GuiTextField
					&& (!(mcguiList.get(e) instanceof GuiNumberField) || ((GuiNumberField) mcguiList
							.get(e)).getEnabled())
					&& ((GuiTextField) mcguiList.get(e)).func_146201_a(
							typedChar, keyCode)) {
				return;
			}
		}

	}

	/**
	 * Empty setup hook for subclasses, called once from func_73876_c before its first update.
	 */
	public void Initalize() {

	}

	@Override
	public void func_73876_c() {
		if (initalized == false) {
			Initalize();
			initalized = true;

		}
		super.func_73876_c();
		for (int e = 0; e < mcguiList.size(); e++) {
			// Ticks each text field, which drives its cursor blink.
			if (mcguiList.get(e) instanceof GuiTextField) {
				((GuiTextField) mcguiList.get(e)).func_146178_a();
			}
		}
	}

	public void drawString(int x, int y, String str1, String str2,
			int colour1, int colour2) {// str2 is drawn directly after str1
		// The inner draw call returns the x where str1 ended, so str2 starts right after it.
		this.field_146289_q.func_78276_b(str2,
				this.field_146289_q.func_78276_b(str1, x, y, colour1), y,
				colour2);
	}

	public void drawString(int x, int y, String str1, int colour) {
		this.field_146289_q.func_78276_b(str1, x, y, colour);
	}

	public void addButton(GuiButton button) {
		this.field_146292_n.add(button);
	}

	public void addElement(GUIElement element) {
		elementList.add(element);
	}

	/**
	 * Give code outside this class the GUI corner and the item renderer.
	 */
	public int getLeft() {
		return this.field_147003_i;
	}

	public int getTop() {
		return this.field_147009_r;
	}

	public RenderItem getitemRenderer() {
		return this.field_146296_j;
	}
}
