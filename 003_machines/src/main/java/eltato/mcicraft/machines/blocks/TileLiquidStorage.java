/*
 * Keeps a single FluidStack, null when empty, and handles fluid the same way on every side. fill
 * accepts only the held fluid (any fluid when empty) up to the configured maximum. drain hands out
 * up to the requested amount and clears the field at zero. readFluid and writeFluid share one NBT
 * layout between the world save and the dropped item.
 */
package eltato.mcicraft.machines.blocks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.machines.MCICraft_Machines;

/**
 * A tank of one fluid, up to liquidstorage_MaxFluid. Its contents are kept as "v" (amount) and "n"
 * (fluid name), in its save and in the item it drops.
 */
public class TileLiquidStorage extends TileBase implements IFluidHandler {

	/**
	 * Null means empty; drain clears it at zero, so an empty tank never holds a zero-amount stack.
	 */
	public FluidStack fluid = null;

	/** Reads "v" and "n"; a missing or unknown fluid leaves the tank empty. */
	public void readFluid(NBTTagCompound tag) {
		// An amount below 1 also counts as empty, so a stored zero loads as null.
		Fluid f = tag == null ? null : FluidRegistry.getFluid(tag.func_74779_i("n"));
		fluid = f == null || tag.func_74762_e("v") < 1 ? null : new FluidStack(f, tag.func_74762_e("v"));
	}

	/**
	 * Expects fluid to be non-null; the save path checks this before calling.
	 */
	public void writeFluid(NBTTagCompound tag) {
		tag.func_74768_a("v", fluid.amount);
		tag.func_74778_a("n", fluid.getFluid().getName());
	}

	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
		if (resource == null || (fluid != null && !fluid.isFluidEqual(resource)))
			return 0;
		// Room is the maximum minus the current amount. If the maximum were 16000, with 15500 held
		// and 1000 offered, 500 would be accepted.
		int n = Math.min(resource.amount, MCICraft_Machines.liquidstorage_MaxFluid - (fluid == null ? 0 : fluid.amount));
		if (doFill && n > 0) {
			if (fluid == null)
				fluid = new FluidStack(resource.fluidID, 0);
			fluid.amount += n;
			func_70296_d();
		}
		return Math.max(n, 0);
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
		if (resource == null || fluid == null || !fluid.isFluidEqual(resource))
			return null;
		// Once the kinds are known to match, the amount-based drain does the work.
		return drain(from, resource.amount, doDrain);
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		if (fluid == null || maxDrain < 1)
			return null;
		// Returns a new stack rather than the tank's own. With 300 held and 1000 asked, 300 is
		// returned and the tank empties.
		FluidStack out = new FluidStack(fluid.fluidID, Math.min(maxDrain, fluid.amount));
		if (doDrain) {
			fluid.amount -= out.amount;
			if (fluid.amount <= 0)
				fluid = null;
			func_70296_d();
		}
		return out;
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid f) {
		return fluid == null || fluid.fluidID == f.getID();
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid f) {
		return fluid != null && fluid.fluidID == f.getID();
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from) {
		// A null fluid is reported as an empty tank of the same capacity.
		return new FluidTankInfo[] { new FluidTank(fluid, MCICraft_Machines.liquidstorage_MaxFluid).getInfo() };
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		readFluid(data);
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		// An empty tank writes no keys, and readFluid loads that back as empty.
		if (fluid != null)
			writeFluid(data);
	}
}
