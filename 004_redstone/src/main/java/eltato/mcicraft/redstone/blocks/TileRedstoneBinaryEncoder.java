/*
 * Holds a 64-bit value and, on the server side, pushes it into a BlockRedstone2BitOutput beside
 * it. The neighbour is picked from the low two bits of func_72805_g at this tile's coordinates.
 * setValue accepts a new value only when dir matches that facing, but it always sets the update
 * flag. The tick method then calls checkValue once and clears the flag. value and needsUpdate are
 * both kept in NBT, so a pending push survives a save and load.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Direction;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;

public class TileRedstoneBinaryEncoder extends TileBase {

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
				needsUpdate = false;
			}
		}
	}

	protected void checkValue()
	{
		// Only bits 0 and 1 are used, remapped through Direction.field_71580_e before they index
		// the x and z offset tables. y is left unchanged, so the target is always on this tile's
		// level.
		int md = Direction.field_71580_e[this.field_145850_b.func_72805_g(this.field_145851_c,
				this.field_145848_d, this.field_145849_e) & 0x3];
		Block block = MCICraft.getBlock(field_145850_b, this.field_145851_c + Direction.field_71583_a[md],
				this.field_145848_d, this.field_145849_e + Direction.field_71581_b[md]);
		if (block != null) {
			// Any other block, or no block, is left untouched and value is not sent anywhere.
			if (block instanceof BlockRedstone2BitOutput) {
				((BlockRedstone2BitOutput) block).setValue(value, 0, field_145850_b, this.field_145851_c
						+ Direction.field_71583_a[md], this.field_145848_d, this.field_145849_e
						+ Direction.field_71581_b[md], md, 1);
			}
		}
	}

	public void setUpdate()
	{
		needsUpdate = true;
	}

	public void setValue(long value, ForgeDirection dir)
	{

		// The flag is set before the direction check, so even a rejected input causes one push of
		// the old value on the next server tick.
		setUpdate();
		int md = Direction.field_71580_e[this.field_145850_b.func_72805_g(this.field_145851_c,
				this.field_145848_d, this.field_145849_e) & 0x3];
		if (MCIAPI.DirToForgeDir(md) != dir) { return; }
		this.value = value;
		this.func_70296_d();
	}

}
