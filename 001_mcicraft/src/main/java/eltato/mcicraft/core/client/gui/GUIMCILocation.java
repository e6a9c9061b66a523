package eltato.mcicraft.core.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.base.client.gui.GUIElement;
import eltato.mcicraft.core.items.ItemMCILocation;
import eltato.mcicraft.core.packets.PacketLocation;

/**
 * Two buttons, ids 57 ("set") and 58 ("get"), that the screen reacts to, and access to the
 * position held by the player's location tool.
 */
public class GUIMCILocation extends GUIElement {

	private final GuiButton setButton, getButton;

	public GUIMCILocation(GUIContainerBase gui, int x, int y, int w) {
		super(gui, x, y, w * 2 + 2, 20);
		// The field named setButton has id 57 and reads "Get Pos"; getButton has id 58 and reads
		// "Link". Both are placed in screen coordinates.
		setButton = new GuiButton(57, gui.getLeft() + x, gui.getTop() + y, w, 20, "Get Pos");
		getButton = new GuiButton(58, gui.getLeft() + x + w + 2, gui.getTop() + y, w, 20, "Link");
		gui.addButton(setButton);
		gui.addButton(getButton);
	}

	public void setSetText(String text) {
		setButton.field_146126_j = text;
	}

	public void setGetText(String text) {
		getButton.field_146126_j = text;
	}

	public void hideGet() {
		getButton.field_146125_m = false;
	}

	public void setGetEnabled(boolean enabled) {
		getButton.field_146124_l = enabled;
	}

	/** The position in the player's location tool (tags x, y, z, name), or null when there is none. */
	public NBTTagCompound getTag() {
		// Null when the player carries no location tool, and also when the tool has no tag yet.
		ItemStack tool = ItemMCILocation.find(gui.field_146297_k.field_71439_g.field_71071_by);
		return tool == null ? null : tool.func_77978_p();
	}

	/** Stores a position in the player's location tool, here and on the server. */
	public void setPos(int x, int y, int z, String name) {
		ItemStack tool = ItemMCILocation.find(gui.field_146297_k.field_71439_g.field_71071_by);
		// Without a location tool, nothing is stored and nothing is sent.
		if (tool == null)
			return;
		// The position is written into the local stack and sent to the server, so both copies hold
		// it.
		ItemMCILocation.setLocation(tool, x, y, z, name);
		PacketLocation.send(x, y, z, name);
	}
}
