package eltato.mcicraft.core.interfaces;

import eltato.mcicraft.core.client.base.render.RenderBaseItem;

/** An item that draws its own inventory image through RenderBaseItem. */
public interface IRenderInventoryItemInterface {

	/** Returns true to have the default image drawn as well. */
	boolean doInvRender(RenderBaseItem renderer);
}
