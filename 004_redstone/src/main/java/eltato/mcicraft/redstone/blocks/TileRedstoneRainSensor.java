/*
 * Tile that checks the rain at its own position on every update and rewrites its block's metadata
 * only when the stored 4 bit disagrees.
 */
package eltato.mcicraft.redstone.blocks;

import eltato.mcicraft.core.base.blocks.TileBase;

/**
 * Sets metadata bit 4 of its block while it rains on it.
 */
public class TileRedstoneRainSensor extends TileBase {

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		if (field_145850_b.field_72995_K) return;
		int md = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
		boolean raining = field_145850_b.func_72951_B(field_145851_c, field_145848_d, field_145849_e);
		// md & 3 keeps the low two bits, the facing, while only the 4 bit changes.
		if (raining != ((md & 4) != 0)) field_145850_b.func_72921_c(field_145851_c, field_145848_d, field_145849_e, (md & 3) | (raining ? 4 : 0), 3);
	}
}
