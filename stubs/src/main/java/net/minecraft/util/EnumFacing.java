// Stand-in for Minecraft's EnumFacing (same order as the block sides).
package net.minecraft.util;

public enum EnumFacing {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	private final int field_82614_i, field_82611_j, field_82612_k;

	private EnumFacing(int x, int y, int z) {
		field_82614_i = x;
		field_82611_j = y;
		field_82612_k = z;
	}

	public static EnumFacing func_82600_a(int index) {
		return values()[Math.abs(index % values().length)];
	}
}
