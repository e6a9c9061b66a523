// Stand-in for Minecraft's WorldServer: a server-side world of one dimension.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

public class WorldServer extends World {
	public final MinecraftServer server;

	public WorldServer(MinecraftServer server, WorldProvider provider) {
		super(provider);
		this.server = server;
	}

	public MinecraftServer func_73046_m() {
		return server;
	}
}
