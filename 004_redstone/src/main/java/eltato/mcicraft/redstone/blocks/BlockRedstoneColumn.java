package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;

/**
 * A vertical redstone bus: a stack of columns and column circuits is on (metadata 1) while a
 * circuit in it that reads its sides has an input.
 */
public class BlockRedstoneColumn extends Block {

	public BlockRedstoneColumn() {
		super(Material.field_151576_e);
	}

	@Override
	public void func_149726_b(World world, int x, int y, int z) {
		updateStack(world, x, y, z);
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block) {
		updateStack(world, x, y, z);
	}

	/**
	 * Circuits extend this class, so the walk covers the whole unbroken vertical run, circuits
	 * included. One circuit that reads its sides with input on any side turns on the whole run.
	 */
	public static void updateStack(World world, int x, int y, int z) {
		if (world.field_72995_K) return;
		int bottom = y, top = y;
		while (world.func_147439_a(x, bottom - 1, z) instanceof BlockRedstoneColumn) bottom--;
		while (world.func_147439_a(x, top + 1, z) instanceof BlockRedstoneColumn) top++;
		boolean on = false;
		for (int yy = bottom; yy <= top && !on; yy++) {
			Block b = world.func_147439_a(x, yy, z);
			if (b instanceof BlockRedstoneColumnCircuit && !((BlockRedstoneColumnCircuit) b).outOnly) {
				for (int k = 0; k < 4 && !on; k++) on = BlockBaseRedstone.hasInput(world, x, yy, z, k);
			}
		}
		// Every block in the run gets the same state, so any circuit in it outputs the same.
		for (int yy = bottom; yy <= top; yy++) world.func_72921_c(x, yy, z, on ? 1 : 0, 3);
	}
}
