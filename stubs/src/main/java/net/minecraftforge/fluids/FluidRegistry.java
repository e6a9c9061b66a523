// Stand-in for Forge's FluidRegistry: fluids by name and id, water and lava, and the fluid a
// block stands for.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public abstract class FluidRegistry {
	private static final List<Fluid> fluids = new ArrayList<Fluid>();

	public static final Fluid WATER = new Fluid("water").setBlock(Blocks.field_150355_j);
	public static final Fluid LAVA = new Fluid("lava").setBlock(Blocks.field_150353_l);

	static {
		registerFluid(WATER);
		registerFluid(LAVA);
	}

	/** False when a fluid of that name is already registered. */
	public static boolean registerFluid(Fluid fluid) {
		if (getFluid(fluid.getName()) != null)
			return false;
		fluids.add(fluid);
		return true;
	}

	public static Fluid getFluid(String name) {
		for (Fluid f : fluids)
			if (f.getName().equals(name))
				return f;
		return null;
	}

	public static Fluid getFluid(int id) {
		return id >= 0 && id < fluids.size() ? fluids.get(id) : null;
	}

	/**
	 * Ids are list positions, water 0 and lava 1; Forge numbers from 1.
	 */
	public static int getFluidID(String name) {
		return fluids.indexOf(getFluid(name));
	}

	public static Fluid lookupFluidForBlock(Block block) {
		if (block == Blocks.field_150358_i)
			return WATER;
		if (block == Blocks.field_150356_k)
			return LAVA;
		for (Fluid f : fluids)
			if (f.getBlock() == block)
				return f;
		return null;
	}
}
