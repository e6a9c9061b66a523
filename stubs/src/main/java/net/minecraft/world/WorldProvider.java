// Stand-in for Minecraft's WorldProvider: what kind of world a dimension is.
package net.minecraft.world;

public abstract class WorldProvider {
	public World field_76579_a;
	public int field_76574_g;

	public final void func_76558_a(World world) {
		field_76579_a = world;
		func_76572_b();
	}

	protected void func_76572_b() {
	}

	public abstract String func_80007_l();
}
