// Stand-in for Forge's BlockFluidClassic: the block of a fluid (it does not flow here).
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockFluidClassic extends Block {
	protected final String fluidName;

	public BlockFluidClassic(Fluid fluid, Material material) {
		super(material);
		fluidName = fluid.getName();
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}
}
