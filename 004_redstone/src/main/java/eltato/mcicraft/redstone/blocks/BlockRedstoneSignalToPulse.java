package eltato.mcicraft.redstone.blocks;

import java.util.Random;

import net.minecraft.world.World;

/**
 * A rising edge at the back gives a pulse of pulseTicks on the front.
 */
public class BlockRedstoneSignalToPulse extends BlockRedstoneToggleLatch {

	public static final int pulseTicks = 2;

	@Override
	public boolean nextState(World world, int x, int y, int z, boolean q) {
		// Q goes on at once. The scheduled tick is what turns it off.
		world.func_147464_a(x, y, z, this, pulseTicks);
		return true;
	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random rand) {
		int md = world.func_72805_g(x, y, z);
		// A tick while the pulse is on is the one scheduled to end it.
		if ((md & 4) != 0) setBlockMetadata(world, x, y, z, md & 11);
		// md & 11 keeps bit 8, so this check sees no new edge while the input stays on.
		checkPower(world, x, y, z);
	}
}
