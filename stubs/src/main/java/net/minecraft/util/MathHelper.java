// Stand-in for Minecraft's MathHelper.
package net.minecraft.util;

public class MathHelper {
	public static int func_76128_c(double v) {
		int i = (int) v;
		return v < i ? i - 1 : i;
	}

	public static float func_76135_e(float v) {
		return v >= 0.0F ? v : -v;
	}
}
