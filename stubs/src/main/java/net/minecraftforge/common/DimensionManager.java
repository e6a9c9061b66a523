// Stand-in for Forge's DimensionManager: provider types and dimensions registered by the mods.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldProviderSurface;
import cpw.mods.fml.common.Loader;

public class DimensionManager {
	private static final Map<Integer, Class<? extends WorldProvider>> providers = new LinkedHashMap<Integer, Class<? extends WorldProvider>>();
	private static final Map<Integer, Integer> dimensions = new LinkedHashMap<Integer, Integer>();

	static {
		// Only the overworld is preset. Forge also registers the Nether (-1) and End (1) provider
		// types and dimensions, so those ids are still free here.
		providers.put(0, WorldProviderSurface.class);
		dimensions.put(0, 0);
	}

	public static boolean registerProviderType(int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
		if (providers.containsKey(id))
			return false;
		providers.put(id, provider);
		return true;
	}

	public static void registerDimension(int id, int providerType) {
		if (!providers.containsKey(providerType))
			throw new IllegalArgumentException("No provider type " + providerType + " for dimension " + id);
		if (dimensions.containsKey(id))
			throw new IllegalArgumentException("Dimension " + id + " is already registered");
		dimensions.put(id, providerType);
		Loader.record("dimension " + id + " (" + providers.get(providerType).getSimpleName() + ")");
	}

	public static Integer[] getStaticDimensionIDs() {
		return dimensions.keySet().toArray(new Integer[0]);
	}

	public static WorldProvider createProviderFor(int dim) {
		try {
			WorldProvider p = providers.get(dimensions.get(dim)).newInstance();
			p.field_76574_g = dim;
			return p;
		} catch (Exception e) {
			throw new RuntimeException("Could not create the provider of dimension " + dim, e);
		}
	}
}
