// Stand-in for FML's ISimpleBlockRenderingHandler: draws the blocks of one render type.
package cpw.mods.fml.client.registry;

public interface ISimpleBlockRenderingHandler {
	boolean shouldRender3DInInventory(int modelId);

	int getRenderId();
}
