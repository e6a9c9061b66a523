/*
 * Creates a TileUniversalTransmogrifier for the block. When the block is removed, it empties both
 * of the tile's slots into the world before the base class finishes removing it.
 */
package eltato.mcicraft.machines.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;

/** Turns items piped into it into their ore-dictionary equivalents; breaking it drops its items. */
public class BlockUniversalTransmogrifier extends BlockContainer {

	public BlockUniversalTransmogrifier() {
		super(Material.field_151575_d);
		func_149658_d("mcicraft:ut");
	}

	public TileEntity func_149915_a(World world, int meta) {
		return new TileUniversalTransmogrifier();
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		// The loop bound 2 matches the tile's two slots, input 0 and output 1. func_70304_b clears
		// each slot as it returns the stack, so the tile is empty afterwards.
		TileEntity t = world.func_147438_o(x, y, z);
		if (t instanceof TileUniversalTransmogrifier)
			for (int i = 0; i < 2; i++)
				MCICraft.dropStack(world, x, y, z, ((TileUniversalTransmogrifier) t).func_70304_b(i));
		super.func_149749_a(world, x, y, z, block, meta);
	}
}
