package eltato.mcicraft.machines.client.gui;

import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.base.client.gui.GUIElement;
import eltato.mcicraft.core.packets.PacketMCI;
import eltato.mcicraft.machines.client.container.ContainerPowerStorage;

/**
 * One side of a power storage on its screen, by inout index (0 bottom, 1 west, 2 top, 3 east, 4
 * north, 5 south). It shows the side's mode icon; a left click moves to the next mode and a right
 * click to the previous one (both, out, in), which the server then sends back.
 */
public class GUIElementSide extends GUIElement {

	public static final String[] sideNames = { "Bottom", "West", "Top", "East", "North", "South" };
	public static final String[] modeNames = { "Input & Output", "Output", "Input" };

	protected int side;
	protected TileEntity tile;

	public GUIElementSide(GUIContainerBase gui, int x, int y, int width, int height, int side, TileEntity tile) {
		super(gui, x, y, width, height);
		this.side = side;
		this.tile = tile;
	}

	protected int getMode() {
		// The value is used as an index into modeNames, so it must stay within 0 to 2.
		return ((ContainerPowerStorage) gui.Container).inout[side];
	}

	@Override
	public void draw() {
		gui.func_94065_a(getX(), getY(), tile.func_145838_q().func_149691_a(7, getMode()), getWidth(), getHeight());
	}

	@Override
	public void onMouseClick(int mouseX, int mouseY, int button) {
		// Only buttons 0 and 1 act. The shown mode is not changed here; it changes when the server
		// sends it back.
		if (!isMouseInArea() || button > 1)
			return;
		// Adding 2 modulo 3 steps back by one: from mode 0, a left click gives 1 and a right click
		// gives 2.
		int mode = (getMode() + (button == 0 ? 1 : 2)) % 3;
		// Side goes in the low four bits and mode above them, which fits because side is at most
		// 5: side 3 with mode 2 gives 3 | 32 = 35.
		PacketMCI.sendGeneral(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, (short) (side | (mode << 4)), (byte) 0);
	}

	@Override
	public String getToolTip() {
		if (!isMouseInArea())
			return "";
		return sideNames[side] + "<;>" + modeNames[getMode()];
	}
}
