// Stand-in for Minecraft's ServerConfigurationManager: the players on the server.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

public class ServerConfigurationManager {
	public final List field_72404_b = new ArrayList();
	private final MinecraftServer server;

	public ServerConfigurationManager(MinecraftServer server) {
		this.server = server;
	}

	/** Moves the player into the world of dim, where the teleporter puts it into a portal. */
	public void transferPlayerToDimension(EntityPlayerMP player, int dim, Teleporter teleporter) {
		WorldServer from = server.func_71218_a(player.field_71093_bK);
		WorldServer to = server.func_71218_a(dim);
		from.func_72900_e(player);
		player.field_70128_L = false;
		player.field_71093_bK = dim;
		player.field_70170_p = to;
		player.field_71134_c.field_73092_a = to;
		// The position reaches the teleporter unscaled and no dimension-change event fires, unlike
		// Minecraft with Forge, which scales the position by the two worlds' movement factors.
		teleporter.func_77185_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z);
		to.func_72838_d(player);
		Minecraft mc = Minecraft.func_71410_x();
		if (mc != null && mc.serverPlayer == player) {
			mc.field_71441_e = to;
			mc.field_71439_g.field_70170_p = to;
		}
	}
}
