/*
 * On the client, hooks the Liquid Storage block's item up to a RenderBaseItem renderer in place of
 * the default item drawing.
 */
package eltato.mcicraft.machines.client;

import net.minecraft.item.Item;
import net.minecraftforge.client.MinecraftForgeClient;

import eltato.mcicraft.core.client.base.render.RenderBaseItem;
import eltato.mcicraft.machines.CommonProxy;
import eltato.mcicraft.machines.MCICraft_Machines;

/** Client side: the Liquid Storage item draws its tank and fluid level. */
public class ClientProxy extends CommonProxy {

	@Override
	public void registerRenderers() {
		// When getBlock() returns null there is no block to take an item from, so no renderer is
		// registered.
		if (MCICraft_Machines.blockLiquidStorage.getBlock() != null) {
			MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(MCICraft_Machines.blockLiquidStorage.getBlock()),
					new RenderBaseItem());
		}
	}
}
