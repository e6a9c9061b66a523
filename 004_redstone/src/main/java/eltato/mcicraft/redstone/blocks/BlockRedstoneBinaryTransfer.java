package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;

/**
 * The "Binary Decoder": reads the bits of the 2 bit inputs at its back as a number and sends it to
 * its six neighbours.
 */
public class BlockRedstoneBinaryTransfer extends BlockBaseAdvRedstone implements IMCIRedstone64Out {

	public BlockRedstoneBinaryTransfer(Material mat) {
		super(mat);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileRedstoneBinaryTransfer();
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		TileEntity te = world.func_147438_o(xCoord, yCoord, zCoord);
		// Both its own neighbour changes and the 2 bit inputs' checkPower end here.
		if (te instanceof TileRedstoneBinaryTransfer) ((TileRedstoneBinaryTransfer) te).setUpdate();
	}
}
