/*
 * Editable row of twelve delays, each from 0 to 31 and packed 5 bits apiece into one long. delays
 * holds the unpacked values and ldelays the packed copy. Clicks change one delay, repack it and
 * set changed; setDelays loads a packed value without setting changed.
 */
package eltato.mcicraft.redstone.client.gui;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.base.client.gui.GUIElement;

public class GUIDelays extends GUIElement {
	
	private byte[] delays = new byte[12];
	private long ldelays = 0;
	
	public boolean changed = false;
	
	public GUIDelays(GUIContainerBase GUI, int X, int Y) {
		super(GUI, X, Y, 216, 13);
		
		ldelays=0;
		
		updateDelays();
		
	}
	
	// Each of the 12 delays is packed into 5 bits of the long
	private void updateDelays() {
		for (int i = 0; i < 12; i++) {
			// Delay i comes from bits 5*i to 5*i+4, so twelve delays use 60 bits.
			delays[i] = (byte) (MCICraft.shr(ldelays, 5*i) & 31L);
		}
	}
	
	private void updatelDelays() {
		ldelays = getDelays();
		changed = true;
	}
	
	public long getDelays() {
		long d = 0;
		for (int i = 0; i < 12; i++)
			d += MCICraft.shl(delays[i] & 31, 5*i);
		return d;
	}

	public void setDelays(long d) {
		if (d == ldelays) return;
		ldelays = d;
		changed = false;
		updateDelays();
	}
	
	@Override
	public void onMouseClick(int mx, int my, int mb) {
		if (!isMouseInArea()) return;
		mx = gui.MouseX;
		my = gui.MouseY;
		mx -= getX();
		my -= getY();
		
		// Each delay has an 18-pixel column, and its arrows sit at x 11 to 17 within it. For
		// example, mx 50 gives column 2 and offset 50%18-11 = 3, which is a hit, while mx 40 gives
		// -7 and is ignored. Rows 0 to 5 increment and rows 6 to 13 decrement.
		int seg = mx/18;
		if (seg >= 0 && seg <= 11) {
			mx %= 18;
			mx -= 11;
			if (mx >= 0 && mx <= 6) {
				if (my >= 0 && my <= 5) {
					// Increment wraps 31 to 0, and the decrement below wraps 0 to 31.
					if (delays[seg] == 31) delays[seg] = 0;
					else delays[seg]++;
					updatelDelays();
				} else if (my < 10+4) {
					if (delays[seg] == 0) delays[seg] = 31;
					else delays[seg]--;
					updatelDelays();
				}
			}
		
		}
	}
	
	@Override
	public void draw() {
		gui.field_146297_k.field_71446_o.func_110577_a(gui.texture);
		int d = 0;
		for (int i = 0; i < 12; i++) {
			
			// Shown as delay plus one in two 4-pixel digits, so a stored 9 shows as "10": tens
			// 10/10 = 1, ones 10%10 = 0.
			d = delays[i] + 1;
			gui.func_73729_b(getX()+2+i*18,getY()+4,1+4*(d/10),183,4,5);
			gui.func_73729_b(getX()+2+i*18+4,getY()+4,1+4*(d % 10),183,4,5);
		}
		gui.field_146297_k.field_71446_o.func_110577_a(GUIContainerBase.blockstexture);
	}

}
