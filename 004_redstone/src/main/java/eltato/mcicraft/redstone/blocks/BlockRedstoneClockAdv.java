/*
 * Adjustable clock that keeps its on-state and interval in TileRedstoneClockAdv and its output as
 * value 4 of the metadata. checkPower matches the tile's ison to the back input and clears the
 * output when that input goes. While enabled, and with no update waiting in the tile, it flips the
 * output and asks the tile for the next run interval ticks later. Interacting with the block opens
 * GUI 0 on the server, and HandlePacket stores the value it receives as the interval.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;

/**
 * While the back is powered the front turns on and off every interval ticks (set in GUI 0); the
 * timer is kept by TileRedstoneClockAdv, which calls checkPower when it is due.
 */
public class BlockRedstoneClockAdv extends BlockBaseAdvRedstone implements IMCIPacketHandler {

	public BlockRedstoneClockAdv() {
		super(Material.field_151594_q);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileRedstoneClockAdv();
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		TileEntity te = world.func_147438_o(xCoord, yCoord, zCoord);
		if (!(te instanceof TileRedstoneClockAdv)) return;
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		boolean en = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[getDirection(md)]);
		if (en != ((TileRedstoneClockAdv) te).ison) {
			TileRedstoneClockAdv.SetIsOn(world, xCoord, yCoord, zCoord, en);
			// md & 3 keeps the direction and drops value 4, so the front turns off when the back
			// input goes.
			if (!en) world.func_72921_c(xCoord, yCoord, zCoord, md & 3, 3);
		}
		// A tick still pending means a neighbour changed, not that the timer fired.
		if (!en || TileRedstoneClockAdv.WaitForUpdate(world, xCoord, yCoord, zCoord)) return;
		// md ^ 4 toggles the output, so two toggles interval ticks apart make one period of 2 *
		// interval.
		world.func_72921_c(xCoord, yCoord, zCoord, md ^ 4, 3);
		TileRedstoneClockAdv.SetUpdate(world, xCoord, yCoord, zCoord, ((TileRedstoneClockAdv) te).interval);
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		// Only the side equal to getDirection(md) gives power, through BoolToPower of the output
		// bit; every other side gives 0.
		return side == getDirection(md) ? BoolToPower((md & 4) != 0) : 0;
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		int d = getDirection(world.func_72805_g(x, y, z));
		return side != -1 && (side == d || side == Direction.field_71580_e[d]);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// The GUI is opened only when world.field_72995_K is false, and the method returns true
		// either way.
		if (!world.field_72995_K) {
			FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 0, world, x, y, z);
		}
		return true;
	}

	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z, short value, byte extra) {
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if (te instanceof TileRedstoneClockAdv) {
			((TileRedstoneClockAdv) te).interval = (short) Math.min(MCICraft_Redstone.maxClockTicks, Math.max(MCICraft_Redstone.minClockTicks, value));
			te.func_70296_d();
		}
	}
}
