package eltato.mcicraft.machines;

import buildcraft.api.power.PowerHandler;

/** Keeps the energy in a machine's BuildCraft handler: nothing is lost over time. */
public class ZeroPerditionCalculator extends PowerHandler.PerditionCalculator {

	public ZeroPerditionCalculator(double powerLoss) {
		super(powerLoss);
	}

	@Override
	public double applyPerdition(PowerHandler powerHandler, double current, long ticksPassed) {
		// Energy is returned unchanged however many ticks passed, so the powerLoss given to super
		// is never applied.
		return current;
	}
}
