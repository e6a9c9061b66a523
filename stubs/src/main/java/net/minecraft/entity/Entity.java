// Stand-in for Minecraft's Entity: position, motion, box, world and life.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Its update only counts ticks, keeps the last position, counts the portal cooldown down and tells
 * touched blocks; Minecraft's update also handles fire, water and portal travel.
 */
public abstract class Entity {
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A;
	public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	public float field_70129_M;
	public boolean field_70128_L;
	public int field_71093_bK;
	public int field_70173_aa;
	public Entity field_70153_n;
	public Entity field_70154_o;
	public int field_71088_bW;
	protected boolean field_71087_bX;
	protected UUID entityUniqueID = UUID.randomUUID();

	public Entity(World world) {
		field_70170_p = world;
		func_70107_b(0, 0, 0);
	}

	public UUID getPersistentID() {
		return entityUniqueID;
	}

	protected void func_70105_a(float width, float height) {
		field_70130_N = width;
		field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		float w = field_70130_N / 2.0F;
		field_70121_D.func_72324_b(x - w, y - field_70129_M, z - w, x + w, y - field_70129_M + field_70131_O, z + w);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		field_70169_q = x;
		field_70167_r = y;
		field_70166_s = z;
		field_70177_z = yaw;
		field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	public double func_70092_e(double x, double y, double z) {
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public void func_70106_y() {
		field_70128_L = true;
	}

	private boolean sneaking;

	public boolean func_70093_af() {
		return sneaking;
	}

	public void func_70095_a(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public void func_70063_aa() {
		// Resets the cooldown to 10 ticks for every entity; Minecraft uses 300, and 10 only for
		// players.
		if (field_71088_bW > 0)
			field_71088_bW = 10;
		else
			field_71087_bX = true;
	}

	public void func_70071_h_() {
		func_70030_z();
		// Minecraft tests block contact while moving the entity, not on every update as here.
		func_145775_I();
	}

	/** Tells each block the entity's box is in that the entity touches it. */
	protected void func_145775_I() {
		if (field_70170_p == null)
			return;
		for (int x = (int) Math.floor(field_70121_D.field_72340_a + 0.001D); x <= (int) Math.floor(field_70121_D.field_72336_d - 0.001D); x++)
			for (int y = (int) Math.floor(field_70121_D.field_72338_b + 0.001D); y <= (int) Math.floor(field_70121_D.field_72337_e - 0.001D); y++)
				for (int z = (int) Math.floor(field_70121_D.field_72339_c + 0.001D); z <= (int) Math.floor(field_70121_D.field_72334_f - 0.001D); z++)
					field_70170_p.func_147439_a(x, y, z).func_149670_a(field_70170_p, x, y, z, this);
	}

	public void func_70030_z() {
		field_70173_aa++;
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		if (field_71088_bW > 0)
			--field_71088_bW;
	}

	public String func_70005_c_() {
		return getClass().getSimpleName();
	}
}
