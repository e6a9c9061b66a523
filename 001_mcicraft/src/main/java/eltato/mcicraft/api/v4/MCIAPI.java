package eltato.mcicraft.api.v4;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;

/**
 * The R64 (64-bit redstone) API. A value is sent to the block next to a tile, or at given
 * coordinates; dir is the direction it travels, and each send counts one hop.
 */
public class MCIAPI {

	/** Hops an R64 value may take in one tick; receivers defer beyond it. */
	public static int maxHops = 64;

	/**
	 * dir is a horizontal direction 0..3, turned into a facing through Direction's table and then
	 * into a ForgeDirection.
	 */
	public static ForgeDirection DirToForgeDir(int dir) {
		return ForgeDirection.getOrientation(Direction.field_71582_c[dir]);
	}

	public static ForgeDirection FacingToForgeDir(EnumFacing facing) {
		return ForgeDirection.getOrientation(facing.ordinal());
	}

	/**
	 * Only horizontal neighbours: y is kept, so up and down never count.
	 */
	private static Block neighbour(IBlockAccess w, int x, int y, int z, int dir) {
		return w.func_147439_a(x + Direction.field_71583_a[dir], y, z + Direction.field_71581_b[dir]);
	}

	public static boolean isR64In(IBlockAccess w, int x, int y, int z, int dir) {
		return neighbour(w, x, y, z, dir) instanceof IMCIRedstone64In;
	}

	public static boolean isR64Out(IBlockAccess w, int x, int y, int z, int dir) {
		return neighbour(w, x, y, z, dir) instanceof IMCIRedstone64Out;
	}

	public static boolean sendR64toBlock(World w, TileEntity from, ForgeDirection dir, long value) {
		// A fresh send starts at hop 0, so the receiver sees hop 1.
		return sendR64toBlock(w, from, dir, value, (byte) 0);
	}

	public static boolean sendR64toBlock(World w, TileEntity from, ForgeDirection dir, long value, byte hop) {
		// The target is the block next to from, one step in dir.
		return sendR64toBlock(w, from.field_145851_c + dir.offsetX, from.field_145848_d + dir.offsetY,
				from.field_145849_e + dir.offsetZ, value, dir, hop);
	}

	public static boolean sendR64toBlock(World w, int tx, int ty, int tz, long value, ForgeDirection dir) {
		return sendR64toBlock(w, tx, ty, tz, value, dir, (byte) 0);
	}

	/** Returns false when the block at tx,ty,tz takes no R64 value, so callers can fall back to redstone. */
	public static boolean sendR64toBlock(World w, int tx, int ty, int tz, long value, ForgeDirection dir, byte hop) {
		Block b = w.func_147439_a(tx, ty, tz);
		if (!(b instanceof IMCIRedstone64In))
			return false;
		((IMCIRedstone64In) b).recieveR64Value(w, tx, ty, tz, value, dir, (byte) (hop + 1));
		return true;
	}
}
