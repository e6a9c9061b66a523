package eltato.mcicraft.redstone;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.block.Block;

public class RulesTest extends RedstoneBench {

	/** Placing stores the direction pointing back at the player; the output leaves the other way. */
	@Test
	public void aGateOutputsOnTheSideAwayFromThePlayerWhoPlacedIt() {
		Block not = MCICraft_Redstone.blockRedstoneNOTGate.getBlock();
		for (int d = 0; d < 4; d++) {
			// Each facing gets its own gate, four blocks along x.
			int x = 4 * d;
			place(not, x, 0, d);
			ticks(2);
			// With no input the NOT is on, and only the side opposite d gives power.
			for (int side = 0; side < 4; side++)
				assertEquals("facing " + d + " side " + side, side == (d + 2) % 4 ? 15 : 0, power(x, 0, side));
			// The back lies one step in direction d.
			lever(x + dx(d), dz(d), true);
			ticks(2);
			assertEquals("input from the back", 0, power(x, 0, (d + 2) % 4));
		}
	}

	/**
	 * A ring of three NOR gates and an OR gate never settles. Gates pass changes on at once through
	 * IRedstoneUpdate, each pass using one of maxRedstonePasses; when they are used up the rest
	 * waits for the next tick, so the ring turns over a bounded number of times per tick.
	 */
	@Test
	public void anUnstableRingOfGatesUsesUpItsPassesAndGoesOnNextTick() {
		Block nor = MCICraft_Redstone.blockRedstoneNORGate.getBlock();
		// Each gate feeds the next one round the ring. The three inversions make the loop odd, so
		// no state is stable.
		place(nor, 0, 0, W);
		place(nor, 1, 0, N);
		place(nor, 1, 1, E);
		place(MCICraft_Redstone.blockRedstoneORGate.getBlock(), 0, 1, S);
		int changes = 0, last = power(0, 0, E);
		for (int i = 0; i < 10; i++) {
			ticks(1);
			if (power(0, 0, E) != last)
				changes++;
			last = power(0, 0, E);
		}
		// Only a change within ten ticks is asserted; the pass limit keeps each tick finite.
		assertTrue("keeps going", changes > 0);
	}
}
