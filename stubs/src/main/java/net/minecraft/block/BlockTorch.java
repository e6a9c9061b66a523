// Stand-in for Minecraft's BlockTorch (the block class of a torch).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockTorch extends Block {

	public BlockTorch() {
		super(Material.field_151594_q);
	}
}
