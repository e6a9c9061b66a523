/*
 * Builds a 16 by 16 grid of colour cells, made of 16 GUIColours rows, plus two columns of selector
 * swatches, and keeps the two chosen colours in selected and selected2. Clicking a swatch pushes
 * its index into every row as a preset. Grid cells then take the left-button colour or the
 * other-button colour instead of cycling. draw paints only the frames and the highlighted
 * swatches; each cell draws itself as its own element.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.renderer.texture.TextureMap;

import org.lwjgl.opengl.GL11;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.base.client.gui.GUIElement;
import eltato.mcicraft.redstone.blocks.BlockRedstoneColouredWire;

public class GUIColour16x16 extends GUIElement
{
	public GUIColours[] colours=new GUIColours[16];
	public GUIColour[] colSelect=new GUIColour[16];
	public GUIColour[] colSelect2=new GUIColour[16];
	
	public byte selected=15;
	public byte selected2=0;
	
	public boolean grayscale=false; 
	
	public GUIColour16x16(GUIContainerBase gui, int x, int y) {
		super(gui, x, y, 1, 1);
		// The grid registers itself before the cells it creates.
		gui.addElement(this);
		for (int i=0;i<colours.length;i++)
		{
			colours[i]=new GUIColours(gui, x , y+(i*9));
			// Only the left preset is set here; the second preset already defaults to 0, which
			// matches selected2.
			colours[i].setFixedCol(selected);
			
			// The left swatch column sits at x+154 and the right one at x+174, with each row 9
			// pixels lower. Swatches ignore clicks on themselves because noMouse is set.
			colSelect[i]=new GUIColour(gui, x + (16*9) + 20 - 10, y+(i*9), 8, 8);
			colSelect[i].color=(byte) i;
			colSelect[i].noMouse=true;
			gui.addElement(colSelect[i]);
			colSelect2[i]=new GUIColour(gui, x + (16*9) + 20 + 10, y+(i*9), 8, 8);
			colSelect2[i].color=(byte) i;
			colSelect2[i].noMouse=true;
			gui.addElement(colSelect2[i]);
		}
	}
	
	@Override
	public void onMouseClick(int x, int y, int button) {
		// A click over a swatch in either column updates that choice and every row; clicks
		// elsewhere change nothing here.
		for (int i=0;i<colSelect.length;i++)
		{
			if (colSelect[i].isMouseInArea())
			{
				selected=(byte)i;
				for (int j=0;j<colours.length;j++)
				{
					colours[j].setFixedCol(selected);
				}
			}
		}
		
		for (int i=0;i<colSelect.length;i++)
		{
			if (colSelect2[i].isMouseInArea())
			{
				selected2=(byte)i;
				for (int j=0;j<colours.length;j++)
				{
					colours[j].setFixedCol2(selected2);
				}
			}
		}
	}
	
	@Override
	public void draw() {
		float R,G,B;
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
		GL11.glColor4f(0.0f, 0.0f, 0.0f, 1.0f);
		// A black backing 145 pixels square sits behind the 16 cells of 9 pixels each, with
		// 10-wide strips behind each swatch column.
		gui.func_73729_b(getX()-1, getY()-1, 0, 0, (16*9)+1, (16*9)+1);
		
		gui.func_73729_b(getX()+(16*9)+20-1+10, getY()-1, 0, 0, 10, (16*9)+1);
		gui.func_73729_b(getX()+(16*9)+20-1-10, getY()-1, 0, 0, 10, (16*9)+1);
		
		// In each column, a black 14 by 12 box around the chosen row, followed by a 12 by 10 fill
		// in the chosen colour, frames the current selection.
		gui.func_73729_b(getX()+(16*9)+20-3+10, getY()+(selected2*9)-2, 0, 0, 14, 11+1);
		gui.func_73729_b(getX()+(16*9)+20-3-10, getY()+(selected*9)-2, 0, 0, 14, 11+1);

		if (grayscale)
		{
			R=G=B= (int)(((15-selected2)/16.0f)*255.0f);
		}
		else
		{
			R=BlockRedstoneColouredWire.WireColorR[15-selected2];
			G=BlockRedstoneColouredWire.WireColorG[15-selected2];
			B=BlockRedstoneColouredWire.WireColorB[15-selected2];
		}
		
		GL11.glColor4f(R/255.0f, G/255.0f, B/255.0f, 1.0f);
		gui.func_73729_b(getX()+(16*9)+20-2+10, getY()+(selected2*9)-1, 0, 0, 12, 9+1);
		
		if (grayscale)
		{
			R=G=B= (int)(((15-selected)/16.0f)*255.0f);
		}
		else
		{
			R=BlockRedstoneColouredWire.WireColorR[15-selected];
			G=BlockRedstoneColouredWire.WireColorG[15-selected];
			B=BlockRedstoneColouredWire.WireColorB[15-selected];
		}
		
		GL11.glColor4f(R/255.0f, G/255.0f, B/255.0f, 1.0f);
		gui.func_73729_b(getX()+(16*9)+20-2-10, getY()+(selected*9)-1, 0, 0, 12, 9+1);
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		gui.field_146297_k.field_71446_o.func_110577_a(TextureMap.field_110575_b);
	}
	
	/**
	 * Grayscale must also be set on every row and swatch, since each of them draws its own fill.
	 */
	public void setGrayscale(boolean value)
	{
		grayscale=value;
		
		for (int i=0;i<colours.length;i++)
		{
			colours[i].setGrayscale(value);
			colSelect[i].grayscale=value;
			colSelect2[i].grayscale=value;
		}
	}
}
