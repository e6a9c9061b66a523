// Stand-in for Minecraft's Tessellator. There is no GL context, so the vertices go nowhere.
package net.minecraft.client.renderer;

public class Tessellator {
	public static final Tessellator field_78398_a = new Tessellator();

	public void func_78382_b() {
	}

	public int func_78381_a() {
		return 0;
	}

	public void func_78377_a(double x, double y, double z) {
	}

	public void func_78374_a(double x, double y, double z, double u, double v) {
	}

	public void func_78375_b(float x, float y, float z) {
	}

	public void func_78380_c(int brightness) {
	}

	public void func_78386_a(float red, float green, float blue) {
	}
}
