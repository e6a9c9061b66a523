/*
 * Counts the items in an IInventory beside it and publishes that total. Once every 20 ticks on the
 * server side, it reads the neighbour chosen by the low two bits of func_72805_g, sums the stacks
 * and calls setCount. setCount acts only when the total changed. setOutput first tries
 * sendR64toBlock toward the facing side; if that returns false, it calls func_147459_d with this
 * counter's block. count and the last r64send result persist in NBT.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBaseBorder;
import eltato.mcicraft.redstone.MCICraft_Redstone;

public class TileRedstoneInventoryCounter extends TileBaseBorder {
	public int count = 0;
	public boolean r64send = false;

	public void setOutput()
	{

		int md = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);

		int dir = Direction.field_71580_e[md & 3];

		// Here the low bits go through Direction.field_71580_e and DirToForgeDir. The tick method
		// maps them with MCICraft.directiontoForgeDirection instead, so the output side and the
		// read side are derived separately.
		r64send = MCIAPI.sendR64toBlock(field_145850_b, this, MCIAPI.DirToForgeDir(dir), count);
		if (!r64send) {
			field_145850_b.func_147459_d(field_145851_c, field_145848_d, field_145849_e,
					MCICraft_Redstone.blockRedstoneInventoryCounter.getBlock());
		}
		func_70296_d(); // Sync to Client
		return;
	}

	public void setCount(int value)
	{
		// Skipping equal values stops a resend every 20 ticks while the inventory is unchanged.
		if (value == count) return;
		count = value;
		setOutput();
	}

	public int getInventoryCount(IInventory inv)
	{

		int temp = 0;
		for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack stack = inv.func_70301_a(i);

			if (stack == null) {
				continue;
			}
			if (stack.field_77994_a < 1) {
				continue;
			}
			// Stacks outside the range 1 to func_77976_d are left out. For example, slots holding
			// 5, 0 and one oversize stack sum to 5.
			if (stack.field_77994_a > stack.func_77976_d()) {
				continue;
			}
			temp += stack.field_77994_a;
		}
		return temp;
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		if (field_145850_b != null && !field_145850_b.field_72995_K) {
			// Server Side
			if (field_145850_b.func_82737_E() % 20 != 0) { return; // Update every second.
			}
			int md = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);

			int dir = md & 3;
			TileEntity tile =
					getborderTile(ForgeDirection.getOrientation(MCICraft.directiontoForgeDirection[dir]));
			// A null neighbour also fails instanceof, so it counts as 0.
			if (!(tile instanceof IInventory)) {
				setCount(0);
			}
			else {
				setCount(getInventoryCount((IInventory) tile));
			}
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound data)
	{
		super.func_145839_a(data); // Super Important
		count = data.func_74762_e("count");
		r64send = data.func_74767_n("r64send");
	}

	@Override
	public void func_145841_b(NBTTagCompound data)
	{
		super.func_145841_b(data); // Super Important
		data.func_74768_a("count", count);
		data.func_74757_a("r64send", r64send);
	}

}
