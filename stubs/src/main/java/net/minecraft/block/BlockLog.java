// Stand-in for Minecraft's BlockLog: wood (Forge isWood).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;

public class BlockLog extends Block {

	public BlockLog() {
		super(Material.field_151575_d);
	}

	@Override
	public boolean isWood(IBlockAccess world, int x, int y, int z) {
		return true;
	}
}
