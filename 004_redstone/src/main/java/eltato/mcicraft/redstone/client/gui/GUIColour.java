/*
 * Draws one small cell filled with a wire colour or a gray shade, and changes that colour on mouse
 * clicks. It either cycles through 0 to 15 or jumps to one of two preset colours.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.renderer.texture.TextureMap;

import org.lwjgl.opengl.GL11;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.base.client.gui.GUIElement;
import eltato.mcicraft.redstone.blocks.BlockRedstoneColouredWire;

public class GUIColour extends GUIElement
{
	public byte color=0;
	
	public boolean noMouse=false;
	public boolean fixedColour=false;
	public byte fixedCol=0;
	public byte fixedCol2=0;
	public boolean grayscale=false;
	
	public GUIColour(GUIContainerBase gui, int x, int y, int width, int height)
	{
		super(gui, x, y, width, height);
	}

	@Override
	public void draw ()
	{
		float R,G,B;
		// Unbinding the texture makes the rectangle a flat fill tinted by glColor4f; afterwards
		// the colour is reset to white and the block atlas rebound so later drawing is unaffected.
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
		
		if (grayscale)
		{
			// Gray runs from light to dark: colour 0 gives (15/16)*255 = 239, and colour 15 gives
			// 0. The wire tables are read in reverse order, so colour 0 uses entry 15.
			R=G=B= (int)(((15-color)/16.0f)*255.0f);
		}
		else
		{
			R=BlockRedstoneColouredWire.WireColorR[15-color];
			G=BlockRedstoneColouredWire.WireColorG[15-color];
			B=BlockRedstoneColouredWire.WireColorB[15-color];
		}
		
		GL11.glColor4f(R/255.0f, G/255.0f, B/255.0f, 1.0f);
		gui.func_73729_b(getX(),getY(), 0, 0, getWidth(), getHeight());
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		gui.field_146297_k.field_71446_o.func_110577_a(TextureMap.field_110575_b);
	}
	
	@Override
	public void onMouseClick (int x, int y, int button)
	{
		if (isMouseInArea() && !noMouse)
		{
			if (fixedColour)
			{
				if (button==0)
				{
					color=fixedCol;
				}
				else
				{
					color=fixedCol2;
				}
			}
			else
			{
				// The right button steps down and any other button steps up. The byte wraps
				// around, so 15+1 = 16 becomes 0 and 0-1 = -1 becomes 15.
				if (button==1)
				{
					color--;
				}
				else
				{
					color++;
				}
				if (color>15)
					color=0;
				else if (color<0)
					color=15;
			}
		}
	}
	
	@Override
	public void onMouseClickMove (int x, int y, int button)
	{
		// Each move event repeats the click, so dragging the mouse paints or steps the cells it
		// passes over.
		onMouseClick(x, y, button);
	}
}
