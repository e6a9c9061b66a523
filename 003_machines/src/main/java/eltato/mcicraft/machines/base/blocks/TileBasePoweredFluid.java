package eltato.mcicraft.machines.base.blocks;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;

/** A powered tile with fluids; each tick it is asked to send fluid to every neighbouring fluid handler. */
public abstract class TileBasePoweredFluid extends TileBasePowered implements IFluidHandler {

	/**
	 * Does nothing by default. Subclasses send their fluids here, usually through doSendAFluid.
	 */
	public void doSendFluid(ForgeDirection dir, TileEntity tile) {
	}

	/** Fills the neighbour in dir from stack, which shrinks by what was taken; returns that amount. */
	protected int doSendAFluid(ForgeDirection dir, TileEntity tile, FluidStack stack) {
		// stack must not be null, and an empty stack sends nothing.
		if (!(tile instanceof IFluidHandler) || stack.amount <= 0
				|| !((IFluidHandler) tile).canFill(dir.getOpposite(), stack.getFluid()))
			return 0;
		// The handler gets a copy, so stack shrinks only by the amount actually filled.
		int filled = ((IFluidHandler) tile).fill(dir.getOpposite(), stack.copy(), true);
		if (filled > 0) {
			stack.amount -= filled;
			func_70296_d();
		}
		return filled;
	}

	@Override
	public void func_145845_h() {
		// Power is sent first, then fluid.
		super.func_145845_h();
		if (field_145850_b == null || field_145850_b.field_72995_K)
			return;
		for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
			TileEntity tile = getborderTile(dir);
			if (tile instanceof IFluidHandler)
				doSendFluid(dir, tile);
		}
	}
}
