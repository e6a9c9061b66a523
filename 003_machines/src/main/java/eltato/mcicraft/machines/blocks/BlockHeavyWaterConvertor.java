/*
 * Block that hands GUI id 3 and the mod instance to BlockBaseInventory, sets its texture by name
 * and creates a TileHeavyWaterConvertor.
 */
package eltato.mcicraft.machines.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.machines.MCICraft_Machines;

/** The water to heavy water converter (GUI 3). */
public class BlockHeavyWaterConvertor extends BlockBaseInventory {

	public BlockHeavyWaterConvertor() {
		super(Material.field_151576_e, 3, MCICraft_Machines.instance);
		func_149658_d("mcicraft:heavywater_converter");
	}

	public TileEntity func_149915_a(World world, int meta) {
		return new TileHeavyWaterConvertor();
	}
}
