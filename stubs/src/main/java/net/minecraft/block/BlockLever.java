// Stand-in for Minecraft's BlockLever (the block class of a lever).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLever extends Block {

	public BlockLever() {
		super(Material.field_151594_q);
	}
}
