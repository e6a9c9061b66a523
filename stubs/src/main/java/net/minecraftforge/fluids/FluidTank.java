// Stand-in for Forge's FluidTank: one fluid up to a capacity.
package net.minecraftforge.fluids;

public class FluidTank {
	protected FluidStack fluid;
	protected int capacity;

	public FluidTank(int capacity) {
		this((FluidStack) null, capacity);
	}

	public FluidTank(FluidStack stack, int capacity) {
		this.fluid = stack;
		this.capacity = capacity;
	}

	public FluidTank(Fluid fluid, int amount, int capacity) {
		this(new FluidStack(fluid, amount), capacity);
	}

	public FluidTankInfo getInfo() {
		return new FluidTankInfo(fluid == null ? null : fluid.copy(), capacity);
	}
}
