// Stand-in for Minecraft's resource manager: assets/<domain>/<path> from the folder resource packs
// in <game dir>/resourcepacks, else from the class path (the default pack).
package net.minecraft.client.resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

/**
 * Reads every folder under resourcepacks in listFiles' unspecified order and skips zip packs;
 * Minecraft reads only the selected packs, in their set order.
 */
public class SimpleReloadableResourceManager implements IResourceManager {
	private final File packs;

	public SimpleReloadableResourceManager(File gameDir) {
		packs = new File(gameDir, "resourcepacks");
	}

	public IResource func_110536_a(ResourceLocation location) throws IOException {
		final String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
		File[] dirs = packs.listFiles();
		if (dirs != null)
			for (File dir : dirs) {
				final File f = new File(dir, path);
				if (f.isFile())
					return new IResource() {
						public InputStream func_110527_b() {
							try {
								return new FileInputStream(f);
							} catch (FileNotFoundException e) {
								throw new RuntimeException(e);
							}
						}
					};
			}
		final InputStream in = SimpleReloadableResourceManager.class.getClassLoader().getResourceAsStream(path);
		if (in == null)
			throw new FileNotFoundException(location.toString());
		return new IResource() {
			public InputStream func_110527_b() {
				return in;
			}
		};
	}
}
