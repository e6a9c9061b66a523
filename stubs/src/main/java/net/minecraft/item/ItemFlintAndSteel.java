// Stand-in for Minecraft's flint and steel: used on a block, it sets fire to the air beside it.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.Facing;
import net.minecraft.world.World;

public class ItemFlintAndSteel extends Item {

	public ItemFlintAndSteel() {
		func_77625_d(1);
		func_77656_e(64);
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
			float hitX, float hitY, float hitZ) {
		x += Facing.field_71586_b[side];
		y += Facing.field_71587_c[side];
		z += Facing.field_71585_d[side];
		if (!world.func_147437_c(x, y, z))
			return false;
		world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, "fire.ignite", 1.0F, 1.0F);
		world.func_147449_b(x, y, z, Blocks.field_150480_ab);
		// Unlike Minecraft, damage only rises here, so the item never breaks after 64 uses.
		stack.func_77964_b(stack.func_77960_j() + 1);
		return true;
	}
}
