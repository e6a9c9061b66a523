// Stand-in for Minecraft's client player: shares the server player's inventory (one process plays
// both sides) but has its own open container, the one its screen shows.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class EntityClientPlayerMP extends EntityPlayer {

	public EntityClientPlayerMP(EntityPlayerMP server) {
		super(server.field_70170_p, server.func_70005_c_());
		field_71071_by = server.field_71071_by;
		func_70012_b(server.field_70165_t, server.field_70163_u, server.field_70161_v, server.field_70177_z, server.field_70125_A);
	}

	/** Closes the open container on both sides (the close message is delivered in-process) and the screen. */
	@Override
	public void func_71053_j() {
		Minecraft mc = Minecraft.func_71410_x();
		mc.serverPlayer.func_71128_l();
		super.func_71053_j();
		mc.func_147108_a(null);
	}
}
