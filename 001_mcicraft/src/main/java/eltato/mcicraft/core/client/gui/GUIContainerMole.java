/*
 * Builds four buttons for the Mole's settings and, on a click, sends the opposite boolean or the
 * next distance code packed with the button id through PacketMCI.sendGeneral. The labels are read
 * from ContainerMole on every frame, so a button shows its new state only once the server's value
 * reaches the container.
 */
package eltato.mcicraft.core.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.container.ContainerMole;
import eltato.mcicraft.core.packets.PacketMCI;

/** The Mole's screen: one button per setting; each click sends the next value of its setting. */
public class GUIContainerMole extends GUIContainerBase {

	private final GuiButton[] buttons = new GuiButton[4];

	public GUIContainerMole(InventoryPlayer invPlayer, TileEntity tile) {
		super(new ContainerMole(invPlayer, tile), "textures/gui/mole.png");
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		for (int i = 0; i < 4; i++) {
			// Two columns and two rows: button 3 gets i%2 = 1 and i/2 = 1, so x offset 90 and y
			// offset 28.
			buttons[i] = new GuiButton(i, field_147003_i + 8 + (i % 2) * 82, field_147009_r + 6 + (i / 2) * 22, 78, 20, "");
			field_146292_n.add(buttons[i]);
		}
		updateLabels();
	}

	/** Setting id in the low 4 bits, its new value above them, as BlockMole.HandlePacket reads it. */
	@Override
	protected void func_146284_a(GuiButton button) {
		super.func_146284_a(button);
		ContainerMole cont = (ContainerMole) Container;
		int value;
		switch (button.field_146127_k) {
		case 0:
			value = MCICraft.BoolToInt(!cont.on);
			break;
		case 1:
			value = MCICraft.BoolToInt(!cont.stopWhenFull);
			break;
		case 2:
			value = MCICraft.BoolToInt(!cont.stopAtLava);
			break;
		default:
			// Distance 60 sends code 1, 120 sends 2, and any other distance sends 0.
			value = cont.distance == 60 ? 1 : (cont.distance == 120 ? 2 : 0);
			break;
		}
		// Example: button 3 with code 2 packs to (2 << 4) | 3 = 35.
		PacketMCI.sendGeneral(Tile.field_145851_c, Tile.field_145848_d, Tile.field_145849_e,
				(short) ((value << 4) | button.field_146127_k), (byte) 0);
	}

	private void updateLabels() {
		ContainerMole cont = (ContainerMole) Container;
		buttons[0].field_146126_j = cont.on ? "On" : "Off";
		buttons[1].field_146126_j = "Full: " + (cont.stopWhenFull ? "Stop" : "Go on");
		buttons[2].field_146126_j = "Lava: " + (cont.stopAtLava ? "Stop" : "Go on");
		buttons[3].field_146126_j = "Distance: " + cont.distance;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		updateLabels();
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
