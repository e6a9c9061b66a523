// Stand-in for Minecraft's Direction: the four horizontal directions (0 south, 1 west, 2 north, 3 east).
package net.minecraft.util;

public class Direction {
	public static final int[] field_71583_a = { 0, -1, 0, 1 };
	public static final int[] field_71581_b = { 1, 0, -1, 0 };
	public static final int[] field_71582_c = { 3, 4, 2, 5 };
	public static final int[] field_71579_d = { -1, -1, 2, 0, 1, 3 };
	public static final int[] field_71580_e = { 2, 3, 0, 1 };
	public static final int[] field_71577_f = { 1, 2, 3, 0 };
	public static final int[] field_71578_g = { 3, 0, 1, 2 };
}
