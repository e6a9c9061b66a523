package eltato.mcicraft.core.base.client.gui;

import net.minecraft.client.gui.GuiButton;

/**
 * A widget inside a GUIContainerBase, placed in window coordinates. The screen passes it draw,
 * mouse, button and tooltip events; subclasses override the ones they use. Creating an element
 * does not add it to the screen.
 */
public class GUIElement {
	public GUIContainerBase gui;
	protected int x, y, width, height;

	public GUIElement(GUIContainerBase gui, int x, int y, int width, int height) {
		this.gui = gui;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * isMouseInArea reads position and size through these getters, so overriding them moves the
	 * hit box too.
	 */
	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * The box is in window coordinates; the screen does the mouse test.
	 */
	public boolean isMouseInArea() {
		return gui.MouseInArea(getX(), getY(), getWidth(), getHeight());
	}

	/** Called in the foreground pass, which is translated to the window. */
	public void draw() {
	}

	/** Screen coordinates; gui.MouseX and MouseY hold the window-relative ones. */
	public void onMouseClick(int mouseX, int mouseY, int button) {
	}

	public void onMouseClickMove(int mouseX, int mouseY, int button) {
	}

	/** The literal "" means no tip: GUIContainerBase compares by reference. */
	public String getToolTip() {
		return "";
	}

	/** Called for every button the screen's buttons report. */
	public void actionPerformed(GuiButton button) {
	}
}
