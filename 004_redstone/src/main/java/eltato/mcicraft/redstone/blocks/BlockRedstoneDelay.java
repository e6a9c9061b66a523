/*
 * Delay gate that keeps its output direction, its on bit and a pending-update bit in the block
 * metadata, and keeps the timing in a TileRedstoneDelay. Neighbour changes and placement go
 * through checkPower, which stamps the tile's ontime and offtime from world time and schedules a
 * tick. Each scheduled tick goes through checkPower2, which switches the output. A short input
 * pulse is replayed after the delay with its own length, capped at the delay. The delay value
 * comes from a GUI packet through HandlePacket.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;

public class BlockRedstoneDelay extends BlockBaseAdvRedstone implements IMCIPacketHandler
{
	public BlockRedstoneDelay()
	{

		super(Material.field_151594_q);

		subRenderID = 0;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{

		return new TileRedstoneDelay();

	}

	/**
	 * While the pending bit is set, the only work done is recording the first falling edge of the
	 * input. Otherwise a change of input schedules one tick and sets the pending bit.
	 */
	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord)
	{
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int side = this.getDirection(md);
		boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);

		// Bit 8 marks a pending scheduled update
		if ((md & 8) != 0)
		{
			// Input dropped before the delayed turn-on fired. This is the case of a pulse shorter
			// than the delay.
			if ((!powered) && (!isOn(md)))
			{
				TileEntity te = world.func_147438_o(xCoord, yCoord, zCoord);

				if ((te == null) || (!(te instanceof TileRedstoneDelay))) { return; }

				// offtime differs from ontime once a falling edge is stored, so only the first
				// fall after the rising edge counts.
				if (((TileRedstoneDelay) te).offtime != ((TileRedstoneDelay) te).ontime) { return; }
				((TileRedstoneDelay) te).offtime = world.func_82737_E();
				((TileRedstoneDelay) te).func_70296_d();
			}
			return;
		}

		// Input already matches the output, so there is nothing to schedule and the pending bit
		// stays clear.
		if (isOn(md) == powered) { return; }
		// Rising edge: ontime and offtime are set to the same tick, which checkPower2 later reads
		// as "input still held".
		if (powered)
		{
			TileEntity te = world.func_147438_o(xCoord, yCoord, zCoord);

			if ((te == null) || (!(te instanceof TileRedstoneDelay))) { return; }
			((TileRedstoneDelay) te).ontime = world.func_82737_E();
			((TileRedstoneDelay) te).offtime = ((TileRedstoneDelay) te).ontime;

			((TileRedstoneDelay) te).func_70296_d();

			// With no tile, getDelay gives 0, so the tick is scheduled with 0.
			scheduleUpdate(world, xCoord, yCoord, zCoord, getDelay(world, xCoord, yCoord, zCoord));
		}
		else
		{
			// Turning off lags the input by one tick, whatever the delay is.
			scheduleUpdate(world, xCoord, yCoord, zCoord, 1);
		}
		// (md & 0x7) keeps the direction and on bits; adding 8 sets the pending bit. For example,
		// md 5 becomes 13.
		world.func_72921_c(xCoord, yCoord, zCoord, (md & 0x7) + 8, 1);
	}

	/**
	 * Handles the scheduled tick and clears the pending bit. It does nothing if that bit is not
	 * set.
	 */
	public void checkPower2(World world, int xCoord, int yCoord, int zCoord)
	{
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		if ((md & 8) == 0) { return; }
		int side = this.getDirection(md);
		BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);
		if (!isOn(md))
		{
			TileEntity te = world.func_147438_o(xCoord, yCoord, zCoord);

			if ((te == null) || (!(te instanceof TileRedstoneDelay))) { return; }
			// Equal times mean no fall was recorded, so the output simply turns on (md & 3, plus
			// 4).
			if (((TileRedstoneDelay) te).ontime == ((TileRedstoneDelay) te).offtime)
			{
				world.func_72921_c(xCoord, yCoord, zCoord, (md & 0x3) + 4, 3);
			}
			else
			{
				// A fall was recorded, so the output turns on with the pending bit still set. It
				// is then turned off after the pulse length, capped at delay. Example: delay 20,
				// rise at 100, fall at 105: on at 120, off at 125.
				world.func_72921_c(xCoord, yCoord, zCoord, (md & 0x3) + 12, 3);

				scheduleUpdate(world, xCoord,
						yCoord, zCoord, (int) Math.abs(Math.min(((TileRedstoneDelay) te).offtime - ((TileRedstoneDelay) te).ontime,
						((TileRedstoneDelay) te).delay)));
			}
		}
		else
		{
			// The output was on, so this writes the direction bits alone, which is both off and
			// not pending.
			world.func_72921_c(xCoord, yCoord, zCoord, md & 0x3, 3);
		}
	}

	/**
	 * Bit 4 of the metadata is the output state.
	 */
	public boolean isOn(int md)
	{
		return (md & 0x4) != 0;
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side)
	{
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		// Power is given only on the side returned by getDirection, and that side is the opposite
		// of the input read in checkPower.
		return side == this.getDirection(blockAccess.func_72805_g(xCoord, yCoord, zCoord)) ? this.BoolToPower(this.isOn(md)) : 0;
	}

	@Override
	public void func_149726_b(World world, int xCoord, int yCoord, int zCoord)
	{
		this.checkPower(world, xCoord, yCoord, zCoord);
	}

	/**
	 * Lets the block know when one of its neighbor changes. Doesn't know which
	 * neighbor changed (coordinates passed are their own) Args: x, y, z,
	 * neighbor block
	 */
	@Override
	public void func_149695_a(World world, int xCoord, int yCoord, int zCoord, Block neighborBlock)
	{
		this.checkPower(world, xCoord, yCoord, zCoord);
	}

	/**
	 * Ticks the block if it's been scheduled
	 */
	@Override
	public void func_149674_a(World world, int xCoord, int yCoord, int zCoord, Random random)
	{
		this.checkPower2(world, xCoord, yCoord, zCoord);
	}

	@Override
	public void func_149664_b(World world, int xCoord, int yCoord, int zCoord, int eventId)
	{
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		// When the block is on, all six neighbours are notified so that blocks fed by it update.
		if (isOn(md))
		{
			world.func_147459_d(xCoord + 1, yCoord, zCoord, this);
			world.func_147459_d(xCoord - 1, yCoord, zCoord, this);
			world.func_147459_d(xCoord, yCoord, zCoord + 1, this);
			world.func_147459_d(xCoord, yCoord, zCoord - 1, this);
			world.func_147459_d(xCoord, yCoord - 1, zCoord, this);
			world.func_147459_d(xCoord, yCoord + 1, zCoord, this);
		}
		super.func_149664_b(world, xCoord, yCoord, zCoord, eventId);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		return super.func_149691_a(side, meta);
	}

	@Override
	public int func_149645_b()
	{

		return MCICraft.IDModelRedstone;
	}

	/**
	 * Stores the received value as this tile's delay and calls func_70296_d. Nothing happens if
	 * the tile is missing or of another type.
	 */
	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z, short Value, byte extra)
	{
		TileEntity tile = player.field_70170_p.func_147438_o(x, y, z);

		if ((tile != null) && ((tile instanceof TileRedstoneDelay)))
		{
			((TileRedstoneDelay) tile).delay = Value;

			((TileRedstoneDelay) tile).func_70296_d();
		}
	}

	public short getDelay(World world, int x, int y, int z)
	{
		TileEntity tile = world.func_147438_o(x, y, z);

		if ((tile != null) && ((tile instanceof TileRedstoneDelay))) { return ((TileRedstoneDelay) tile).delay; }
		// Gives 0 when the position holds no TileRedstoneDelay.
		return 0;
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side,
			float hitX, float hitY, float hitZ)
	{
		// The GUI (id 0) is opened only when world.field_72995_K is false. Both sides return true.
		if (!world.field_72995_K)
		{
			FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 0, world, x, y, z);
		}

		return true;

	}

	@Override
	public int subRenderID()
	{

		return 1;
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
	{
		int md = world.func_72805_g(x, y, z);
		// Connects only on the output side and on the input side used by checkPower.
		return (side != -1) && ((side == this.getDirection(md)) || (side == Direction.field_71580_e[this.getDirection(md)]));
	}

}
