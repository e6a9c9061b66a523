/*
 * Block side of the day-time sender. func_149915_a creates a TileRedstone64Time, and checkPower
 * records on that tile whether the neighbour at field_71580_e of the block's direction powers it.
 * Redstone connects on that same side only.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;

/**
 * While the back is powered its tile sends the day time out of the front.
 */
public class BlockRedstone64Time extends BlockBaseAdvRedstone implements IMCIRedstone64Out {

	public BlockRedstone64Time() {
		super(Material.field_151594_q);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileRedstone64Time();
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		TileEntity te = world.func_147438_o(xCoord, yCoord, zCoord);
		// No tile of this type at the spot leaves nothing to record.
		if (!(te instanceof TileRedstone64Time)) return;
		boolean powered = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[getDirection(world.func_72805_g(xCoord, yCoord, zCoord))]);
		// An unchanged input returns early, so func_70296_d runs only when the flag flips.
		if (powered == ((TileRedstone64Time) te).powered) return;
		((TileRedstone64Time) te).powered = powered;
		te.func_70296_d();
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		return side != -1 && side == Direction.field_71580_e[getDirection(world.func_72805_g(x, y, z))];
	}
}
