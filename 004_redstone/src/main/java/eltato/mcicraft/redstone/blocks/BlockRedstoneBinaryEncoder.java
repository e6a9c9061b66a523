/*
 * Links R64 input to TileRedstoneBinaryEncoder. A received value and its direction go to the
 * tile's setValue, while checkPower asks the tile to update through setUpdate. Both calls do
 * nothing when the tile at the spot is missing or of another type, and the hop count passed to
 * recieveR64Value is not forwarded.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;

/**
 * Takes an R64 number at its back and puts its bits on the 2 bit outputs in front.
 */
public class BlockRedstoneBinaryEncoder extends BlockBaseAdvRedstone implements IMCIRedstone64In {

	public BlockRedstoneBinaryEncoder(Material mat) {
		super(mat);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileRedstoneBinaryEncoder();
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		TileEntity te = world.func_147438_o(xCoord, yCoord, zCoord);
		if (te instanceof TileRedstoneBinaryEncoder) ((TileRedstoneBinaryEncoder) te).setUpdate();
	}

	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value, ForgeDirection dir, byte hop) {
		TileEntity te = world.func_147438_o(x, y, z);
		if (te instanceof TileRedstoneBinaryEncoder) ((TileRedstoneBinaryEncoder) te).setValue(value, dir);
	}
}
