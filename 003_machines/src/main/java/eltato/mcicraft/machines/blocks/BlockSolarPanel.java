/*
 * Sets the texture "mcicraft:solar_panel" and creates a TileSolarPanel; all power generation
 * happens in that tile, and the block adds no behaviour of its own.
 */
package eltato.mcicraft.machines.blocks;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** Makes power in daylight under open sky. */
public class BlockSolarPanel extends BlockContainer {

	public BlockSolarPanel() {
		super(Material.field_151575_d);
		func_149658_d("mcicraft:solar_panel");
	}

	public TileEntity func_149915_a(World world, int meta) {
		return new TileSolarPanel();
	}
}
