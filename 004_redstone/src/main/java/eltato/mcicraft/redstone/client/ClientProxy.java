package eltato.mcicraft.redstone.client;

import eltato.mcicraft.redstone.CommonProxy;

/**
 * The render handlers for the redstone models are registered by the core's client proxy.
 */
public class ClientProxy extends CommonProxy {

}
