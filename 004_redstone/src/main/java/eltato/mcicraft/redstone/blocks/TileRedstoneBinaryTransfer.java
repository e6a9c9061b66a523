/*
 * Reads a 64-bit value from a BlockRedstone2BitInput beside it and hands it to all six sides on
 * the first server tick after setUpdate. checkValue picks the neighbour from the low two bits of
 * func_72805_g and falls back to 0 when that block is not an input. Each side then gets either a
 * direct setValue on a TileRedstoneNumericLEDDisplay or a sendR64toBlock call. value and the
 * pending flag persist in NBT.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBaseBorder;

public class TileRedstoneBinaryTransfer extends TileBaseBorder {

	protected boolean needsUpdate = false;
	protected long value = 0;

	@Override
	public void func_145839_a(NBTTagCompound data)
	{
		super.func_145839_a(data); // Super Important
		value = data.func_74763_f("value");
		needsUpdate = data.func_74767_n("needsUpdate");

	}

	@Override
	public void func_145841_b(NBTTagCompound data)
	{
		super.func_145841_b(data); // Super Important
		data.func_74772_a("value", value);
		data.func_74757_a("needsUpdate", needsUpdate);
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();

		if (!field_145850_b.field_72995_K) {
			// Server Side
			if (needsUpdate) {
				checkValue();
				// s runs over the six orientations 0 to 5 of ForgeDirection.getOrientation.
				for (int s = 0; s < 6; s++) {
					TileEntity tile = getborderTile(ForgeDirection.getOrientation(s));
					// A display for which func_145837_r returns true is not written directly; it
					// falls to the sendR64toBlock branch like any other side.
					if (tile != null && !tile.func_145837_r() && tile instanceof TileRedstoneNumericLEDDisplay) {
						((TileRedstoneNumericLEDDisplay) tile).setValue(value);
					}
					else {
						MCIAPI.sendR64toBlock(field_145850_b, this, ForgeDirection.getOrientation(s), value);
					}
				}
				needsUpdate = false;
			}
		}
	}

	protected void checkValue()
	{
		// Unlike the encoder, md is not remapped through field_71580_e before it indexes the
		// offset tables.
		int md = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e) & 0x3;
		Block block = MCICraft.getBlock(field_145850_b, this.field_145851_c + Direction.field_71583_a[md],
				this.field_145848_d, this.field_145849_e + Direction.field_71581_b[md]);
		if (block != null && block instanceof BlockRedstone2BitInput) {
			value = ((BlockRedstone2BitInput) block).getValue(0, field_145850_b, this.field_145851_c
					+ Direction.field_71583_a[md], this.field_145848_d, this.field_145849_e
					+ Direction.field_71581_b[md], md, 1);
		}
		else {
			// A missing or different block is broadcast as zero, not as the last value read.
			value = 0;
		}
	}

	public void setUpdate()
	{
		needsUpdate = true;
	}

}
