// Stand-in for Minecraft's ItemInWorldManager: what a player's right-click and block breaking do.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemInWorldManager {
	public World field_73092_a;
	public EntityPlayerMP field_73090_b;

	public ItemInWorldManager(World world) {
		field_73092_a = world;
	}

	/** Right-click on a block: the block acts first (unless sneaking with an item), else the held item is used on it. */
	public boolean func_73078_a(EntityPlayer player, World world, ItemStack stack, int x, int y, int z, int side,
			float hitX, float hitY, float hitZ) {
		if (!player.func_70093_af() || player.func_71045_bC() == null) {
			if (world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ))
				return true;
		}
		if (stack == null)
			return false;
		boolean used = stack.func_77943_a(player, world, x, y, z, side, hitX, hitY, hitZ);
		if (stack.field_77994_a <= 0)
			player.func_71028_bD();
		return used;
	}

	/** Right-click in the air with the held item. */
	public boolean func_73085_a(EntityPlayer player, World world, ItemStack stack) {
		ItemStack result = stack.func_77957_a(world, player);
		if (result != stack || result.field_77994_a <= 0)
			player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, result.field_77994_a <= 0 ? null : result);
		// Always true here; Minecraft returns false when the stack comes back unchanged.
		return true;
	}

	/** The player breaks the block: the block is removed, then harvested into drops. */
	public boolean func_73084_b(int x, int y, int z) {
		Block block = field_73092_a.func_147439_a(x, y, z);
		int meta = field_73092_a.func_72805_g(x, y, z);
		block.func_149681_a(field_73092_a, x, y, z, meta, field_73090_b);
		boolean removed = block.removedByPlayer(field_73092_a, field_73090_b, x, y, z, true);
		if (removed) {
			block.func_149664_b(field_73092_a, x, y, z, meta);
			block.func_149636_a(field_73092_a, field_73090_b, x, y, z, meta);
		}
		return removed;
	}
}
