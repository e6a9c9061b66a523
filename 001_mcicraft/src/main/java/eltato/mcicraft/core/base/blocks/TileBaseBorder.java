/*
 * Hands neighbour lookups by direction to a BorderTiles cache, passing this tile's stored world
 * and coordinates; both overridden hooks call the parent's version first, then invalidate the
 * cache so later lookups start fresh.
 */
package eltato.mcicraft.core.base.blocks;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.util.BorderTiles;

/** TileBase with a cache of the tiles on its six sides. */
public class TileBaseBorder extends TileBase {

	protected BorderTiles borderTiles = new BorderTiles();

	public TileEntity getborderTile(ForgeDirection dir) {
		return borderTiles.getTile(dir, field_145850_b, field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public void func_145843_s() {
		super.func_145843_s();
		borderTiles.invalidate();
	}

	@Override
	public void func_145829_t() {
		super.func_145829_t();
		borderTiles.invalidate();
	}
}
