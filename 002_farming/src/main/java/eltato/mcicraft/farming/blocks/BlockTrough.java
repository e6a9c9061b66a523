/*
 * Each placed block gets a fresh TileTrough. GUIHandler's case 0 builds a screen only for that
 * tile class, so the id here must match it.
 */
package eltato.mcicraft.farming.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.farming.MCICraft_Farming;

/** Opens screen 0 of the farming GUIHandler. */
public class BlockTrough extends BlockBaseInventory {

	public BlockTrough() {
		super(Material.field_151575_d, 0, MCICraft_Farming.instance);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileTrough();
	}
}
