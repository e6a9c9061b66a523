// Stand-in for Forge's FluidStack: an amount (mB) of one fluid.
package net.minecraftforge.fluids;

public class FluidStack {
	public int fluidID;
	public int amount;

	public FluidStack(Fluid fluid, int amount) {
		this(fluid.getID(), amount);
	}

	public FluidStack(int fluidID, int amount) {
		this.fluidID = fluidID;
		this.amount = amount;
	}

	public Fluid getFluid() {
		return FluidRegistry.getFluid(fluidID);
	}

	public FluidStack copy() {
		return new FluidStack(fluidID, amount);
	}

	public boolean isFluidEqual(FluidStack other) {
		// Compares ids only; Forge also compares the stacks' NBT tags.
		return other != null && fluidID == other.fluidID;
	}
}
