/*
 * Stores a delay setting and the ontime and offtime counters in NBT, and serves the delay to a
 * GUI. Its tick method does nothing, so these fields change only through other code or a load. The
 * GUI receives delay in slot 0, the coordinates in slots 1 to 3, and the fixed bounds 1 and 200 in
 * slots 4 and 5.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileRedstoneDelay extends TileBase implements ITileGUI {
	/**
	 * Starts at 20 until an NBT load replaces it with the stored short.
	 */
	public short delay = 20;
	public long ontime = 0;
	public long offtime = 0;

	@Override
	public void func_145839_a(NBTTagCompound data)
	{
		super.func_145839_a(data); // Super Important
		this.delay = data.func_74765_d("delay");
		this.ontime = data.func_74763_f("ontime");
		this.offtime = data.func_74763_f("offtime");
	}

	@Override
	public void func_145841_b(NBTTagCompound data)
	{
		super.func_145841_b(data); // Super Important
		data.func_74777_a("delay", this.delay);
		data.func_74772_a("ontime", this.ontime);
		data.func_74772_a("offtime", this.offtime);
	}

	/**
	 * The body is empty and does not call super, so the base-class tick never runs for this tile.
	 */
	@Override
	public void func_145845_h()
	{

	}

	public boolean isGUIUseableByPlayer(EntityPlayer player)
	{

		return MCICraft.isUseableByPlayer(player, this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}

	public void sendGUIInfo(Container container, EntityPlayerMP player)
	{

		MCICraft.sendShorttoGUI(0, container, player, this.delay);
		MCICraft.sendInttoGUI(1, container, player, this.field_145851_c);
		MCICraft.sendInttoGUI(2, container, player, this.field_145848_d);
		MCICraft.sendInttoGUI(3, container, player, this.field_145849_e);
		MCICraft.sendShorttoGUI(4, container, player, (short) 1);
		MCICraft.sendShorttoGUI(5, container, player, (short) 200);
	}

	public boolean hasChanged()
	{
		return gethasChanged();
	}

}
