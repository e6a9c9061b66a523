/*
 * Rain sensor block: its tile entity writes the rain state into the 4 bit of the metadata, and
 * getPower reads that bit back as full power or none.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;

/**
 * Gives redstone on its front while it rains on it.
 */
public class BlockRedstoneRainSensor extends BlockBaseAdvRedstone {

	public BlockRedstoneRainSensor() {
		super(Material.field_151594_q);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileRedstoneRainSensor();
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		// Only the facing side reads the bit; every other side always reads 0, so the sensor
		// powers a single neighbour.
		return side == getDirection(md) ? BoolToPower((md & 4) != 0) : 0;
	}
}
