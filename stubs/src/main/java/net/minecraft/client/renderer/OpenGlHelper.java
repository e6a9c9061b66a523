// Stand-in for Minecraft's OpenGlHelper. There is no GL context, so the calls do nothing.
package net.minecraft.client.renderer;

public class OpenGlHelper {
	public static void func_148821_a(int srcRGB, int dstRGB, int srcAlpha, int dstAlpha) {
	}
}
