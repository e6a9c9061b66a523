package eltato.mcicraft.machines.blocks;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.base.blocks.TileBaseGenerator;

/** 1 / solarDivider MJ a tick while it is day, dry and the sky is open above it. */
public class TileSolarPanel extends TileBaseGenerator {

	@Override
	protected long getUpdateInterval() {
		return MCICraft.solarUpdate;
	}

	@Override
	protected float getPowerPerTick() {
		boolean sun = field_145850_b.func_72935_r() && !field_145850_b.func_72896_J()
				&& field_145850_b.func_72937_j(field_145851_c, field_145848_d, field_145849_e);
		// With a solarDivider of 4, sun gives 0.25 a tick; night, rain or a covered sky give 0.
		return sun ? 1F / MCICraft.solarDivider : 0;
	}
}
