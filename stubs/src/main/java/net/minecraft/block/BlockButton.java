// Stand-in for Minecraft's BlockButton (the block class of a button).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockButton extends Block {

	public BlockButton() {
		super(Material.field_151594_q);
	}

	protected BlockButton(boolean wooden) {
		this();
	}
}
