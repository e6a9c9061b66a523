package eltato.mcicraft.core.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/** Caches the tiles on the six sides of a block; a cached tile is looked up again once invalid. */
public class BorderTiles {

	private final TileEntity[] tiles = new TileEntity[6];

	public TileEntity getTile(ForgeDirection dir, World w, int x, int y, int z) {
		// UNKNOWN has no neighbour. A null world returns null without touching the cache.
		if (dir == ForgeDirection.UNKNOWN || w == null)
			return null;
		TileEntity te = tiles[dir.ordinal()];
		// An empty slot is looked up again on every call until a tile is found there.
		if (te == null || te.func_145837_r()) {
			te = w.func_147438_o(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ);
			tiles[dir.ordinal()] = te;
		}
		return te;
	}

	/**
	 * Forces all six sides to be looked up again on their next use.
	 */
	public void invalidate() {
		for (int i = 0; i < tiles.length; i++)
			tiles[i] = null;
	}
}
