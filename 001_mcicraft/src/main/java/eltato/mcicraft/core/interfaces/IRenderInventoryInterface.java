package eltato.mcicraft.core.interfaces;

import eltato.mcicraft.core.client.base.render.RenderBase;

/** A block that draws its own inventory image through RenderBase. */
public interface IRenderInventoryInterface {

	/** Returns true to have the standard inventory cube drawn as well. */
	boolean doInvRender(RenderBase renderer);
}
