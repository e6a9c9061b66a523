/*
 * Holds one horizontal row of 16 colour cells spaced 9 pixels apart. It converts the row to and
 * from a long, with four bits per cell.
 */
package eltato.mcicraft.redstone.client.gui;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;

public class GUIColours
{
	public GUIColour[] colours=new GUIColour[16];
	public long lastValue=0;
	
	public GUIColours(GUIContainerBase gui, int x, int y) {
		for (int i=0;i<colours.length;i++)
		{
			colours[i]=new GUIColour(gui, x + (i*9), y, 8, 8);
			gui.addElement(colours[i]);
		}
	}
	
	public void setColours(long value)
	{
		lastValue=value;
		for (int i=0;i<colours.length;i++)
		{
			// Cell 0 takes the bits at offset 60 and cell 15 the bits at offset 0, so the first
			// cell is the highest hex digit.
			colours[i].color=(byte)(MCICraft.shr(value, (15-i)*4) & 0xf);
		}
	}
	
	public long getColours()
	{
		long colour=0;
		for (int i=0;i<colours.length;i++)
		{
			// Each cell is masked to four bits and placed at its own offset, so the additions
			// never carry into one another.
			colour+=MCICraft.shl(colours[i].color&0xf, (15-i)*4);
		}
		return colour;
	}
	
	public void setFixedCol(byte fixedCol)
	{
		for (int i=0;i<colours.length;i++)
		{
			colours[i].fixedCol=fixedCol;
			// Setting either preset also switches every cell from cycling to fixed-colour mode.
			colours[i].fixedColour=true;
		}
	}
	
	public void setFixedCol2(byte fixedCol)
	{
		for (int i=0;i<colours.length;i++)
		{
			colours[i].fixedCol2=fixedCol;
			colours[i].fixedColour=true;
		}
	}
	
	public void setGrayscale(boolean value)
	{
		for (int i=0;i<colours.length;i++)
		{
			colours[i].grayscale=value;
		}
	}
}
