package eltato.mcicraft.redstone.blocks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;

import eltato.mcicraft.core.base.blocks.TileBase;

/**
 * One digit of a number shown across a row of displays: the metadata is the digit (0-9), 10 blank
 * or 11 the minus. This display shows the last digit; the next one, to the viewer's left when
 * direction points at the viewer, shows the rest.
 */
public class TileRedstoneNumericLEDDisplay extends TileBase {

	/** A long has at most 19 digits and a sign. */
	public static final int maxDigits = 20;

	protected byte direction = 0;

	public void setDirection(byte direction) {
		this.direction = direction;
		// The tile is marked changed so the new facing is saved.
		func_70296_d();
	}

	public int getDirection() {
		return direction;
	}

	public void setValue(long value) {
		setDigits(value, value < 0, 0);
	}

	/**
	 * rest holds the digits still to show, its sign kept; the minus goes after the last digit.
	 */
	protected void setDigits(long rest, boolean negative, int index) {
		int md;
		// Index 0 always shows a digit, so 0 shows "0". Java keeps the remainder's sign (-42 % 10
		// is -2), so abs is taken of the digit. This never needs abs of the whole value, which
		// fails for the most negative long.
		if (rest != 0 || index == 0) {
			md = (int) Math.abs(rest % 10);
		} else if (negative) {
			// The minus goes in the first display past the digits. Clearing negative leaves the
			// displays after it blank.
			md = 11;
			negative = false;
		} else {
			md = 10;
		}
		field_145850_b.func_72921_c(field_145851_c, field_145848_d, field_145849_e, md, 2);
		int next = Direction.field_71577_f[direction & 3];
		TileEntity te = field_145850_b.func_147438_o(field_145851_c + Direction.field_71583_a[next], field_145848_d, field_145849_e + Direction.field_71581_b[next]);
		// The chain stops after maxDigits displays, or at the first neighbour that is not a
		// numeric display.
		if (index + 1 < maxDigits && te instanceof TileRedstoneNumericLEDDisplay) {
			((TileRedstoneNumericLEDDisplay) te).setDigits(rest / 10, negative, index + 1);
		}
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
