/*
 * Colour display pixel block: placing it stores the placer's facing in its tile, and an arriving
 * 64-bit value is handed to that tile at nibble 0, which then fills the row of displays beside it.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.core.base.blocks.BlockContainerBaseDirection;

/**
 * Shows one of the 16 colours (its metadata) from an R64 value or a frame buffer.
 */
public class BlockRedstoneColourLEDDisplay extends BlockContainer implements IMCIRedstone64In {

	public BlockRedstoneColourLEDDisplay() {
		super(Material.field_151591_t);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileRedstoneColourLEDDisplay();
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {
		TileEntity te = world.func_147438_o(x, y, z);
		// The facing is stored once, at placement, so later values always spread along the same
		// row whatever side they arrive from.
		if (te instanceof TileRedstoneColourLEDDisplay) ((TileRedstoneColourLEDDisplay) te).direction = (byte) BlockContainerBaseDirection.getDirectionFromEntity(entity);
	}

	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value, ForgeDirection dir, byte hop) {
		TileEntity te = world.func_147438_o(x, y, z);
		// The arriving side and hop are not used; the tile's stored direction picks the row, and
		// index 0 makes this block show the lowest nibble, e.g. 0xF2A shows 10 here.
		if (te instanceof TileRedstoneColourLEDDisplay) ((TileRedstoneColourLEDDisplay) te).extractValue(value, ((TileRedstoneColourLEDDisplay) te).direction, 0);
	}
}
