/*
 * Configurable sensor block with a TileRedstoneMotionSensor. Its output is read from metadata, and
 * nothing in this class ever writes that metadata. Right-clicking opens GUI 9. Packets with target
 * coordinates are passed to the tile through HandlePacket_XYZ. Placement and scheduled ticks are
 * empty here. A neighbour change only runs MCICraft.dropIfCantStay, so the power on/off state is
 * not recomputed by this class.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.v3.INoMCILocation;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_XYZ;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;

public class BlockRedstoneMotionSensor extends BlockBaseAdvRedstone implements IMCIPacketHandler_XYZ, INoMCILocation
{

	public BlockRedstoneMotionSensor()
	{
		super(Material.field_151594_q);
	}

	@Override
	public int subRenderID()
	{
		return 1;
	}

	@Override
	public int func_149645_b()
	{
		return MCICraft.IDModelRedstone;
	}

	@Override
	public boolean mci_shouldSideBeRendered(int side)
	{
		// Every side is reported as rendered.
		return true;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileRedstoneMotionSensor();
	}

	/**
	 * Lets the block know when one of its neighbor changes. Doesn't know which
	 * neighbor changed (coordinates passed are their own) Args: x, y, z,
	 * neighbor block
	 */
	@Override
	public void func_149695_a(World world, int xCoord, int yCoord, int zCoord, Block neighborBlock)
	{
		// This only checks placement. It does not recompute the output, unlike the gates, which
		// run checkPower here.
		MCICraft.dropIfCantStay(world, xCoord, yCoord, zCoord, this);
	}

	@Override
	public void func_149726_b(World world, int xCoord, int yCoord, int zCoord)
	{
	}

	/**
	 * Ticks the block if it's been scheduled
	 */
	@Override
	public void func_149674_a(World world, int xCoord, int yCoord, int zCoord, Random rand)
	{
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side)
	{
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		// Bits 2 and 3 are shifted down, and only the lower one (metadata bit 4) decides the
		// output. Example: md 5 gives data 1, so the output is on.
		int data = (md & 0xC) >> 2;
		return side == this.getDirection(md) ? this.BoolToPower((data & 0x1) > 0) : 0;
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side,
			float hitX, float hitY, float hitZ)
	{
		// The GUI is opened only when world.field_72995_K is false, and true is returned on both
		// sides.
		if (!world.field_72995_K)
		{
			FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 9, world, x, y, z);
		}

		return true;

	}

	@Override
	public void HandlePacket_XYZ(EntityPlayer player, int x, int y, int z, int tx, int ty, int tz, byte extra)
	{
		// Passes the target coordinates and the extra byte on to the tile. A missing tile or one
		// of another type is ignored.
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);

		if ((te == null) || (!(te instanceof TileRedstoneMotionSensor))) { return; }

		((TileRedstoneMotionSensor) te).HandlePacket_XYZ(tx, ty, tz, extra);
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
	{
		int md = world.func_72805_g(x, y, z);
		// Connects only on the side equal to md & 3, while getPower uses getDirection(md).
		return (side != -1) && (side == (md & 0x3));
	}

}
