package eltato.mcicraft.redstone.blocks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;

import eltato.mcicraft.core.base.blocks.TileBase;

/**
 * One pixel of a row of colour displays; the metadata is its colour (0-15). A 64-bit line gives
 * nibble 0 to the first display and each next nibble to the display to the viewer's left.
 */
public class TileRedstoneColourLEDDisplay extends TileBase {

	public byte direction = 0;

	public void extractValue(long value, int dir, int index) {
		// Display index shows nibble index: 0xF2A gives 10 at index 0, 2 at index 1, 15 at index
		// 2.
		field_145850_b.func_72921_c(field_145851_c, field_145848_d, field_145849_e, (int) ((value >>> (4 * index)) & 0xF), 2);
		// Sixteen nibbles fill 64 bits, so the chain ends at the 16th display.
		if (index >= 15) return;
		// dir & 3 keeps the lookup in range. The whole row follows the first display's facing.
		int next = Direction.field_71577_f[dir & 3];
		TileEntity te = field_145850_b.func_147438_o(field_145851_c + Direction.field_71583_a[next], field_145848_d, field_145849_e + Direction.field_71581_b[next]);
		if (te instanceof TileRedstoneColourLEDDisplay) ((TileRedstoneColourLEDDisplay) te).extractValue(value, dir, index + 1);
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		direction = data.func_74771_c("direction");
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		data.func_74774_a("direction", direction);
	}
}
