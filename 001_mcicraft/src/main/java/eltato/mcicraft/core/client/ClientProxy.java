package eltato.mcicraft.core.client;

import eltato.mcicraft.core.CommonProxy;

public class ClientProxy extends CommonProxy {

	@Override
	public void registerRenderers() {
	}
}
