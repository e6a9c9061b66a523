/*
 * Each placed block gets a fresh TileAutoFarmer. GUIHandler's case 1 builds a screen only when the
 * tile at that spot is one, so the id here and that case must match.
 */
package eltato.mcicraft.farming.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.farming.MCICraft_Farming;

/** Opens screen 1 of the farming GUIHandler. */
public class BlockAutoFarmer extends BlockBaseInventory {

	public BlockAutoFarmer() {
		super(Material.field_151575_d, 1, MCICraft_Farming.instance);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileAutoFarmer();
	}
}
