// Stand-in for Minecraft's Teleporter: puts an entity arriving in a world into a portal there,
// making one when none is found (the vanilla nether search is not rebuilt: subclasses do it).
package net.minecraft.world;

import java.util.Random;

import net.minecraft.entity.Entity;

public class Teleporter {
	protected final WorldServer field_85192_a;
	protected final Random field_77187_a;

	public Teleporter(WorldServer world) {
		field_85192_a = world;
		field_77187_a = new Random(world.field_73012_v.nextLong());
	}

	public void func_77185_a(Entity entity, double x, double y, double z, float yaw) {
		// Unlike Minecraft, the End gets no platform here.
		if (!func_77184_b(entity, x, y, z, yaw)) {
			func_85188_a(entity);
			func_77184_b(entity, x, y, z, yaw);
		}
	}

	public boolean func_77184_b(Entity entity, double x, double y, double z, float yaw) {
		return false;
	}

	public boolean func_85188_a(Entity entity) {
		return false;
	}
}
