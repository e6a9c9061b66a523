package eltato.mcicraft.machines.blocks;

import net.minecraft.init.Blocks;

import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBaseGenerator;

/** Power from the lava on its six sides: each lava block gives a sixth of thermoPowerPerTick. */
public class TileThermoElectricGenerator extends TileBaseGenerator {

	@Override
	protected long getUpdateInterval() {
		return MCICraft_Machines.thermoUpdate;
	}

	@Override
	protected float getPowerPerTick() {
		// Both block kinds count. With thermoPowerPerTick 6, three lava sides give 3 a tick.
		return MCICraft_Machines.thermoPowerPerTick * countBeside(Blocks.field_150353_l, Blocks.field_150356_k) / 6F;
	}
}
