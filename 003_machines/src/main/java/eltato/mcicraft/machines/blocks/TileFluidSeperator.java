/*
 * Stores each fluid kind as its own FluidStack in a list, at most capacity mB per kind. fill adds
 * to the matching entry or starts a new one, and the server tick pushes every entry into adjacent
 * fluid handlers other than liquid pipes. drain always returns null, so fluid leaves only through
 * that tick. The list is saved by fluid name and amount.
 */
package eltato.mcicraft.machines.blocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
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
 * Keeps the fluids poured into it apart, up to a bucket of each kind, and each tick fills every
 * neighbour but pipes with the kinds that neighbour takes. Nothing can be drained from it.
 */
public class TileFluidSeperator extends TileBaseBorder implements IFluidHandler {

	/**
	 * This limit applies to each kind separately, so holding two kinds allows up to 2000 mB in
	 * total.
	 */
	public static final int capacity = 1000;

	/**
	 * fill goes through get, so the list holds at most one entry per fluid ID; an entry is removed
	 * once its amount reaches zero.
	 */
	public List<FluidStack> fluids = new ArrayList<FluidStack>();

	/**
	 * Linear search by fluid ID; null means that kind is not held.
	 */
	protected FluidStack get(int fluidID) {
		for (FluidStack f : fluids)
			if (f.fluidID == fluidID)
				return f;
		return null;
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		// Only the server moves fluid.
		if (field_145850_b == null || field_145850_b.field_72995_K)
			return;
		for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
			TileEntity t = getborderTile(dir);
			if (!(t instanceof IFluidHandler) || t instanceof TilePipeLiquid)
				continue;
			// Iterates backwards so that removing an emptied entry does not shift the entries
			// still to be visited.
			for (int i = fluids.size() - 1; i >= 0; i--) {
				FluidStack f = fluids.get(i);
				if (!((IFluidHandler) t).canFill(dir.getOpposite(), f.getFluid()))
					continue;
				// A copy is offered, so the handler cannot alter this entry; only the amount it
				// reports as accepted is subtracted. For example, 600 mB held and 250 accepted
				// leaves 350.
				f.amount -= ((IFluidHandler) t).fill(dir.getOpposite(), f.copy(), true);
				if (f.amount <= 0)
					fluids.remove(i);
				func_70296_d();
			}
		}
	}

	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
		if (resource == null)
			return 0;
		FluidStack f = get(resource.fluidID);
		// Room is the limit minus what that kind already holds: with 700 held and 500 offered, 300
		// is accepted. The Math.max on return keeps a negative offered amount from giving a
		// negative result.
		int n = Math.min(resource.amount, capacity - (f == null ? 0 : f.amount));
		if (doFill && n > 0) {
			if (f == null)
				fluids.add(f = new FluidStack(resource.fluidID, 0));
			f.amount += n;
			func_70296_d();
		}
		return Math.max(n, 0);
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
		return null;
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		return null;
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid) {
		FluidStack f = get(fluid.getID());
		// Also true for a kind not yet held, since fill would start a new entry for it.
		return f == null || f.amount < capacity;
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid) {
		return false;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from) {
		// One tank info per held kind, each reported with the per-kind capacity; an empty list
		// gives an empty array.
		FluidTankInfo[] info = new FluidTankInfo[fluids.size()];
		for (int i = 0; i < info.length; i++)
			info[i] = new FluidTank(fluids.get(i), capacity).getInfo();
		return info;
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		fluids.clear();
		// Type 10 reads the list as compound tags. An entry whose fluid name is no longer
		// registered is dropped.
		NBTTagList list = data.func_150295_c("fluids", 10);
		for (int i = 0; i < list.func_74745_c(); i++) {
			Fluid f = FluidRegistry.getFluid(list.func_150305_b(i).func_74779_i("n"));
			if (f != null)
				fluids.add(new FluidStack(f, list.func_150305_b(i).func_74762_e("v")));
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		NBTTagList list = new NBTTagList();
		for (FluidStack f : fluids) {
			NBTTagCompound tag = new NBTTagCompound();
			// Fluids are saved by name, matching the name lookup in the registry on load.
			tag.func_74778_a("n", f.getFluid().getName());
			tag.func_74768_a("v", f.amount);
			list.func_74742_a(tag);
		}
		data.func_74782_a("fluids", list);
	}
}
