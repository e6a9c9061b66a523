package eltato.mcicraft.redstone.blocks;

import net.minecraft.world.World;

/**
 * Each rising edge at the back sets the output to a random on or off, held until the next edge.
 */
public class BlockRedstoneRandomizer extends BlockRedstoneToggleLatch {

	@Override
	public boolean nextState(World world, int x, int y, int z, boolean q) {
		// q is ignored. An edge may leave Q unchanged, and then no update is sent.
		return world.field_73012_v.nextBoolean();
	}
}
