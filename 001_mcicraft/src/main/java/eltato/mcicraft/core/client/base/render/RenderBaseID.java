package eltato.mcicraft.core.client.base.render;

/**
 * RenderBase under another render id: the 2D, Mole and redstone models. A block asks for its
 * drawing the same way; a model that is not 3D shows its item as a flat icon.
 */
public class RenderBaseID extends RenderBase {
	public int renderID;
	public boolean render3D;

	public RenderBaseID(int renderID, boolean render3D) {
		this.renderID = renderID;
		this.render3D = render3D;
	}

	/**
	 * False makes the inventory show the item as a flat icon.
	 */
	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return render3D;
	}

	@Override
	public int getRenderId() {
		return renderID;
	}
}
