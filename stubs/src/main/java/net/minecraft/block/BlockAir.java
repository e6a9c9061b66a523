// Stand-in for Minecraft's air block.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/**
 * Unlike Minecraft's air, this stub keeps the full collision box.
 */
public class BlockAir extends Block {
	public BlockAir() {
		super(Material.field_151579_a);
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public int func_149645_b() {
		return -1;
	}
}
