package eltato.mcicraft.core.interfaces;

import eltato.mcicraft.core.client.base.render.RenderBase;

/** A block drawn with RenderBase's dented faces. */
public interface IRenderDent {

	/** Whether the face is dented for this metadata. */
	boolean dentedSide(int face, int meta, RenderBase renderer);

	/** Sets the renderer's dent for a size code; false means no dent. */
	boolean setDentSize(RenderBase renderer, int s);
}
