package eltato.mcicraft.machines.blocks;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** A liquid pipe. The obsidian pipe differs only in the blast resistance preInit gives it. */
public class BlockPipeLiquid extends BlockContainer {

	public BlockPipeLiquid(boolean obsidian) {
		super(Material.field_151576_e);
	}

	/**
	 * All liquid pipe blocks share TilePipeLiquid, which branches on the block type.
	 */
	public TileEntity func_149915_a(World world, int meta) {
		return new TilePipeLiquid();
	}
}
