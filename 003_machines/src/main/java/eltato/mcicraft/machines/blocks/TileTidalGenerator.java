package eltato.mcicraft.machines.blocks;

import net.minecraft.init.Blocks;

import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBaseGenerator;

/**
 * Power from the water on its six sides: each water block gives a sixth of tidalPowerPerTick, or
 * of tidalPeakPowerPerTick while the time of day is between tidalPeakStart and tidalPeakEnd.
 */
public class TileTidalGenerator extends TileBaseGenerator {

	@Override
	protected long getUpdateInterval() {
		return MCICraft_Machines.tidalUpdate;
	}

	@Override
	protected float getPowerPerTick() {
		// The time is reduced to the hour of one 24000-tick day. Peak includes the start and
		// excludes the end, so if tidalPeakEnd is not above tidalPeakStart there is never a peak.
		long t = field_145850_b.func_72820_D() % 24000L;
		boolean peak = t >= MCICraft_Machines.tidalPeakStart && t < MCICraft_Machines.tidalPeakEnd;
		float max = peak ? MCICraft_Machines.tidalPeakPowerPerTick : MCICraft_Machines.tidalPowerPerTick;
		return max * countBeside(Blocks.field_150355_j, Blocks.field_150358_i) / 6F;
	}
}
