// Stand-in for Minecraft's BlockLever (the block class of a lever): right-click flips metadata
// bit 8; while it is set the lever gives redstone power 15 to its neighbours.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockLever extends Block {

	public BlockLever() {
		super(Material.field_151594_q);
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY,
			float hitZ) {
		world.func_72921_c(x, y, z, world.func_72805_g(x, y, z) ^ 8, 3);
		world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, "random.click", 0.3F, 0.6F);
		return true;
	}

	@Override
	public boolean func_149744_f() {
		return true;
	}

	/**
	 * Strong power stays 0; Minecraft's lever strongly powers its support.
	 */
	@Override
	public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) {
		return (world.func_72805_g(x, y, z) & 8) != 0 ? 15 : 0;
	}
}
