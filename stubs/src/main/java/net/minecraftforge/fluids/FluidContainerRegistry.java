// Stand-in for Forge's FluidContainerRegistry: which filled item holds which fluid.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public abstract class FluidContainerRegistry {
	public static final int BUCKET_VOLUME = 1000;
	private static final List<Object[]> containers = new ArrayList<Object[]>();

	public static boolean registerFluidContainer(Fluid fluid, ItemStack filled, ItemStack empty) {
		containers.add(new Object[] { new FluidStack(fluid, BUCKET_VOLUME), filled, empty });
		// Always true here; Forge gives false for a duplicate.
		return true;
	}
}
