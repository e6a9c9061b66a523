package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

/**
 * Two straight lines across each other: power entering one side leaves the opposite side.
 * Metadata bit k is set while power travels in direction k; a side the crossover drives is not
 * read as an input, so a line cannot hold itself on.
 */
public class BlockRedstoneCrossover extends BlockBaseRedstoneGate {

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int nmd = 0;
		for (int k = 0; k < 4; k++) {
			// An input is skipped when the opposite bit is set, in the old or the new state,
			// because that side is being driven. With input at both ends, the first k in order
			// wins.
			int o = 1 << Direction.field_71580_e[k];
			if ((md & o) == 0 && (nmd & o) == 0 && hasInput(world, xCoord, yCoord, zCoord, k)) nmd |= 1 << k;
		}
		if (nmd != md) {
			setBlockMetadata(world, xCoord, yCoord, zCoord, nmd);
			// A negative leftcount means this check did not come down a gate chain, so the full
			// pass budget is used.
			int left = leftcount >= 0 ? leftcount : MCICraft_Redstone.maxRedstonePasses;
			for (int k = 0; k < 4; k++) {
				// Only directions whose bit changed are notified.
				if (((nmd ^ md) & (1 << k)) != 0) MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, (nmd & (1 << k)) != 0, k, this, left);
			}
		}
		// The budget is reset so a leftover count does not carry into the next check.
		leftcount = MCICraft_Redstone.maxRedstonePasses;
	}

	/**
	 * A crossover has no facing: the metadata only holds the lines.
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		return BoolToPower((blockAccess.func_72805_g(xCoord, yCoord, zCoord) & (1 << Direction.field_71580_e[side])) != 0);
	}
}
