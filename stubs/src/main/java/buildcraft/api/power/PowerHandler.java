// Stand-in for BuildCraft's PowerHandler: a receptor's MJ buffer. Energy received is taxed by
// perdition over the ticks since the last receive, capped at the stored maximum, and the
// receptor's doWork runs once the buffer reaches the activation energy.
package buildcraft.api.power;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

public final class PowerHandler {

	public static enum Type {
		ENGINE, GATE, MACHINE, PIPE, STORAGE
	}

	/** Loss per tick of the stored energy: powerLoss MJ, at least MIN_POWERLOSS. */
	public static class PerditionCalculator {
		public static final double MIN_POWERLOSS = 0.01;
		public static final double DEFAULT_POWERLOSS = 1;
		private final double powerLoss;

		public PerditionCalculator() {
			this(DEFAULT_POWERLOSS);
		}

		public PerditionCalculator(double powerLoss) {
			this.powerLoss = Math.max(powerLoss, MIN_POWERLOSS);
		}

		public double applyPerdition(PowerHandler powerHandler, double current, long ticksPassed) {
			return Math.max(0, current - powerLoss * ticksPassed);
		}
	}

	public class PowerReceiver {
		/** Takes up to quantity MJ; an engine's offer below the minimum is refused and above the maximum is cut. Returns what was taken. */
		public double receiveEnergy(Type source, double quantity, ForgeDirection from) {
			double used = quantity;
			if (source == Type.ENGINE) {
				if (used < minEnergyReceived)
					return 0;
				used = Math.min(used, maxEnergyReceived);
			}
			applyPerdition();
			used = Math.min(used, maxEnergyStored - energyStored);
			if (used <= 0)
				return 0;
			energyStored += used;
			if (energyStored >= activationEnergy)
				receptor.doWork(PowerHandler.this);
			return used;
		}
	}

	private final IPowerReceptor receptor;
	private final PowerReceiver receiver = new PowerReceiver();
	private PerditionCalculator perdition = new PerditionCalculator();
	private double minEnergyReceived, maxEnergyReceived, activationEnergy, maxEnergyStored, energyStored;
	private long lastTime = -1;

	public PowerHandler(IPowerReceptor receptor, Type type) {
		// The type is ignored in this stub, whereas BuildCraft's handler keeps it.
		this.receptor = receptor;
	}

	public void configure(double minEnergyReceived, double maxEnergyReceived, double activationEnergy, double maxStoredEnergy) {
		this.minEnergyReceived = Math.min(minEnergyReceived, maxEnergyReceived);
		this.maxEnergyReceived = maxEnergyReceived;
		this.activationEnergy = activationEnergy;
		this.maxEnergyStored = maxStoredEnergy;
	}

	public void setPerdition(PerditionCalculator perdition) {
		this.perdition = perdition == null ? new PerditionCalculator() : perdition;
	}

	private void applyPerdition() {
		long now = receptor.getWorld() == null ? lastTime : receptor.getWorld().func_82737_E();
		if (lastTime >= 0 && now > lastTime && energyStored > 0)
			energyStored = perdition.applyPerdition(this, energyStored, now - lastTime);
		lastTime = now;
	}

	public PowerReceiver getPowerReceiver() {
		return receiver;
	}

	public double getEnergyStored() {
		return energyStored;
	}

	public void setEnergy(double quantity) {
		energyStored = Math.max(0, Math.min(quantity, maxEnergyStored));
	}

	public void readFromNBT(NBTTagCompound data) {
		energyStored = data.func_74775_l("powerProvider").func_74769_h("energyStored");
	}

	public void writeToNBT(NBTTagCompound data) {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74780_a("energyStored", energyStored);
		data.func_74782_a("powerProvider", tag);
	}
}
