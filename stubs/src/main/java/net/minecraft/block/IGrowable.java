// Stand-in for Minecraft's IGrowable: a plant that bone meal can grow.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.world.World;

public interface IGrowable {
	/** True while the plant can still grow. */
	boolean func_149851_a(World world, int x, int y, int z, boolean client);

	void func_149853_b(World world, Random rand, int x, int y, int z);
}
