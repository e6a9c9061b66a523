/*
 * Shows six number fields for two corners, a name field and two buttons, without the player
 * inventory; button 0 sends both corners through PacketStructure.sendSave, button 1 sends the name
 * and corner 1 through sendPlace.
 */
package eltato.mcicraft.core.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.InventoryPlayer;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.packets.PacketStructure;
import eltato.mcicraft.core.util.BlockPos;

/**
 * The Structure Saver's screen: Save stores the region between corner 1 and corner 2; Place puts
 * the structure of the given name with its low corner at corner 1.
 */
public class GUIContainerStructureSaver extends GUIContainerBase {

	private final GuiNumberField[] corner = new GuiNumberField[6];
	private GuiTextField name;

	public GUIContainerStructureSaver(InventoryPlayer invPlayer) {
		super(new ContainerBase(invPlayer, null), "textures/gui/structuresaver.png");
		// No tile is needed: the container gets null, and drawInventory is turned off.
		drawInventory = false;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Clearing first means a repeat call rebuilds the fields instead of adding a second set.
		mcguiList.clear();
		String[] hints = { "X1", "Y1", "Z1", "X2", "Y2", "Z2" };
		for (int i = 0; i < 6; i++) {
			// Corner 1 fills the first row and corner 2 the second: Y2, i = 4, sits at x 60, y 44,
			// while the buttons add field_147003_i and field_147009_r.
			corner[i] = new GuiNumberField(field_146289_q, 10 + (i % 3) * 50, 20 + (i / 3) * 24, 45, 18, hints[i]);
			mcguiList.add(corner[i]);
		}
		name = new GuiTextField(field_146289_q, 10, 68, 145, 18);
		mcguiList.add(name);
		field_146292_n.add(new GuiButton(0, field_147003_i + 10, field_147009_r + 92, 70, 20, "Save"));
		field_146292_n.add(new GuiButton(1, field_147003_i + 85, field_147009_r + 92, 70, 20, "Place"));
	}

	/**
	 * Reads three consecutive fields starting at first, 0 for corner 1 and 3 for corner 2, each
	 * converted by MCICraft.StringToInt.
	 */
	private BlockPos corner(int first) {
		return new BlockPos(MCICraft.StringToInt(corner[first].func_146179_b()), MCICraft.StringToInt(corner[first + 1]
				.func_146179_b()), MCICraft.StringToInt(corner[first + 2].func_146179_b()));
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		super.func_146284_a(button);
		if (button.field_146127_k == 0)
			PacketStructure.sendSave(corner(0), corner(3));
		else if (button.field_146127_k == 1)
			PacketStructure.sendPlace(name.func_146179_b(), corner(0));
	}

	@Override
	protected void drawGuiContainerForegroundLayer2(int mouseX, int mouseY) {
		drawString(10, 6, "Structure Saver", 4210752);
		drawElements();
	}
}
