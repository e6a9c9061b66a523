/*
 * Keeps one FluidStack and, on each server tick, visits the six sides in order, handling
 * neighbouring pipes differently from other fluid handlers. canFill controls what enters: a
 * neighbouring pipe may push in whenever canHold allows, but any other handler only when canPassOn
 * finds a taker through the connected pipes. getRate and isOff check the block type at call time,
 * so the regulator and toggle variants share this tile.
 */
package eltato.mcicraft.machines.blocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import eltato.mcicraft.core.base.blocks.TileBaseBorder;

/**
 * Holds up to a bucket of one fluid. Each tick, side by side, it pulls from sources (handlers that
 * give the fluid but do not take it, such as the pump), fills handlers that take its fluid, and
 * evens out with neighbouring pipes that hold less. At most getRate() mB moves through each side
 * a tick. Fluid comes in from a handler only when something else on the pipes takes it. A toggle
 * pipe with a redstone signal does nothing and takes nothing.
 */
public class TilePipeLiquid extends TileBaseBorder implements IFluidHandler {

	/**
	 * Per-pipe limit in mB.
	 */
	public static final int capacity = 1000;
	public static final int rate = 100;

	public FluidStack fluid = null;

	public int getRate() {
		// Integer division: 100 / 10 gives 10 mB per side per tick for the regulator.
		return func_145838_q() instanceof BlockPipeLiquidFlowRegulator ? rate / 10 : rate;
	}

	public boolean isOff() {
		return func_145838_q() instanceof BlockPipeLiquidToggle
				&& field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e);
	}

	protected boolean canHold(Fluid f) {
		// Also false while switched off, so neither fill nor the search in canPassOn counts an off
		// toggle pipe as able to hold fluid.
		return !isOff() && (fluid == null || fluid.fluidID == f.getID());
	}

	/** Whether a handler reached through these pipes, other than origin, takes the fluid. */
	protected boolean canPassOn(Fluid f, TileEntity origin) {
		// Breadth-first walk over connected pipes that can hold the fluid. The list serves as the
		// visited set and grows while the loop reads it.
		List<TilePipeLiquid> pipes = new ArrayList<TilePipeLiquid>();
		pipes.add(this);
		for (int i = 0; i < pipes.size(); i++) {
			for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
				TileEntity t = pipes.get(i).getborderTile(dir);
				if (t instanceof TilePipeLiquid) {
					if (!pipes.contains(t) && ((TilePipeLiquid) t).canHold(f))
						pipes.add((TilePipeLiquid) t);
				} else if (t instanceof IFluidHandler && t != origin && ((IFluidHandler) t).canFill(dir.getOpposite(), f)) {
					return true;
				}
			}
		}
		return false;
	}

	protected int getAmount() {
		return fluid == null ? 0 : fluid.amount;
	}

	/**
	 * Callers pass at most the held amount; reaching zero clears the stack, so an empty pipe holds
	 * null.
	 */
	protected void take(int amount) {
		fluid.amount -= amount;
		if (fluid.amount <= 0)
			fluid = null;
		func_70296_d();
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		if (field_145850_b == null || field_145850_b.field_72995_K || isOff())
			return;
		int r = getRate();
		for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
			TileEntity tile = getborderTile(dir);
			if (!(tile instanceof IFluidHandler))
				continue;
			IFluidHandler h = (IFluidHandler) tile;
			ForgeDirection from = dir.getOpposite();
			if (tile instanceof TilePipeLiquid) {
				// Moves half the difference, capped at the rate, toward the emptier pipe: 800 here
				// and 200 there gives min(100, 300) = 100. A neighbour holding as much or more
				// gives n <= 0, so nothing moves from this side.
				int n = Math.min(r, (getAmount() - ((TilePipeLiquid) tile).getAmount()) / 2);
				if (n > 0)
					take(h.fill(from, new FluidStack(fluid.fluidID, n), true));
				continue;
			}
			// Simulated drain first: a pipe holding fluid asks only for that kind, while an empty
			// pipe asks for anything up to the rate.
			FluidStack offer = fluid == null ? h.drain(from, r, false) : h.drain(from, new FluidStack(fluid.fluidID, r), false);
			// A handler counts as a source only if it gives the fluid and does not also accept it.
			// A tank that accepts the fluid is therefore filled, not emptied.
			if (offer != null && offer.amount > 0 && h.canDrain(from, offer.getFluid()) && !h.canFill(from, offer.getFluid())) {
				// Simulates a fill through this pipe's own canFill, so fluid is pulled only when
				// there is room and something downstream takes it; the real drain is limited to
				// that amount.
				int n = fill(dir, offer, false);
				if (n > 0)
					fill(dir, h.drain(from, new FluidStack(offer.fluidID, n), true), true);
			}
			// Runs after the pull for the same side. A handler that passed the source test refuses
			// this fluid here, so it is not fed straight back.
			if (fluid != null && h.canFill(from, fluid.getFluid())) {
				int n = h.fill(from, new FluidStack(fluid.fluidID, Math.min(r, fluid.amount)), true);
				if (n > 0)
					take(n);
			}
		}
	}

	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
		if (resource == null || !canFill(from, resource.getFluid()))
			return 0;
		// Room is the capacity minus the held amount: with 950 held and 100 offered, 50 is
		// accepted. canFill has already checked that the kinds match.
		int n = Math.min(resource.amount, capacity - getAmount());
		if (doFill && n > 0) {
			if (fluid == null)
				fluid = new FluidStack(resource.fluidID, 0);
			fluid.amount += n;
			func_70296_d();
		}
		return n;
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
		if (resource == null || fluid == null || !fluid.isFluidEqual(resource))
			return null;
		return drain(from, resource.amount, doDrain);
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		// An off toggle pipe gives out nothing; drain by stack reaches this check through the
		// delegation above.
		if (fluid == null || maxDrain < 1 || isOff())
			return null;
		FluidStack out = new FluidStack(fluid.fluidID, Math.min(maxDrain, fluid.amount));
		if (doDrain)
			take(out.amount);
		return out;
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid f) {
		TileEntity source = getborderTile(from);
		return f != null && canHold(f) && (source instanceof TilePipeLiquid || canPassOn(f, source));
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid f) {
		return fluid != null && fluid.fluidID == f.getID();
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from) {
		return new FluidTankInfo[] { new FluidTank(fluid, capacity).getInfo() };
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		// A missing or unregistered name leaves the pipe empty.
		Fluid f = FluidRegistry.getFluid(data.func_74779_i("n"));
		fluid = f == null ? null : new FluidStack(f, data.func_74762_e("v"));
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		// An empty pipe writes no keys, which loads back as empty.
		if (fluid != null) {
			data.func_74778_a("n", fluid.getFluid().getName());
			data.func_74768_a("v", fluid.amount);
		}
	}
}
