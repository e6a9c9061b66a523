package eltato.mcicraft.machines.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.machines.MCICraft_Machines;

/** The liquid pump (GUI 5); it pumps the fluid block under it. */
public class BlockPump extends BlockBaseInventory {

	public BlockPump() {
		// 5 is the GUI id from the class comment; the reactor uses 1 and the recycler 4.
		super(Material.field_151575_d, 5, MCICraft_Machines.instance);
	}

	public TileEntity func_149915_a(World world, int meta) {
		return new TilePump();
	}
}
