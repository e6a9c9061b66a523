// Stand-in for Minecraft's integrated server: one world per registered dimension (the overworld
// first), one player standing in the overworld, and the client that plays it.
package net.minecraft.server;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

public class MinecraftServer {
	private static MinecraftServer instance;

	public WorldServer[] field_71305_c;
	private final ServerConfigurationManager configManager = new ServerConfigurationManager(this);
	public final File gameDir;

	public MinecraftServer(File gameDir) {
		this.gameDir = gameDir;
		instance = this;
		Integer[] dims = DimensionManager.getStaticDimensionIDs();
		field_71305_c = new WorldServer[dims.length];
		for (int i = 0; i < dims.length; i++)
			field_71305_c[i] = new WorldServer(this, DimensionManager.createProviderFor(dims[i]));
		EntityPlayerMP player = new EntityPlayerMP(this, field_71305_c[0], "Player");
		player.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		field_71305_c[0].func_72838_d(player);
		configManager.field_72404_b.add(player);
		Minecraft.start(player);
	}

	public static MinecraftServer func_71276_C() {
		return instance;
	}

	public ServerConfigurationManager func_71203_ab() {
		return configManager;
	}

	/**
	 * An unknown dim gives the overworld here, unlike Minecraft with Forge, which first loads that
	 * dimension's world.
	 */
	public WorldServer func_71218_a(int dim) {
		for (WorldServer w : field_71305_c)
			if (w.field_73011_w.field_76574_g == dim)
				return w;
		return field_71305_c[0];
	}

	/** Ticks every world once. */
	public void tick() {
		for (WorldServer w : field_71305_c)
			w.func_72835_b();
	}
}
