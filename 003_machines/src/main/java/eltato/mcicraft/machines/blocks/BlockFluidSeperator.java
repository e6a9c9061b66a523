package eltato.mcicraft.machines.blocks;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** Takes mixed fluids and hands each kind to the machines beside it that take that kind. */
public class BlockFluidSeperator extends BlockContainer {

	public BlockFluidSeperator() {
		super(Material.field_151575_d);
		func_149658_d("mcicraft:fluid_separator");
	}

	public TileEntity func_149915_a(World world, int meta) {
		// Meta is ignored, and every block gets a separator tile.
		return new TileFluidSeperator();
	}
}
