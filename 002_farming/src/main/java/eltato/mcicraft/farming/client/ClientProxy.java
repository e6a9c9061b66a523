/*
 * Client proxy that, like its base, registers no renderers.
 */
package eltato.mcicraft.farming.client;

import eltato.mcicraft.farming.CommonProxy;

public class ClientProxy extends CommonProxy {

	@Override
	public void registerRenderers() {
	}
}
