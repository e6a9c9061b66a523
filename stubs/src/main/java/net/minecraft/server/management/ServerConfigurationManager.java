// Stand-in for Minecraft's ServerConfigurationManager: the players on the server.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class ServerConfigurationManager {
	public final List field_72404_b = new ArrayList();
	private final MinecraftServer server;

	public ServerConfigurationManager(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer func_72365_p() {
		return server;
	}
}
