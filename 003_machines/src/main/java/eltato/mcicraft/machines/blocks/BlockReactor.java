package eltato.mcicraft.machines.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.machines.MCICraft_Machines;

/** The PHW reactor (GUI 1); it rereads its redstone signal when a neighbour changes. */
public class BlockReactor extends BlockBaseInventory {

	public BlockReactor() {
		super(Material.field_151576_e, 1, MCICraft_Machines.instance);
		func_149658_d("mcicraft:phw_reactor");
	}

	public TileEntity func_149915_a(World world, int meta) {
		return new TileReactor();
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY,
			float hitZ) {
		// A lever or pipe in hand is placed against the reactor instead of opening it.
		if (MCICraft_Machines.playerHasPipeorLeverInHand(player)) {
			// Returning false leaves the click unhandled, so the held item's own use runs.
			return false;
		}
		return super.func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ);
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbour) {
		// The tile is updated only if it really is a TileReactor, and is marked changed so the new
		// redstone state is saved.
		TileEntity t = world.func_147438_o(x, y, z);
		if (t instanceof TileReactor) {
			((TileReactor) t).checkRedstonePower();
			t.func_70296_d();
		}
	}
}
