/*
 * Block for the recycler: it opens GUI 4 through the machines mod instance and creates a
 * TileRecycler, which holds all of the machine's state.
 */
package eltato.mcicraft.machines.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.machines.MCICraft_Machines;

/** The recycler (GUI 4). */
public class BlockRecycler extends BlockBaseInventory {

	public BlockRecycler() {
		super(Material.field_151576_e, 4, MCICraft_Machines.instance);
	}

	public TileEntity func_149915_a(World world, int meta) {
		return new TileRecycler();
	}
}
