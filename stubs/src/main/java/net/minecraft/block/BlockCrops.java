// Stand-in for Minecraft's BlockCrops (wheat): growth stages 0-7 in metadata on farmland; bone meal
// grows it; grown it drops wheat and seeds, else seeds.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;

/**
 * Unlike Minecraft's crops, nothing here grows on random ticks; only bone meal advances the stage,
 * 2 to 5 steps capped at 7.
 */
public class BlockCrops extends BlockBush implements IGrowable {

	@Override
	public EnumPlantType getPlantType(IBlockAccess world, int x, int y, int z) {
		return EnumPlantType.Crop;
	}

	public boolean func_149851_a(World world, int x, int y, int z, boolean client) {
		return world.func_72805_g(x, y, z) != 7;
	}

	public void func_149853_b(World world, Random rand, int x, int y, int z) {
		world.func_72921_c(x, y, z, Math.min(7, world.func_72805_g(x, y, z) + 2 + rand.nextInt(4)), 2);
	}

	@Override
	public Item func_149650_a(int meta, Random rand, int fortune) {
		return meta == 7 ? Items.field_151015_O : Items.field_151014_N;
	}

	@Override
	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune) {
		ArrayList<ItemStack> ret = super.getDrops(world, x, y, z, meta, fortune);
		if (meta >= 7)
			for (int i = 0; i < 3 + fortune; i++)
				if (world.field_73012_v.nextInt(15) <= meta)
					ret.add(new ItemStack(Items.field_151014_N));
		return ret;
	}
}
