/*
 * On the client, takes five fresh render ids from RenderingRegistry into MCICraft's static fields
 * and then registers a block handler for each model: one RenderBase and four RenderBaseID
 * instances bound to the last four ids. The ids are assigned first because each RenderBaseID
 * copies its id when constructed; only the 2D one is marked as not 3D in inventories.
 */
package eltato.mcicraft.core.client;

import cpw.mods.fml.client.registry.RenderingRegistry;

import eltato.mcicraft.core.CommonProxy;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.client.base.render.RenderBaseID;

public class ClientProxy extends CommonProxy {

	@Override
	public void registerRenderers() {
		MCICraft.IDModelBaseRender = RenderingRegistry.getNextAvailableRenderId();
		MCICraft.IDModelBaseRender2D = RenderingRegistry.getNextAvailableRenderId();
		MCICraft.IDModelMole = RenderingRegistry.getNextAvailableRenderId();
		MCICraft.IDModelRedstone = RenderingRegistry.getNextAvailableRenderId();
		MCICraft.IDModelAdvRedstoneBlock = RenderingRegistry.getNextAvailableRenderId();

		RenderingRegistry.registerBlockHandler(new RenderBase());
		RenderingRegistry.registerBlockHandler(new RenderBaseID(MCICraft.IDModelBaseRender2D, false));
		RenderingRegistry.registerBlockHandler(new RenderBaseID(MCICraft.IDModelMole, true));
		RenderingRegistry.registerBlockHandler(new RenderBaseID(MCICraft.IDModelRedstone, true));
		RenderingRegistry.registerBlockHandler(new RenderBaseID(MCICraft.IDModelAdvRedstoneBlock, true));
	}
}
