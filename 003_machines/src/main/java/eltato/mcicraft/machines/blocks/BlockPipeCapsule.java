/*
 * Places a TilePipeCapsule for each pipe block. When the block is removed, it drops whatever stack
 * the pipe still holds, then lets the base class finish; toggle pipes inherit this.
 */
package eltato.mcicraft.machines.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;

/** An item pipe; breaking it drops the stack travelling in it. */
public class BlockPipeCapsule extends BlockContainer {

	public BlockPipeCapsule(boolean obsidian) {
		super(Material.field_151575_d);
	}

	public TileEntity func_149915_a(World world, int meta) {
		return new TilePipeCapsule();
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		// The tile entity is looked up before super is called, because the base breakBlock removes
		// it. The instanceof check skips a missing tile or one of another type.
		TileEntity t = world.func_147438_o(x, y, z);
		if (t instanceof TilePipeCapsule)
			MCICraft.dropStack(world, x, y, z, ((TilePipeCapsule) t).stack);
		super.func_149749_a(world, x, y, z, block, meta);
	}
}
