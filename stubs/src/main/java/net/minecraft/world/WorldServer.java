// Stand-in for Minecraft's WorldServer: a server-side world of one dimension.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import cpw.mods.fml.common.registry.GameRegistry;

public class WorldServer extends World {
	public final MinecraftServer server;

	public WorldServer(MinecraftServer server, WorldProvider provider) {
		super(provider);
		this.server = server;
	}

	/**
	 * A chunk is new: the registered world generators populate it. The stand-in makes no terrain,
	 * so the chunk holds what was placed in it.
	 */
	public void generateChunk(int chunkX, int chunkZ) {
		GameRegistry.generateWorld(chunkX, chunkZ, this, null, null);
	}
}
