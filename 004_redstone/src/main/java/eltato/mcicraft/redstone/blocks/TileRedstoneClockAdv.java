/*
 * Schedules pulses for a BlockRedstoneClockAdv at the same coordinates. SetUpdate stores a target
 * as func_82737_E plus a delay. While ison is true, the server-side tick clears that target once
 * it is reached and calls checkPower on the block. A nextupdate of 0 means nothing is pending,
 * which WaitForUpdate reports as false. The static helpers look up the tile at the given
 * coordinates and do nothing when it is missing or of another type. interval and the
 * MCICraft_Redstone tick bounds go to a GUI, and the state persists in NBT.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.redstone.MCICraft_Redstone;

public class TileRedstoneClockAdv extends TileBase implements ITileGUI {
	public short interval = 20;
	protected long nextupdate = 0;
	public boolean ison = false;

	@Override
	public void func_145839_a(NBTTagCompound data)
	{
		super.func_145839_a(data); // Super Important
		this.interval = data.func_74765_d("interval");
		// When MCICraft.spo and the world are both set, the saved target is replaced by the
		// current func_82737_E value, so a nonzero pending pulse is due at once. Otherwise the
		// stored nextupdate is kept.
		if (MCICraft.spo != null && this.field_145850_b != null) {
			this.nextupdate = this.field_145850_b.func_82737_E();
		}
		else {
			this.nextupdate = data.func_74763_f("nextupdate");
		}
		this.ison = data.func_74767_n("ison");
	}

	@Override
	public void func_145841_b(NBTTagCompound data)
	{
		super.func_145841_b(data); // Super Important
		data.func_74777_a("interval", this.interval);
		data.func_74772_a("nextupdate", this.nextupdate);
		data.func_74757_a("ison", this.ison);
	}

	public void sendGUIInfo(Container container, EntityPlayerMP player)
	{

		MCICraft.sendShorttoGUI(0, container, player, this.interval);
		MCICraft.sendInttoGUI(1, container, player, this.field_145851_c);
		MCICraft.sendInttoGUI(2, container, player, this.field_145848_d);
		MCICraft.sendInttoGUI(3, container, player, this.field_145849_e);
		MCICraft.sendShorttoGUI(4, container, player, MCICraft_Redstone.minClockTicks);
		MCICraft.sendShorttoGUI(5, container, player, MCICraft_Redstone.maxClockTicks);
	}

	public boolean isGUIUseableByPlayer(EntityPlayer player)
	{

		return MCICraft.isUseableByPlayer(player, this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}

	@Override
	public void func_145845_h()
	{

		if (this.field_145850_b != null && !this.field_145850_b.field_72995_K && this.ison) {
			// Server Side
			if (this.field_145850_b.func_82737_E() >= this.nextupdate && this.nextupdate != 0) {
				// The target is cleared before checkPower runs, so any new target set during that
				// call is kept.
				this.nextupdate = 0;
				this.func_70296_d();
				Block block = MCICraft.getBlock(field_145850_b, this.field_145851_c, this.field_145848_d,
						this.field_145849_e);
				if (block != null) {
					if (block instanceof BlockRedstoneClockAdv) {
						((BlockRedstoneClockAdv) block).checkPower(field_145850_b, this.field_145851_c,
								this.field_145848_d, this.field_145849_e);
					}
				}
			}
		}
	}

	public static boolean WaitForUpdate(World world, int x, int y, int z)
	{
		TileEntity te = world.func_147438_o(x, y, z);
		// Returns true only while a target is pending.
		if (te != null && te instanceof TileRedstoneClockAdv) { return ((TileRedstoneClockAdv) te).nextupdate != 0;
		}
		return false;
	}

	public static void SetUpdate(World world, int x, int y, int z, long value)
	{
		TileEntity te = world.func_147438_o(x, y, z);
		if (te != null && te instanceof TileRedstoneClockAdv) {
			((TileRedstoneClockAdv) te).SetUpdate(value);
		}
	}

	protected void SetUpdate(long value)
	{
		// value is relative to the current count. A result of 0 would read as unscheduled in both
		// the tick method and WaitForUpdate.
		this.nextupdate = this.field_145850_b.func_82737_E() + value;
		this.func_70296_d(); // Sync to Client
	}

	public static void SetIsOn(World world, int x, int y, int z, boolean value)
	{
		TileEntity te = world.func_147438_o(x, y, z);
		if (te != null && te instanceof TileRedstoneClockAdv) {
			((TileRedstoneClockAdv) te).SetIsOn(value);
		}
	}

	protected void SetIsOn(boolean value)
	{
		this.ison = value;
		this.func_70296_d(); // Sync to Client
	}

	public boolean hasChanged()
	{
		return gethasChanged();
	}

}
