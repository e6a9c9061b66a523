// Stand-in for FML's NetworkRegistry: GUI handlers by mod, and message channels.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
	INSTANCE;

	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

	public void registerGuiHandler(Object mod, IGuiHandler handler) {
		// Keyed by the object passed in, where FML first resolves it to that mod's container.
		guiHandlers.put(mod, handler);
		Loader.record("GUI handler " + handler.getClass().getName());
	}

	public IGuiHandler getGuiHandler(Object mod) {
		return guiHandlers.get(mod);
	}

	public SimpleNetworkWrapper newSimpleChannel(String name) {
		Loader.record("network channel " + name);
		return new SimpleNetworkWrapper(name);
	}
}
