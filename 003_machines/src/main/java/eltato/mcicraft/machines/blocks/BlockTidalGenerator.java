/*
 * Sets the texture "mcicraft:tidal_generator" and creates a TileTidalGenerator, which counts the
 * adjacent water and produces the power; the block adds nothing else.
 */
package eltato.mcicraft.machines.blocks;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** Makes power from the water beside it. */
public class BlockTidalGenerator extends BlockContainer {

	public BlockTidalGenerator() {
		super(Material.field_151576_e);
		func_149658_d("mcicraft:tidal_generator");
	}

	public TileEntity func_149915_a(World world, int meta) {
		return new TileTidalGenerator();
	}
}
