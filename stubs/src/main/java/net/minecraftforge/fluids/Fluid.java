// Stand-in for Forge's Fluid: a named fluid, its block and its icons.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

public class Fluid {
	protected final String fluidName;
	protected Block block;
	protected IIcon stillIcon, flowingIcon;

	public Fluid(String fluidName) {
		this.fluidName = fluidName.toLowerCase();
	}

	public final String getName() {
		return fluidName;
	}

	public final int getID() {
		return FluidRegistry.getFluidID(fluidName);
	}

	/**
	 * Replaces any earlier block; Forge keeps the first.
	 */
	public Fluid setBlock(Block block) {
		this.block = block;
		return this;
	}

	public Block getBlock() {
		return block;
	}

	public Fluid setIcons(IIcon stillIcon, IIcon flowingIcon) {
		this.stillIcon = stillIcon;
		this.flowingIcon = flowingIcon;
		return this;
	}

	public IIcon getStillIcon() {
		return stillIcon;
	}
}
