package eltato.mcicraft.machines.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;

/** A tank that, when broken, drops itself with its fluid; placing that item puts the fluid back. */
public class BlockLiquidStorage extends BlockContainer {

	public BlockLiquidStorage() {
		super(Material.field_151592_s);
	}

	public TileEntity func_149915_a(World world, int meta) {
		return new TileLiquidStorage();
	}

	/** The item is dropped by func_149749_a, with the fluid, so no plain drop is made. */
	@Override
	public int func_149745_a(Random rand) {
		// Dropped count is 0 because the item, together with its fluid, is dropped in
		// func_149749_a.
		return 0;
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		// This must run before super, which removes the tile and with it the fluid.
		TileEntity t = world.func_147438_o(x, y, z);
		if (t instanceof TileLiquidStorage) {
			ItemStack stack = new ItemStack(this);
			if (((TileLiquidStorage) t).fluid != null) {
				// The tag is set only when there is fluid, so an empty tank drops a plain item
				// without one.
				stack.func_77982_d(new NBTTagCompound());
				((TileLiquidStorage) t).writeFluid(stack.func_77978_p());
			}
			MCICraft.dropStack(world, x, y, z, stack);
		}
		super.func_149749_a(world, x, y, z, block, meta);
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
		TileEntity t = world.func_147438_o(x, y, z);
		// The item's tag is null for an empty tank, and readFluid receives it as it is.
		if (t instanceof TileLiquidStorage)
			((TileLiquidStorage) t).readFluid(stack.func_77978_p());
	}
}
