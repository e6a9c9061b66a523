// Stand-in for Minecraft's BlockSapling: bone meal grows it into a tree, here a plain trunk of
// 4 to 6 logs of the sapling's wood type.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class BlockSapling extends BlockBush implements IGrowable {

	public boolean func_149851_a(World world, int x, int y, int z, boolean client) {
		return true;
	}

	public void func_149853_b(World world, Random rand, int x, int y, int z) {
		int meta = world.func_72805_g(x, y, z) & 3, height = 4 + rand.nextInt(3);
		for (int i = 0; i < height; i++)
			world.func_147465_d(x, y + i, z, Blocks.field_150364_r, meta, 2);
	}
}
