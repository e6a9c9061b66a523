/*
 * Watches a box spanned by two corners, pos1 and pos2, which are set through HandlePacket_XYZ. It
 * sets or clears the value-4 bit of func_72805_g according to whether func_72839_b returns any
 * entries for that box. min and max cache the sorted corners and are derived, not saved; only pos1
 * and pos2 go to NBT. The GUI receives the six corner coordinates.
 */
package eltato.mcicraft.redstone.blocks;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.core.util.BlockPos;

public class TileRedstoneMotionSensor extends TileBase implements ITileGUI {

	public BlockPos pos1 = new BlockPos();
	public BlockPos pos2 = new BlockPos();
	public BlockPos min = new BlockPos();
	public BlockPos max = new BlockPos();

	@Override
	public void func_145839_a(NBTTagCompound data)
	{
		super.func_145839_a(data); // Super Important
		pos1.readFromNBT(data, "p1", true);
		pos2.readFromNBT(data, "p2", true);
	}

	@Override
	public void func_145841_b(NBTTagCompound data)
	{
		super.func_145841_b(data); // Super Important
		pos1.writeToNBT(data, "p1", true);
		pos2.writeToNBT(data, "p2", true);
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		if (field_145850_b != null && !field_145850_b.field_72995_K) {
			// No detection runs until both corners are set.
			if (pos1.isNull() || pos2.isNull()) { return; }
			// Server Side
			if (min.isNull() || max.isNull()) {
				min.x = Math.min(pos1.x, pos2.x);
				min.y = Math.min(pos1.y, pos2.y);
				min.z = Math.min(pos1.z, pos2.z);
				max.x = Math.max(pos1.x, pos2.x);
				max.y = Math.max(pos1.y, pos2.y);
				max.z = Math.max(pos1.z, pos2.z);
			}

			List list = field_145850_b.func_72839_b(null, getAABB());
			boolean ismotion = list.size() > 0;
			int md = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);

			// Returns early when the stored bit already matches the result, so the block is
			// written only when the state changes.
			if (((md & 4) != 0) == ismotion) { return; }

			// md & 11 keeps the 1, 2 and 8 bits and drops the 4 bit. For example, md 6 with no
			// motion becomes 2, and md 2 with motion becomes 6.
			field_145850_b.func_72921_c(field_145851_c, field_145848_d, field_145849_e, (md & 11)
					+ (ismotion ? 4 : 0), 3);
		}
	}

	protected AxisAlignedBB getAABB()
	{
		// max gets 1 added on each axis so the box covers the whole of the far blocks. Corners
		// 0,0,0 and 2,1,3 give a box from 0,0,0 to 3,2,4.
		return AxisAlignedBB.func_72330_a(min.x, min.y, min.z, max.x + 1, max.y + 1, max.z + 1);
	}

	public boolean isGUIUseableByPlayer(EntityPlayer player)
	{

		return MCICraft.isUseableByPlayer(player, field_145851_c, field_145848_d, field_145849_e);
	}

	public void sendGUIInfo(Container container, EntityPlayerMP player)
	{

		MCICraft.sendInttoGUI(0, container, player, pos1.x);
		MCICraft.sendInttoGUI(1, container, player, pos1.y);
		MCICraft.sendInttoGUI(2, container, player, pos1.z);

		MCICraft.sendInttoGUI(3, container, player, pos2.x);
		MCICraft.sendInttoGUI(4, container, player, pos2.y);
		MCICraft.sendInttoGUI(5, container, player, pos2.z);

	}

	public boolean hasChanged()
	{
		return gethasChanged();
	}

	public void HandlePacket_XYZ(int tx, int ty, int tz, byte extra)
	{
		// extra 0 targets pos1 and extra 1 targets pos2, and an unchanged corner returns early.
		// Any other extra value changes no corner but still resets min and max and syncs.
		if ((extra == 0) && pos1.isSame(tx, ty, tz)) { return; }
		if ((extra == 1) && pos2.isSame(tx, ty, tz)) { return; }
		if (extra == 0) {
			pos1.set(tx, ty, tz);
		}
		else if (extra == 1) {
			pos2.set(tx, ty, tz);
		}
		min.set(0, 0, 0);
		max.set(0, 0, 0);
		func_70296_d(); // Sync to Client
	}
}
