// Stand-in for Minecraft's ChunkCoordinates: an integer position.
package net.minecraft.util;

/**
 * Unlike Minecraft's, this compares by identity (no equals).
 */
public class ChunkCoordinates {
	public int field_71574_a;
	public int field_71572_b;
	public int field_71573_c;

	public ChunkCoordinates(int x, int y, int z) {
		field_71574_a = x;
		field_71572_b = y;
		field_71573_c = z;
	}
}
