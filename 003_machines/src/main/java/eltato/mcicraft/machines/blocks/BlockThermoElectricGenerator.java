/*
 * Sets the texture "mcicraft:thermo_generator" and creates a TileThermoElectricGenerator, which
 * counts the adjacent lava and produces the power; the block itself does nothing else.
 */
package eltato.mcicraft.machines.blocks;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** Makes power from the lava beside it. */
public class BlockThermoElectricGenerator extends BlockContainer {

	public BlockThermoElectricGenerator() {
		super(Material.field_151576_e);
		func_149658_d("mcicraft:thermo_generator");
	}

	public TileEntity func_149915_a(World world, int meta) {
		return new TileThermoElectricGenerator();
	}
}
