package eltato.mcicraft.core.base.blocks;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/** A block facing one of four directions (metadata & 3, set from the placer), with an optional tile. */
public class BlockContainerBaseDirection extends BlockContainer {

	public BlockContainerBaseDirection(Material mat) {
		super(mat);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		// No tile by default; a subclass that needs one overrides this.
		return null;
	}

	public int getDirection(int meta) {
		return meta & 3;
	}

	public static int getDirectionFromEntity(EntityLivingBase entity) {
		// Yaw in rounded quarter turns, turned by two, so the block faces the placer. Looking
		// south (yaw 0) gives 2, and looking west (yaw 90) gives 3.
		return ((MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3) + 2) % 4;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
		// Flag 2 sends the change to clients.
		world.func_72921_c(x, y, z, getDirectionFromEntity(placer), 2);
	}

	/**
	 * True when the neighbour the signal comes from, at x,y,z less the offset of dir (the direction
	 * the signal travels), gives redstone power towards this block.
	 */
	public static boolean hasInput(World world, int x, int y, int z, int dir) {
		// from is dir turned round, the side the signal enters from.
		int from = Direction.field_71580_e[dir];
		return world.func_72878_l(x + Direction.field_71583_a[from], y, z + Direction.field_71581_b[from],
				Direction.field_71582_c[from]) > 0;
	}
}
