package eltato.mcicraft.core.interfaces;

import eltato.mcicraft.core.client.base.render.RenderBase;

/** A block that draws itself through RenderBase. */
public interface IRenderInterface {

	/** Returns true to have the standard cube drawn as well. */
	boolean doRender(RenderBase renderer);

	/** Which model the block uses under its render id. */
	int subRenderID();

	/**
	 * Lets the block decide for each side whether that face is drawn.
	 */
	boolean mci_shouldSideBeRendered(int side);
}
