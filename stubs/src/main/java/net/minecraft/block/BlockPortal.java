// Stand-in for Minecraft's portal block: not solid, drops nothing; field_150001_a gives, per axis
// (1 along x, 2 along z), the two Direction indices of the frame's width.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class BlockPortal extends Block {
	public static final int[][] field_150001_a = new int[][] { new int[0], { 3, 1 }, { 2, 0 } };

	public BlockPortal() {
		super(Material.field_151567_E);
		func_149675_a(true);
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		return null;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public int func_149745_a(Random rand) {
		return 0;
	}
}
